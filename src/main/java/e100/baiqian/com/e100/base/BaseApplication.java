/*
 * Sets up app-wide statics in onCreate: the application Context and one OkHttpClient whose cookies
 * go through a PersistentCookieStore. Both getters return null until onCreate has run.
 */
package e100.baiqian.com.e100.base;

import android.app.Application;
import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import e100.baiqian.com.e100.utils.PersistentCookieStore;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * 全局Application：提供全局Context和共用的OkHttpClient
 */
public class BaseApplication extends Application {
    private static Context context;
    private static OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The client keeps its cookies in the persistent store, so a new store sees them too.
        okHttpClient = new OkHttpClient();
        // ACCEPT_ALL keeps every cookie a response sets, whatever host sent it.
        okHttpClient.setCookieHandler(new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL));
    }

    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClientInstance() {
        return okHttpClient;
    }
}
