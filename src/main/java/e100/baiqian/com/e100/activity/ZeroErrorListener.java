/*
 * Volley error callback for the launch screen's automatic login that hands control to
 * activity.gotoNext, so a network failure does not leave the user stuck on the launch screen.
 */
package e100.baiqian.com.e100.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//错误监听器
class ZeroErrorListener implements Response.ErrorListener {
    final ZeroActivity activity;

    ZeroErrorListener(ZeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.gotoNext();
    }
}
