/*
 * Holds one shared Volley RequestQueue for the app, built from the application context.
 */
package e100.baiqian.com.e100.base;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley框架的封装
 */
public class BaseVolley {

    //请求对象
    public static  RequestQueue mRequestQueue;

    /**
     * Creates the queue on the first call and returns the same instance afterwards. A value
     * assigned directly to the public field is returned as it is.
     */
    public static RequestQueue getRequestQueue() {
        //防空判断
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(BaseApplication.getContext());
        }
        return mRequestQueue;
    }
}
