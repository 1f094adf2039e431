/*
 * Supplies a click listener for banner views whose click handler does nothing; the adapter it
 * receives is only stored.
 */
package e100.baiqian.com.e100.home;

import android.view.View;

/**
 * Description: Banner 点击的空响应监听器。
 */
class EmptyClickListener implements View.OnClickListener {

    final HomeFragment.BannerAdapter adapter;

    EmptyClickListener(HomeFragment.BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // none
    }
}
