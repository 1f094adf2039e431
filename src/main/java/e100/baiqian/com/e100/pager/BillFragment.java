package e100.baiqian.com.e100.pager;

import android.content.Context;

import e100.baiqian.com.e100.help.ApiUrls;

public class BillFragment extends SitePagePager {
    public BillFragment(Context context, String url) {
        super(context, url, ApiUrls.BILL_PATH);
    }
}
