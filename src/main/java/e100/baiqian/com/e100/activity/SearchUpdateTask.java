/*
 * UI-thread step that installs a successful search result. It replaces the activity's item list,
 * writes a summary line with the keyword and the total item count, notifies the adapter, and hides
 * the progress bar.
 */
package e100.baiqian.com.e100.activity;

import android.view.View;

class SearchUpdateTask implements Runnable {
    final SearchResponseListener responseListener;

    SearchUpdateTask(SearchResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        responseListener.activity.goodsItems.clear();
        // The reference is swapped before the notify so the adapter and SearchItemClickListener
        // both read the new items.
        responseListener.activity.goodsItems = responseListener.activity.searchGoods.data.items;//更新
        // The count comes from item_num in the reply, not from the list size, so it can exceed the
        // rows shown. For keyword "tea" with item_num 12, the text reads "搜索"tea"共有12件商品".
        responseListener.activity.numberText.setText("搜索\"" + responseListener.activity.word + "\"共有" + responseListener.activity.searchGoods.data.item_num + "件商品");
        responseListener.activity.adapter.notifyDataSetChanged();
        responseListener.activity.progressBar.setVisibility(View.GONE);
    }
}
