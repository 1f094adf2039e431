/*
 * Volley error callback for the verification-code request that only shows a generic retry toast.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import e100.baiqian.com.e100.utils.ToastUtils;

//错误监听器
class RegistCodeErrorListener implements Response.ErrorListener {
    final RegistActivity activity;

    RegistCodeErrorListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // No state on the activity is changed, so the user can simply request the code again.
        ToastUtils.makeText("未知的错误发生了，请稍后重试");
    }
}
