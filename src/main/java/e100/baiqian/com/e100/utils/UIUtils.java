/*
 * Density and main-thread helpers built on the application context.
 */
package e100.baiqian.com.e100.utils;

import android.os.Handler;
import android.os.Looper;

import e100.baiqian.com.e100.base.BaseApplication;

public class UIUtils {
    public static int dip2px(float dip) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 3 dip at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 在主线程执行任务
     */
    public static void postTaskSafely(Runnable task) {
        // On the main thread the task runs before this returns; otherwise it is queued and runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
