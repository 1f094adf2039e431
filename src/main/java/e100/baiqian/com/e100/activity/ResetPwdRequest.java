/*
 * Volley string request for the password-reset form, built from the same four values as
 * registration; the constructor stores them and getParams returns them as form fields for the
 * request body.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ResetPwdRequest extends StringRequest
{
    final String code;
    final String mobile;
    final String password;
    final String passwordConfirm;
    final ReSetPwdActivity activity;
    ResetPwdRequest(ReSetPwdActivity activity, int method, String url
            , Response.Listener listener
            , Response.ErrorListener errorListener, String code, String mobile, String pwd, String
            pwdConfirm)
    {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.code = code;
        this.mobile = mobile;
        this.password = pwd;
        this.passwordConfirm = pwdConfirm;

    }

    @Override
    protected Map<String, String> getParams()
    {
        // A fresh map is built on each call; password_t holds the repeated password, under the
        // same keys the registration request uses.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("password_t", passwordConfirm);
        return params;
    }
}
