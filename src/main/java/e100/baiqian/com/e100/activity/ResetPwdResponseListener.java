/*
 * Handles the password-reset reply, parsing it into RegistResponse just as the registration flow
 * does; on success it opens LoginActivity and closes the reset screen, otherwise it toasts the
 * server's data message.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.domain.RegistResponse;
import e100.baiqian.com.e100.utils.ToastUtils;

class ResetPwdResponseListener implements Response.Listener
{

    final ReSetPwdActivity activity;

    ResetPwdResponseListener(ReSetPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o)
    {
        parseResponse((String) o);
    }

    public void parseResponse(String json)
    {
        Gson gson = new Gson();
        try {
            RegistResponse fromJson = gson.fromJson(json, RegistResponse.class);
            if (fromJson.status) {
                ToastUtils.makeText("修改成功，即将跳转到登录页面");
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtils.makeText(fromJson.data);
            }
        } catch (Exception e) {
            // Any parse failure, including a null result that makes the status read throw, ends
            // here with the generic toast.
            ToastUtils.makeText("未知的错误发生了，请稍后重试");
        }
    }
}
