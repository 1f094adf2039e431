/*
 * Receives the verification-code reply for the password-reset screen, parses it with Gson into
 * CheckNumber and toasts success or failure according to its status flag.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.domain.CheckNumber;
import e100.baiqian.com.e100.utils.ToastUtils;

class CheckNumberResponseListener implements Response.Listener
{

    final ReSetPwdActivity activity;

    CheckNumberResponseListener(ReSetPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o)
    {
        // Volley hands the body over as Object; the cast assumes the request that fired this
        // listener was a string request.
        parseResponse((String) o);
    }

    public void parseResponse(String json)
    {
        Gson gson = new Gson();
        try {
            CheckNumber fromJson = gson.fromJson(json, CheckNumber.class);
            if (fromJson.status) {

                ToastUtils.makeText("验证码获取成功，请等待");

            } else {
                ToastUtils.makeText("验证码获取失败");
            }
        } catch (Exception e) {
            // Any parse failure, including a null parse result that makes the status read throw,
            // ends here with the generic toast.
            ToastUtils.makeText("未知的错误发生了，请稍后重试");
        }
    }
}
