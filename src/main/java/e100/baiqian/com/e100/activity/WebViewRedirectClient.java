/*
 * WebViewClient that loads every requested navigation in the same WebView and reports it as
 * handled.
 */
package e100.baiqian.com.e100.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewRedirectClient extends WebViewClient {
    final WebActivity activity;

    WebViewRedirectClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl means the link is handled inside this WebView rather than
        // passed to an external app.
        view.loadUrl(url);
        return true;
    }
}
