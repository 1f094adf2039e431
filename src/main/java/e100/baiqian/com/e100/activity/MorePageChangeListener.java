/*
 * Slides the blue dot indicator along with the MoreActivity pager while the user scrolls.
 */
package e100.baiqian.com.e100.activity;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import e100.baiqian.com.e100.utils.UIUtils;

/**
 * 实现圆点指示变化监听器
 */
class MorePageChangeListener implements ViewPager.OnPageChangeListener {

    final MoreActivity activity;

    MorePageChangeListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.dotBlue.getLayoutParams();
        // The margin is one 18 dp step times the fractional page. For example, if dip2px(18) gives
        // 36, then position 1 with offset 0.5 yields 54 px.
        params.leftMargin = Math.round(UIUtils.dip2px(18.0F) * (position + positionOffset));
        activity.dotBlue.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
