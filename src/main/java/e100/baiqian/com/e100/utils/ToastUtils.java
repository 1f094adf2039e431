/*
 * Shows a short toast through BaseApplication's context, so callers need no Activity.
 */
package e100.baiqian.com.e100.utils;

import android.widget.Toast;

import e100.baiqian.com.e100.base.BaseApplication;

public class ToastUtils {
    public static void makeText(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
