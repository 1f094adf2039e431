/*
 * Moves the blue indicator dot under the banner whenever the ViewPager selects a page, using the
 * fragment's dotBlue view and bannerImages list.
 */
package e100.baiqian.com.e100.home;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import e100.baiqian.com.e100.utils.UIUtils;

/**
 * Description: Viewpager ＋ banner 绑定事件用到的页面改变的监听器。
 */
class HomeBannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomeBannerPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // none
    }

    @Override
    public void onPageSelected(int position) {
        // With no banner images, the modulo below would divide by zero, so the dot is left where
        // it is.
        if (fragment.bannerImages.size() > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.dotBlue.getLayoutParams();
            //计算小蓝点应在的位置
            int eachMargin = position % fragment.bannerImages.size();
            // The position wraps by the image count and then shifts 18 dp per step; with 3 images,
            // page 7 gives index 1 and an 18 dp margin.
            params.leftMargin = Math.round(UIUtils.dip2px(18.0F) * eachMargin);
            // 为小蓝点设置新的布局参数
            fragment.dotBlue.setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // none
    }
}
