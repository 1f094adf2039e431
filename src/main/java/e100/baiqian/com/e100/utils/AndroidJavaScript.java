/*
 * Keeps the Activity given at construction in a package-visible field.
 */
package e100.baiqian.com.e100.utils;

import android.app.Activity;

/**
 * 网页中以"Android"访问的JS接口对象
 */
public class AndroidJavaScript {
    final Activity activity;

    public AndroidJavaScript(Activity activity) {
        this.activity = activity;
    }
}
