/*
 * Handles clicks on the category screen's sort tabs and search icon by writing straight into
 * fields of the owning CategoryActivity. A tab click recolours both tabs so only the chosen one is
 * blue, rebuilds the activity's request URL from its typeId and then calls loadGoods, so url must
 * be set before that call. The search icon only reads the input and warns when it is blank.
 */
package e100.baiqian.com.e100.activity;

import android.text.TextUtils;
import android.view.View;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.utils.ToastUtils;

class CategoryClickListener implements View.OnClickListener
{

    final CategoryActivity activity;

    CategoryClickListener(CategoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.zh_search_activity:
                activity.comprehensiveTab.setTextColor(activity.getResources().getColor(R.color.blue));
                activity.priceTab.setTextColor(activity.getResources().getColor(R.color.black));
                activity.url = "http://www.shop.example/appapi/user/goods-category?typeid=" + activity.typeId;
                activity.loadGoods();
                break;

            case R.id.price_search_activity:
                activity.comprehensiveTab.setTextColor(activity.getResources().getColor(R.color.black));
                activity.priceTab.setTextColor(activity.getResources().getColor(R.color.blue));
                // Same query as the comprehensive tab with sort=2 appended, e.g. typeId 7 ends the
                // URL in typeid=7&sort=2.
                activity.url = "http://www.shop.example/appapi/user/goods-category?typeid=" + activity.typeId + "&sort=2";
                activity.loadGoods();
                break;
            case R.id.iv_search_search_activity:
                String word = activity.searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(word))
                {
                    ToastUtils.makeText("搜索内容部能为空");
                }
                break;
        }
    }
}
