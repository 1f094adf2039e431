/*
 * UI-thread step that installs the freshly parsed category goods into the activity's list,
 * refreshes the adapter and hides the progress bar. It reads activity.goodsInfo, which
 * CategoryResponseListener fills before posting this task.
 */
package e100.baiqian.com.e100.activity;

import android.view.View;

class CategoryUpdateTask implements Runnable {
    final CategoryResponseListener responseListener;

    CategoryUpdateTask(CategoryResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        // The old list is emptied before the reference is replaced, so any other holder of the
        // previous list sees it empty.
        responseListener.activity.goods.clear();
        responseListener.activity.goods = responseListener.activity.goodsInfo.data;//更新
        // The notify comes after the reference swap, so the adapter redraws from the new data.
        responseListener.activity.adapter.notifyDataSetChanged();
        responseListener.activity.progressBar.setVisibility(View.GONE);
    }
}
