/*
 * Routes taps on the home screen's controls by view id: the search button, the category and
 * section entries, and the error page's retry button. Search reads the fragment's search box and
 * hands a non-blank keyword to the fragment. Most other entries start an activity with a typeid
 * extra, and retry calls the fragment's initData again. One listener instance can serve all these
 * views because the switch picks the action from the tapped view's id.
 */
package e100.baiqian.com.e100.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.activity.CategoryActivity;
import e100.baiqian.com.e100.activity.FirstMoreActivity;
import e100.baiqian.com.e100.activity.MoreActivity;

/**
 * Description: {@link HomeFragment} 页面控件点击事件监听器。
 */
class HomeClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_search_first_fragment:
                // 搜索框
                String keyWord = fragment.searchEdit.getText().toString().trim();
                // The keyword is trimmed first, so input made only of spaces counts as empty and
                // shows the toast instead of searching.
                if (!TextUtils.isEmpty(keyWord)) {
                    fragment.openSearch(keyWord);
                } else {
                    Toast.makeText(fragment.getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_phone_first_fragment:
                // 手机分类
                Intent intent1 = new Intent(fragment.getActivity(), CategoryActivity.class);
                // typeid is passed as a String, not an int; 1, 2 and 3 go with the phone, computer
                // and digital entries here and in the fl_ cases below.
                intent1.putExtra("typeid", "1");
                fragment.startActivity(intent1);
                break;
            case R.id.rl_pc_first_fragment:
                // 电脑分类
                Intent intent2 = new Intent(fragment.getActivity(), CategoryActivity.class);
                intent2.putExtra("typeid", "2");
                fragment.startActivity(intent2);
                break;
            case R.id.rl_photo_first_fragment:
                // 数码分类
                Intent intent3 = new Intent(fragment.getActivity(), CategoryActivity.class);
                intent3.putExtra("typeid", "3");
                fragment.startActivity(intent3);
                break;
            case R.id.rl_more_first_fragment:
                // 更多
                Intent moreIntent = new Intent(fragment.getActivity(), FirstMoreActivity.class);
                // The rl_ more entry opens FirstMoreActivity without any typeid, unlike the other
                // entries.
                fragment.startActivity(moreIntent);
                break;
            case R.id.fl_phone_first_fragment:
                // 手机
                Intent phoneIntent = new Intent(fragment.getActivity(), MoreActivity.class);
                phoneIntent.putExtra("typeid", "1");
                fragment.startActivity(phoneIntent);
                break;
            case R.id.fl_pc_first_fragment:
                // 电脑
                Intent pcIntent = new Intent(fragment.getActivity(), MoreActivity.class);
                pcIntent.putExtra("typeid", "2");
                fragment.startActivity(pcIntent);
                break;
            case R.id.fl_photo_first_fragment:
                // 数码
                Intent photoIntent = new Intent(fragment.getActivity(), MoreActivity.class);
                photoIntent.putExtra("typeid", "3");
                fragment.startActivity(photoIntent);
                break;
            case R.id.fl_more_first_fragment:
                // 时尚
                Intent moreIntent3 = new Intent(fragment.getActivity(), MoreActivity.class);
                // The fl_more entry is labelled 时尚 and sends typeid 4 to MoreActivity.
                moreIntent3.putExtra("typeid", "4");
                fragment.startActivity(moreIntent3);
                break;
            case R.id.error_btn_retry:
                // Retry simply reruns the fragment's data load.
                fragment.initData();
                break;
            // Ids not listed above are ignored.
            default:
                break;
        }
    }
}
