/*
 * Opens a URL from the launching Intent in a WebView after a server-side login. onCreate adds the
 * activity to ActivityRegistry, configures the WebView, starts WebLoadThread and attaches the
 * clients and the JavaScript bridge. loginAndLoadUrl posts the stored credentials with the target
 * url, builds a login page address from the reply's data, copies a cookie into the WebView's store
 * and posts a WebLoadUrlTask for that address. It blocks on the network, so it must not run on the
 * main thread.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.domain.Luck;
import e100.baiqian.com.e100.help.ActivityRegistry;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.help.LoginState;
import e100.baiqian.com.e100.utils.AndroidJavaScript;
import e100.baiqian.com.e100.utils.PersistentCookieStore;
import e100.baiqian.com.e100.utils.ToastUtils;
import e100.baiqian.com.e100.utils.UIUtils;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.List;

public class WebActivity extends Activity
{
    WebView webView;

    private String url;

    boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra("url");

        // The activity is registered before the url check, so even one that finishes right away is
        // in the list.
        ActivityRegistry.activities.add(this);

        if (TextUtils.isEmpty(url))
        {
            // finish does not stop onCreate, hence the return; the toast is still shown after
            // finish is requested.
            finish();

            ToastUtils.makeText("未知的错误发生了，请稍后重试");
            return;
        }

        initWebSettings();
        new WebLoadThread(this).start();
        // setWebClients replaces the WebViewRedirectClient set in initWebSettings with a
        // WebViewUrlClient, since a WebView holds only one client at a time.
        setWebClients();
    }

    private void setWebClients()
    {
        webView.setWebChromeClient(new WebChromeListener(this));
        webView.setWebViewClient(new WebViewUrlClient(this));
        webView.addJavascriptInterface(new AndroidJavaScript(this), "Android");
    }

    final void loginAndLoadUrl() throws IOException
    {
        PersistentCookieStore cookieStore = new PersistentCookieStore(BaseApplication.getContext());
        // Saved cookies are removed before logging in, and the store is read again once the call
        // succeeds.
        cookieStore.removeAll();

        OkHttpClient okHttpClient = BaseApplication.getOkHttpClientInstance();

        RequestBody body = new FormEncodingBuilder()
                .add("Tel", LoginState.loginer.name)
                .add("Password", LoginState.loginer.pwd)
                .add("url", url)
                .build();

        Request request = new Request.Builder().url(ApiUrls.ENTRANCE_URL).post(body).build();

        // execute blocks until the server answers; on a non-2xx code the body is closed to release
        // the connection before throwing.
        Response response = okHttpClient.newCall(request).execute();
        if (!response.isSuccessful())
        {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        List<HttpCookie> cookies = new PersistentCookieStore(BaseApplication.getContext()).getCookies();

        String json = response.body().string();
        Luck luck = new Gson().fromJson(json, Luck.class);
        // luck.data is the code from the login reply; the target url is encoded so its own query
        // stays one parameter, e.g. a=1&b=2 becomes a%3D1%26b%3D2.
        String loginUrl = "http://www.shop.example/m/user/entrance?code=" + luck.data + "&url=" + URLEncoder.encode(url, "UTF-8");

        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        // Only the first stored cookie, in its toString form, is copied into the WebView, and none
        // is set when the store is empty.
        String cookie = cookies.isEmpty() ? null : cookies.get(0).toString();

        cookieManager.removeAllCookie();
        if (cookie != null)
        {
            cookieManager.setCookie(loginUrl, cookie);
        }
        // sync flushes the cookie to storage before the page load is posted.
        CookieSyncManager.getInstance().sync();

        UIUtils.postTaskSafely(new WebLoadUrlTask(this, loginUrl));
    }

    private void initWebSettings()
    {
        setContentView(R.layout.activity_web);

        webView = (WebView) findViewById(R.id.wv_web_activity);

        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages are always fetched from the network rather than the HTTP cache, while DOM storage
        // and databases stay available to the page's scripts.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(new WebViewRedirectClient(this));
    }
}
