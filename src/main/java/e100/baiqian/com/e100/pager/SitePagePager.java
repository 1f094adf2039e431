/*
 * Base for pagers that fetch nothing themselves. initData marks the pager successful at once, and
 * the success view is a WebView opened at ApiUrls.SITE_URL plus the subclass's path.
 */
package e100.baiqian.com.e100.pager;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import e100.baiqian.com.e100.base.LoadingPager01;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.utils.UIUtils;

/**
 * 个人中心各页面：加载完成后显示网站上对应页面的WebView
 */
abstract class SitePagePager extends LoadingPager01 {
    private final String path;

    SitePagePager(Context context, String url, String path) {
        super(context, url);
        this.path = path;
    }

    @Override
    protected void initData() {
        // The refresh goes through postTaskSafely, so it runs at once on the main thread and is
        // posted from any other thread.
        mCurState = STATE_SUCCESS;
        UIUtils.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                refreshUIByState();
            }
        });
    }

    @Override
    protected View initSuccessView() {
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ApiUrls.SITE_URL + path);
        return webView;
    }
}
