/*
 * Opens the detail page for a tapped zd grid item by starting WebActivity with a url extra.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import e100.baiqian.com.e100.domain.MoreGoods;
import e100.baiqian.com.e100.help.ApiUrls;

/**
 * zd列表条目点击监听器
 */
class MoreZdItemClickListener implements AdapterView.OnItemClickListener {

    final MoreActivity activity;

    MoreZdItemClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes zdGoods directly, so the list must be in the same order as the
        // adapter's items.
        MoreGoods.Data.ZdList zd = activity.zdGoods.get(position);
        //打开详细页面
        Intent intent = new Intent(activity, WebActivity.class);
        // The url is the detail path plus the id, for example goods_id 7 gives
        // "/m/goods/detail?id=7".
        intent.putExtra("url", ApiUrls.GOODS_DETAIL_PATH + zd.goods_id);
        activity.startActivity(intent);
    }
}
