/*
 * Click handler for the "more" screen that handles two views. The back view closes the screen. The
 * search icon reads the search box, trims it, and either shows a toast when it is empty or passes
 * the keyword to activity.openSearch.
 */
package e100.baiqian.com.e100.activity;

import android.text.TextUtils;
import android.view.View;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.utils.ToastUtils;

//点击事件监听器
class FirstMoreClickListener implements View.OnClickListener {
    final FirstMoreActivity activity;

    FirstMoreClickListener(FirstMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Clicks on views with any other id fall through the switch and are ignored.
        switch (view.getId()) {
            case R.id.rl_back_first_more:
                activity.finish();
                break;
            case R.id.iv_search_first_more:
                // Trimming first means input made only of spaces counts as empty and never reaches
                // openSearch.
                String keyword = activity.searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.makeText("搜索内容不能为空");
                } else {//不为空
                    activity.openSearch(keyword);
                }
                break;
        }
    }
}
