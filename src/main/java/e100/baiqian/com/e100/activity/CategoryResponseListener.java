/*
 * Volley success callback for the category goods request that parses the JSON body with Gson into
 * CategoryGoods and stores it on the activity as goodsInfo. A reply counts as successful only if
 * its message field equals the exact success text. Only then is a CategoryUpdateTask posted to the
 * UI thread to swap in the new list; every other outcome shows the activity's load-error state.
 */
package e100.baiqian.com.e100.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.domain.CategoryGoods;

//请求成功监听器
class CategoryResponseListener implements Response.Listener {
    final CategoryActivity activity;

    CategoryResponseListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The raw response is cast to String, so this listener must be attached to a request that
        // yields a String body, such as a StringRequest.
        handleCategoryResponse((String) o);
    }

    public void handleCategoryResponse(String json) {
        Gson gson = new Gson();
        try {
            // goodsInfo is assigned before it is validated, so after a failed reply the activity
            // still holds that parsed failure object.
            activity.goodsInfo = gson.fromJson(json, CategoryGoods.class);
            String message = activity.goodsInfo.message;
            // A null or empty message, or any other text, counts as failure. The comparison is
            // exact, so a reply with extra whitespace is rejected.
            if (TextUtils.isEmpty(message) || !message.equals("获取成功")) {
                activity.showLoadError();
            }else {
                activity.runOnUiThread(new CategoryUpdateTask(this));
            }
        } catch (Exception e) {
            activity.showLoadError();
            Log.e("FirstFragment_getData", "数据解析失败");
        }
    }
}
