/*
 * Volley error callback for the verification-code request of the password-reset screen; any
 * network or server failure, whatever its cause, shows one generic retry-later toast.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import e100.baiqian.com.e100.utils.ToastUtils;

class CheckNumberErrorListener implements Response.ErrorListener
{

    final ReSetPwdActivity activity;

    CheckNumberErrorListener(ReSetPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        ToastUtils.makeText("未知的错误发生了，请稍后重试");
    }
}
