/*
 * Page listener for the guide pager that shows the skip view only while the page at index 4 is
 * selected and hides it on every other page.
 */
package e100.baiqian.com.e100.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Index 4 is the fifth page. Swiping back from it hides the view again, so it is visible
        // only on that page.
        if(position==4){
            activity.skipView.setVisibility(View.VISIBLE);
        }else {
            activity.skipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
