/*
 * Volley error callback for the search request that shows the activity's request-error state and
 * logs the failure.
 */
package e100.baiqian.com.e100.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 请求失败监听器
class SearchErrorListener implements Response.ErrorListener {
    final  SearchActivity activity;

    SearchErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error state is shown before logging, matching how SearchResponseListener reports
        // parse failures.
        activity.showRequestError();
        Log.e("FirstFragment_getData", "访问失败");
    }
}
