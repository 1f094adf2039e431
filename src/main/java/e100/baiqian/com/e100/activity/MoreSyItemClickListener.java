/*
 * Opens the detail page for a tapped sy list row by starting WebActivity with a url extra.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import e100.baiqian.com.e100.domain.MoreGoods;
import e100.baiqian.com.e100.help.ApiUrls;

/**
 * sy列表条目点击监听器
 */
class MoreSyItemClickListener implements AdapterView.OnItemClickListener {

    final MoreActivity activity;

    MoreSyItemClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes syGoods directly, so the list must be in the same order as the
        // adapter's rows.
        MoreGoods.Data.SyList syItem = activity.syGoods.get(position);
        Intent intent = new Intent(activity, WebActivity.class);
        // The url is the detail path plus the id, for example goods_id 42 gives
        // "/m/goods/detail?id=42".
        intent.putExtra("url", ApiUrls.GOODS_DETAIL_PATH + syItem.goods_id);
        activity.startActivity(intent);

    }
}
