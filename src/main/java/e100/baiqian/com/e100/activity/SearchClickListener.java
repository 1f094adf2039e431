/*
 * Click handler for the search screen covering back, a new search and two sort tabs. A new search
 * stores the trimmed keyword and its UTF-8 URL-encoded form on the activity. Each branch that
 * requests data rebuilds activity.searchUrl from the stored encoded keyword and then calls
 * requestData. The two tabs swap their text colours so the chosen sort is highlighted.
 */
package e100.baiqian.com.e100.activity;

import android.text.TextUtils;
import android.view.View;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_search:
                activity.finish();
                break;
            case R.id.iv_search_search_activity:
                String keyword = activity.searchEdit.getText().toString().trim();
                // The break here leaves the stored word and URL unchanged, so the previous results
                // stay on screen.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.makeText("搜索内容部能为空");
                    break;
                }
                // Saving the plain keyword lets SearchUpdateTask show it in the result count text.
                activity.word = keyword;//从新搜索
                try {
                    // Encoding is needed because the keyword goes into the query string; for
                    // example, "a b" becomes "a+b". UTF-8 is always supported on Java, so the
                    // catch is not reached in practice.
                    activity.encodedWord = URLEncoder.encode(keyword, "UTF-8");//以UTF-8格式编码
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The URL is built from encodedWord rather than keyword, so reserved characters
                // cannot break the query.
                activity.searchUrl = "http://www.store.example/appapi/user/search?keyword=" + activity.encodedWord;
                activity.requestData();
                break;
            case R.id.zh_search_activity://综合排序
                activity.comprehensiveTab.setTextColor(activity.getResources().getColor(R.color.blue));
                activity.priceTab.setTextColor(activity.getResources().getColor(R.color.black));
                // The sort tabs reuse the stored encodedWord, so re-sorting applies to the current
                // search and not to whatever is typed in the box now.
                activity.searchUrl = "http://www.store.example/appapi/user/search?keyword=" + activity.encodedWord;
                activity.requestData();
                break;
            case R.id.price_search_activity://价格排序
                activity.comprehensiveTab.setTextColor(activity.getResources().getColor(R.color.black));
                activity.priceTab.setTextColor(activity.getResources().getColor(R.color.blue));
                // Only price sorting adds a sort parameter; the combined tab relies on the
                // server's default order.
                activity.searchUrl = "http://www.store.example/appapi/user/search?keyword=" + activity.encodedWord + "&sort=2";
                activity.requestData();
                break;
        }
    }
}
