/*
 * Volley success callback for search that logs the raw reply, parses it with Gson into SearchGoods
 * on the activity, and checks the message field. Only an exact match with the success text posts a
 * SearchUpdateTask to the UI thread. Any other message, an empty one, or a parse exception shows
 * the activity's request-error state.
 */
package e100.baiqian.com.e100.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.domain.SearchGoods;

//请求成功监听器
class SearchResponseListener implements Response.Listener {
    final SearchActivity activity;

    SearchResponseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleSearchResponse((String) o);
    }

    public void handleSearchResponse(String json) {
        Log.e("response", json);
        Gson gson = new Gson();
        try {
            // searchGoods is replaced before validation, so after a failed reply the activity
            // holds that failure object, and SearchUpdateTask must only run on the success branch.
            activity.searchGoods = gson.fromJson(json, SearchGoods.class);
            String message = activity.searchGoods.message;
            // A null message is caught by isEmpty before equals is called, so it cannot throw
            // here.
            if (TextUtils.isEmpty(message) || !message.equals("获取成功")) {
                activity.showRequestError();
            } else {
                activity.runOnUiThread(new SearchUpdateTask(this));
            }
        } catch (Exception e) {
            activity.showRequestError();
            Log.e("FirstFragment_getData", "数据解析失败");
        }
    }
}
