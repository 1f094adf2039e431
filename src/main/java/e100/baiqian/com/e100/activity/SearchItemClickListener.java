/*
 * Tap handler for one search-result row that opens the tapped item's detail page in WebActivity.
 * The item is looked up from activity.goodsItems by the holder's position, and the URL is built
 * from ApiUrls.GOODS_DETAIL_PATH plus the item's goods_id.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;
import android.view.View;

import e100.baiqian.com.e100.domain.SearchGoods;
import e100.baiqian.com.e100.help.ApiUrls;

class SearchItemClickListener implements View.OnClickListener {
    final SearchActivity.SearchAdapter.GoodsViewHolder viewHolder;
    final SearchActivity.SearchAdapter adapter;

    SearchItemClickListener(SearchActivity.SearchAdapter.GoodsViewHolder viewHolder, SearchActivity.SearchAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it indexes whichever list SearchUpdateTask last
        // installed.
        int position = viewHolder.getAdapterPosition();
        SearchGoods.Data.Items clickedItem = viewHolder.adapter.activity.goodsItems.get(position);
        Intent intent = new Intent(viewHolder.adapter.activity, WebActivity.class);
        // Example: goods_id "7" gives GOODS_DETAIL_PATH immediately followed by "7".
        intent.putExtra("url", ApiUrls.GOODS_DETAIL_PATH + clickedItem.goods_id);
        viewHolder.adapter.activity.startActivity(intent);


    }

}
