/*
 * Volley success callback for the registration verification-code request that logs the raw reply
 * and parses it into CheckNumber. The boolean status chooses between a "code sent" toast and an
 * "already registered" toast; a parse failure shows the generic retry toast.
 */
package e100.baiqian.com.e100.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.domain.CheckNumber;
import e100.baiqian.com.e100.utils.ToastUtils;

class RegistCodeListener implements Response.Listener {
    final RegistActivity activity;

    RegistCodeListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleCheckResponse((String) o);
    }

    public void handleCheckResponse(String json) {
        // The whole unparsed body is logged at info level before parsing, so malformed replies can
        // still be inspected.
        Log.i("getCheck", json);

        Gson gson = new Gson();

        try {
            CheckNumber number = gson.fromJson(json, CheckNumber.class);
            // A false status is treated only as "this account is already registered"; no other
            // failure reason is told apart here.
            if (number.status) {//true
                //已经发送了验证码，可以进行下一步
                ToastUtils.makeText("验证码获取成功，请等待");
            } else {//false
                ToastUtils.makeText("该账号已注册，请直接登录");
            }
        } catch (Exception e) {
            ToastUtils.makeText("未知的错误发生了，请稍后重试");
        }
    }
}
