/*
 * WebChromeClient for the web screen whose progress callback only forwards to the default
 * behaviour, adding nothing of its own.
 */
package e100.baiqian.com.e100.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeListener extends WebChromeClient {
    final WebActivity activity;

    WebChromeListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
