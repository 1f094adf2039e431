/*
 * UI-thread step that ends the launch screen and chooses the next one from the KEY_FIRST_ENTER
 * preference. It opens the guide pages while the flag is true and the login screen otherwise,
 * finishing the launch activity in both cases.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;

import e100.baiqian.com.e100.help.PreferenceKeys;
import e100.baiqian.com.e100.utils.SPUtils;

class SplashNavigateTask implements Runnable {
    final SplashDelayThread delayThread;

    SplashNavigateTask(SplashDelayThread delayThread) {
        this.delayThread = delayThread;
    }

    @Override
    public void run() {
        // 首次进入跳转到引导页, 否则跳转到登录页
        if (SPUtils.getBoolean(delayThread.activity, PreferenceKeys.KEY_FIRST_ENTER, true)) {
            Intent i = new Intent(delayThread.activity, SplashActivity.class);
            delayThread.activity.startActivity(i);
            delayThread.activity.finish();
        } else {
            Intent i = new Intent(delayThread.activity, LoginActivity.class);
            delayThread.activity.startActivity(i);
            delayThread.activity.finish();
        }
    }
}
