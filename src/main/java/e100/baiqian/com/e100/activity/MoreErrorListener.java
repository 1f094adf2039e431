/*
 * Volley error callback for MoreActivity's data request; every failure shows the error view and
 * writes a log line.
 */
package e100.baiqian.com.e100.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求失败时显示错误视图
 */
class MoreErrorListener implements Response.ErrorListener {

    final MoreActivity activity;

    MoreErrorListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showErrorView();
        Log.e("MoreActivity", "访问失败");
    }
}
