/*
 * Click handler for the banner pager that answers every click, whatever the view, by showing one
 * fixed toast message.
 */
package e100.baiqian.com.e100.activity;

import android.view.View;

import e100.baiqian.com.e100.utils.ToastUtils;

class BannerClickListener implements View.OnClickListener
{

    final MoreActivity.BannerPagerAdapter adapter;

    BannerClickListener(MoreActivity.BannerPagerAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        ToastUtils.makeText("进入轮播图活动");
    }
}
