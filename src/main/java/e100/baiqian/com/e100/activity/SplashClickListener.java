/*
 * Click handler for the guide pages' skip view that opens the login screen, closes the guide, and
 * records that the first launch is over.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;
import android.view.View;

import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.help.PreferenceKeys;
import e100.baiqian.com.e100.utils.SPUtils;

 class SplashClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
        activity.finish();
        // Writing KEY_FIRST_ENTER as false makes SplashNavigateTask choose the login screen on
        // later launches. The application context is used, so the write does not depend on the
        // finishing activity.
        SPUtils.putBoolean(BaseApplication.getContext(), PreferenceKeys.KEY_FIRST_ENTER, false);
    }
}
