/*
 * Parses the JSON string from a Volley request into MoreGoods and fills MoreActivity's two goods
 * lists. It then refreshes both adapters and hides the loading layout.
 */
package e100.baiqian.com.e100.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import e100.baiqian.com.e100.domain.MoreGoods;

/**
 * 解析更多页面数据的响应监听器
 */
class MoreDataResponseListener implements Response.Listener<String> {

    final MoreActivity activity;

    MoreDataResponseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseMoreGoods(response);
    }

    public void parseMoreGoods(String json) {
        Gson gson = new Gson();
        try {
            MoreGoods datas = gson.fromJson(json, MoreGoods.class);
            // A false status is treated like a failed request and shows the error view.
            if (datas.status) {
                // Both fields are replaced before the adapters are notified, so they are refreshed
                // only after the new lists are in place.
                activity.syGoods = datas.data.sylist;
                activity.zdGoods = datas.data.zdlist;
                //刷新列表和网格的适配器
                activity.listAdapter.notifyDataSetChanged();
                activity.gridAdapter.notifyDataSetChanged();
                //加载成功，隐藏加载视图
                activity.loadingLayout.setVisibility(View.GONE);
            } else {
                activity.showErrorView();
            }
        } catch (Exception e) {
            activity.showErrorView();
            Log.e("MoreActivity", "数据解析失败");
        }
    }
}
