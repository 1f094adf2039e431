package e100.baiqian.com.e100.activity;

import android.view.View;

class SearchUpdateTask implements Runnable {
    final SearchResponseListener response;

    SearchUpdateTask(SearchResponseListener response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.goodsItems.clear();
        response.activity.goodsItems = response.activity.searchGoods.data.items;//更新
        response.activity.numberText.setText("搜索\"" + response.activity.word + "\"共有" + response.activity.searchGoods.data.item_num + "件商品");
        response.activity.adapter.notifyDataSetChanged();
        response.activity.progressBar.setVisibility(View.GONE);
    }
}
