/*
 * Opens the detail page for a product image tapped on the home screen. The tapped view's id picks
 * one of the phone, computer, it or fashion lists and a slot from 0 to 2 in the fragment's
 * goodsData. That entry's goods_id is then handed to the fragment's openDetail. Each list is read
 * by fixed index, so it needs at least three entries.
 */
package e100.baiqian.com.e100.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;

/**
 * Description: {@link HomeFragment} 商品图片点击事件监听器。
 */
class HomeGoodsClickListener implements View.OnClickListener{

    final HomeFragment fragment;

    HomeGoodsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks are accepted only when the server message equals this exact text. No data yet
        // (before the reply or after a failed load) or any other message shows the refresh toast
        // and opens nothing.
        if (fragment.goodsData == null || !"获取成功".equals(fragment.goodsData.message)) {
            Toast.makeText(BaseApplication.getContext(), "数据异常，请刷新", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The id starts empty, so an unlisted view id, or a product whose goods_id is empty or
        // null, falls through to the retry toast below.
        String goodsId = "";
        switch (view.getId()) {
            case R.id.iv_phone1_first_fragment:
                // A list with fewer entries than the slot asked for makes get throw
                // IndexOutOfBoundsException here instead of showing a toast.
                goodsId = fragment.goodsData.data.phone.get(0).goods_id;
                break;
            case R.id.iv_phone2_first_fragment:
                goodsId = fragment.goodsData.data.phone.get(1).goods_id;
                break;
            case R.id.iv_phone3_first_fragment:
                goodsId = fragment.goodsData.data.phone.get(2).goods_id;
                break;
            case R.id.iv_pc1_first_fragment:
                goodsId = fragment.goodsData.data.computer.get(0).goods_id;
                break;
            case R.id.iv_pc2_first_fragment:
                goodsId = fragment.goodsData.data.computer.get(1).goods_id;
                break;
            case R.id.iv_pc3_first_fragment:
                goodsId = fragment.goodsData.data.computer.get(2).goods_id;
                break;
            case R.id.iv_photo1_first_fragment:
                // The photo image views read from the list named it, and the more image views read
                // from fashion.
                goodsId = fragment.goodsData.data.it.get(0).goods_id;
                break;
            case R.id.iv_photo2_first_fragment:
                goodsId = fragment.goodsData.data.it.get(1).goods_id;
                break;
            case R.id.iv_photo3_first_fragment:
                goodsId = fragment.goodsData.data.it.get(2).goods_id;
                break;
            case R.id.iv_more1_first_fragment:
                goodsId = fragment.goodsData.data.fashion.get(0).goods_id;
                break;
            case R.id.iv_more2_first_fragment:
                goodsId = fragment.goodsData.data.fashion.get(1).goods_id;
                break;
            case R.id.iv_more3_first_fragment:
                goodsId = fragment.goodsData.data.fashion.get(2).goods_id;
                break;
            default:
                break;
        }
        // 跳转到商品页面
        if (!TextUtils.isEmpty(goodsId)) {
            // For example, tapping iv_pc2 when computer.get(1).goods_id is 100 opens the detail
            // page for 100; an empty id shows 数据异常，请稍后重试 instead.
            fragment.openDetail(goodsId);
        } else {
            Toast.makeText(BaseApplication.getContext(), "数据异常，请稍后重试", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
