/*
 * Entry screen that either logs in again with saved credentials or moves on. initView finishes the
 * activity when it was brought to the front or the app is exiting, and onCreate then stops early.
 * Otherwise autoLogin reads the preferences and either posts a login request through Volley or
 * calls gotoNext, which starts SplashDelayThread.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.help.ActivityStack;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.help.PreferenceKeys;
import e100.baiqian.com.e100.utils.SPUtils;

public class ZeroActivity extends Activity
{
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestQueue = BaseVolley.getRequestQueue();

        initView();
        // isFinishing is true once initView has called finish, so no login or delay thread starts
        // for a screen that is closing.
        if (isFinishing())
        {
            return;
        }
        autoLogin();
        initData();
    }

    private void initData()
    {

    }

    private void autoLogin()
    {
        if (SPUtils.getBoolean(this, PreferenceKeys.KEY_AUTO_LOGIN, false))
        {
            String name = SPUtils.getString(this, PreferenceKeys.KEY_LOGIN_NAME, "");
            String pwd = SPUtils.getString(this, PreferenceKeys.KEY_LOGIN_PWD, "");
            // Auto-login is on but the name or the password is blank, so the screen takes the
            // normal path instead of sending an empty login.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd))
            {
                gotoNext();
            } else
            {
                login(name, pwd);
            }
        } else
        {
            gotoNext();
        }
    }

    private void login(String name, String pwd)
    {
        ZeroLoginRequest request = new ZeroLoginRequest(this, Request.Method.POST, ApiUrls.LOGIN_URL
                , new ZeroLoginListener(this, name, pwd)
                , new ZeroErrorListener(this), name, pwd);
        requestQueue.add(request);
    }

    final void gotoNext()
    {
        new SplashDelayThread(this).start();
    }

    private void initView()
    {
        setContentView(R.layout.activity_zero);

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            finish();
        } else
        {
            if (ActivityStack.exiting)
            {
                finish();
            }
        }
    }
}
