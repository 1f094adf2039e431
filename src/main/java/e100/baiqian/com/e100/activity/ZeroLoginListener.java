/*
 * Volley success callback for the automatic login started from ZeroActivity. A true status marks
 * LoginState as logged in, opens MainActivity, closes the launch screen, and stores the name and
 * password in LoginState.loginer. A false status or any parse exception calls activity.gotoNext,
 * which is the same fallback ZeroErrorListener uses.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.MainActivity;
import e100.baiqian.com.e100.domain.LoginResponse;
import e100.baiqian.com.e100.help.LoginState;
import e100.baiqian.com.e100.utils.ToastUtils;

//登录响应
class ZeroLoginListener implements Response.Listener {

    final String name;
    final String password;
    final ZeroActivity activity;

    ZeroLoginListener(ZeroActivity activity, String name, String password) {
        this.activity = activity;
        this.name = name;
        this.password = password;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes a String body, which ZeroLoginRequest delivers as a StringRequest.
        handleLoginResponse((String) o);
    }

    public void handleLoginResponse(String json) {
        Gson gson = new Gson();
        try {
            LoginResponse login = gson.fromJson(json, LoginResponse.class);
            if (login.status) {
                ToastUtils.makeText("登录成功，即将跳转到首页");
                LoginState.loggedIn = true;

                Intent i = new Intent(activity, MainActivity.class);
                // Unlike LoginResponseListener, this adds no SINGLE_TOP flag and does not touch
                // KEY_FIRST_ENTER.
                activity.startActivity(i);
                activity.finish();
                LoginState.loginer.name = name;
                LoginState.loginer.pwd = password;
            } else {

                // A rejected login shows no toast here; any feedback is left to gotoNext.
                activity.gotoNext();
            }
        } catch (Exception e) {
            activity.gotoNext();
        }

    }
}
