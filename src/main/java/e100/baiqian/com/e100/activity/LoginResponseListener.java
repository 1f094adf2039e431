/*
 * Volley success callback for the manual login that parses the reply into LoginResponse. On a true
 * status it marks the shared LoginState as logged in, opens MainActivity, closes the login screen,
 * stores the account and password in LoginState.loginer, and clears the first-enter preference. A
 * false status or any parse error only shows a toast.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.MainActivity;
import e100.baiqian.com.e100.domain.LoginResponse;
import e100.baiqian.com.e100.help.LoginState;
import e100.baiqian.com.e100.help.PreferenceKeys;
import e100.baiqian.com.e100.utils.SPUtils;
import e100.baiqian.com.e100.utils.ToastUtils;

//登录响应
class LoginResponseListener implements Response.Listener {
    final String account;
    final String password;
    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity, String name, String pwd) {
        this.activity = activity;
        this.account = name;
        this.password = pwd;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes a String body, which LoginRequest, as a StringRequest, delivers.
        handleLoginResponse((String) o);
    }

    public void handleLoginResponse(String json) {
        Gson gson = new Gson();
        try {
            LoginResponse login = gson.fromJson(json, LoginResponse.class);
            // Only a true status counts as success. A missing status field leaves the boolean at
            // its default of false, unless LoginResponse sets another default.
            if (login.status) {
                ToastUtils.makeText("登录成功，即将跳转到首页");
                LoginState.loggedIn = true;

                Intent i = new Intent(activity, MainActivity.class);
                // SINGLE_TOP reuses a MainActivity already at the top of the task instead of
                // stacking a second copy.
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(i);
                activity.finish();

                // The credentials are stored after navigation starts, but startActivity only
                // queues the launch, so they are in place before MainActivity runs.
                LoginState.loginer.name = account;
                LoginState.loginer.pwd = password;
                // Clearing KEY_FIRST_ENTER makes SplashNavigateTask send later launches to the
                // login screen instead of the guide pages.
                SPUtils.putBoolean(activity,PreferenceKeys.KEY_FIRST_ENTER,false);
            } else {
                ToastUtils.makeText("登录失败，请检查用户名或密码");
            }
        } catch (Exception e) {
            ToastUtils.makeText("未知的错误发生了，请稍后重试");
        }
    }
}
