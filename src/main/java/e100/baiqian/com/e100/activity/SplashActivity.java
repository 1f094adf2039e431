/*
 * Shows a swipeable guide of five fixed images in a ViewPager with a skip image on top. onCreate
 * lays out the views and the pager, then binds the skip click. Page changes go to
 * SplashPageChangeListener and the skip click goes to SplashClickListener, and each is given this
 * activity.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;

public class SplashActivity extends Activity
{
    /**
     * The order here is the page order, and the pager's page count comes from this array's length.
     */
    private int[] guideImages = {R.mipmap.a1, R.mipmap.a2, R.mipmap.a3, R.mipmap.a4, R.mipmap.a5};
    private ViewPager viewPager;
    ImageView skipView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initViews();
        initData();
        bindListeners();
    }

    private void bindListeners()
    {
        SplashClickListener skipClickListener = new SplashClickListener(this);

        skipView.setOnClickListener(skipClickListener);
    }

    private void initData()
    {

    }

    private void initViews()
    {
        setContentView(R.layout.activity_splash);

        viewPager = (ViewPager) findViewById(R.id.vp_splash_activity);
        skipView = (ImageView) findViewById(R.id.iv_splash_activity);

        viewPager.setAdapter(new SplashPagerAdapter());
        viewPager.setOnPageChangeListener(new SplashPageChangeListener(this));
    }

    class SplashPagerAdapter extends PagerAdapter
    {

        @Override
        public int getCount()
        {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            Context context = BaseApplication.getContext();

            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);// 设置ImageView的属性

            // Guards the array index; because getCount equals the array length, this check always
            // holds for pages the pager asks for.
            if (position < guideImages.length)
            {
                imageView.setImageResource(guideImages[position]);// 获取资源图片并填充
            }

            // The pager expects each page to be added to the container here and removed again in
            // destroyItem.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // 移除布局
            container.removeView((View) object);
        }

    }

}
