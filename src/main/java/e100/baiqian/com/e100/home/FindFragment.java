/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, and logs the user in to the web
 * page first when the app already holds credentials. initView sets up the WebView and, only if
 * LoginState reports a login, starts a background thread running loginAndLoad. That method posts
 * the stored phone number and password, reads a code from the JSON reply, copies the first stored
 * cookie into the WebView's cookie manager, then posts the page load to the UI thread and sets
 * pageLoaded. initEvent reads refreshLayout and webView, so initView must run first;
 * pull-to-refresh only reloads once pageLoaded is set.
 */
package e100.baiqian.com.e100.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.base.BaseFragment;
import e100.baiqian.com.e100.domain.Luck;
import e100.baiqian.com.e100.help.LoginState;
import e100.baiqian.com.e100.utils.PersistentCookieStore;
import e100.baiqian.com.e100.utils.UIUtils;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;

public class FindFragment extends BaseFragment {
    WebView webView;
    /**
     * Written only inside the UI-thread task posted by loginAndLoad; until then pull-to-refresh
     * has no page to reload.
     */
    boolean pageLoaded = false;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected View initView() {
        View view = View.inflate(BaseApplication.getContext(), R.layout.fragment_find, null);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.srl_fragment_find);
        webView = (WebView) view.findViewById(R.id.wv_find_fragment);


        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Loading the URL here and returning true keeps link navigation inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        // The network call uses OkHttp's blocking execute(), so it runs off the main thread; an
        // IOException is only printed, and the WebView then stays empty with pageLoaded false.
        if (LoginState.loggedIn)
            new Thread(){
                @Override
                public void run() {
                    try {
                        loginAndLoad();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        return view;
    }
    /**
     * Blocking, so it must not run on the main thread; it reads LoginState.loginer, so it is only
     * started when LoginState.loggedIn is true.
     */
    public void loginAndLoad() throws IOException {
        /*清空本地保存的cookie*/
        new PersistentCookieStore(BaseApplication.getContext()).removeAll();

        OkHttpClient client = BaseApplication.getOkHttpClientInstance();
        RequestBody requestBody = new FormEncodingBuilder()
                .add("Tel", LoginState.loginer.name)
                .add("Password", LoginState.loginer.pwd)
                .add("url", "/m/goods/backschoolmall")
                .build();
        Request request = new Request.Builder()
                .url("https://www.mall.example/m/user/entrance")
                .post(requestBody)
                .build();
        Response response = client.newCall(request).execute();
        // On a non-2xx status the body is closed to release the connection before the IOException
        // ends the load.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        // Reads cookies back from the same persistent store that was emptied at the start of this
        // method.
        PersistentCookieStore cookieStore = new PersistentCookieStore(BaseApplication.getContext());
        List<HttpCookie> cookies = cookieStore.getCookies();
        for (HttpCookie c :
                cookies) {
        }
        // The body can be read only once, so the JSON is taken here and luck.data becomes the code
        // parameter of the page URL.
        String json = response.body().string();
        Luck luck = new Gson().fromJson(json, Luck.class);
        final String url ="http://www.mall.example/m/user/entrance?code=" + luck.data + "&url=/m/goods/backschoolmall";

        // The old WebView cookies are all removed, and only the first stored cookie, if any, is
        // set for the page URL; with no stored cookies the WebView is left with none before sync()
        // flushes the change.
        CookieSyncManager.createInstance(BaseApplication.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookies.isEmpty() ? null : cookies.get(0).toString();
        cookieManager.removeAllCookie();
        if (cookieStr != null)
            cookieManager.setCookie(url, cookieStr);
        CookieSyncManager.getInstance().sync();

        // WebView calls must be made on the UI thread, so the load and the pageLoaded flag are
        // posted there together.
        UIUtils.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
                pageLoaded = true;
            }
        });
    }

    @Override
    protected void initEvent(){
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                 // Reloads whatever URL the WebView shows now; before the first load there is
                 // nothing to reload, so the spinner is stopped at once.
                 if (pageLoaded){
                     webView.loadUrl(webView.getUrl());
                 } else {
                     refreshLayout.setRefreshing(false);
                 }
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The spinner follows load progress: it is hidden at 100 and shown at any other
                // value, so loads started by tapped links show it too.
                if (newProgress == 100)
                    refreshLayout.setRefreshing(false);
                else if (!refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }
}
