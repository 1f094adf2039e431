/*
 * Static boolean and string access to the app's SharedPreferences file named by
 * PreferenceKeys.SP_FILE_NAME.
 */
package e100.baiqian.com.e100.utils;

import android.content.Context;
import android.content.SharedPreferences;

import e100.baiqian.com.e100.help.PreferenceKeys;

public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PreferenceKeys.SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getBoolean already sees the value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
