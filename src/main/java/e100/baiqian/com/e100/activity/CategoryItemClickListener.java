/*
 * Tap handler for one row in the category goods list that opens the tapped item's detail page in
 * WebActivity. It looks up the item through the view holder's adapter and owning activity, then
 * builds a detail URL from ApiUrls.GOODS_DETAIL_PATH plus the item's goods_id.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;
import android.view.View;

import e100.baiqian.com.e100.domain.CategoryGoods;
import e100.baiqian.com.e100.help.ApiUrls;

class CategoryItemClickListener implements View.OnClickListener {
    final CategoryActivity.GoodsAdapter.GoodsViewHolder viewHolder;
    final CategoryActivity.GoodsAdapter adapter;

    CategoryItemClickListener(CategoryActivity.GoodsAdapter.GoodsViewHolder viewHolder, CategoryActivity.GoodsAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time rather than when the holder is bound, so it tracks
        // the row's current place in the adapter after inserts or removals.
        int position = viewHolder.getAdapterPosition();
        // Indexes activity.goods, the same list that CategoryUpdateTask swaps in, so the row and
        // the clicked item agree as long as the adapter is notified after each swap.
        CategoryGoods.Data clickedItem = viewHolder.adapter.activity.goods.get(position);
        Intent intent = new Intent(viewHolder.adapter.activity, WebActivity.class);
        // Example: with goods_id "42" the extra is GOODS_DETAIL_PATH followed directly by "42",
        // with no separator added here.
        intent.putExtra("url", ApiUrls.GOODS_DETAIL_PATH + clickedItem.goods_id);
        viewHolder.adapter.activity.startActivity(intent);
    }
}
