/*
 * Runnable that loads a captured URL into the activity's WebView and then sets the activity's
 * loaded flag to true.
 */
package e100.baiqian.com.e100.activity;

class WebLoadUrlTask implements Runnable {
    final WebActivity activity;
    final String url;

    WebLoadUrlTask(WebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(url);
        // The flag is set right after loadUrl returns, which is when loading starts, not when the
        // page finishes.
        activity.loaded = true;
    }
}
