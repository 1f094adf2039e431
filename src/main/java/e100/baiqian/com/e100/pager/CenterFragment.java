package e100.baiqian.com.e100.pager;

import android.content.Context;

import e100.baiqian.com.e100.help.ApiUrls;

public class CenterFragment extends SitePagePager {
    public CenterFragment(Context context, String url) {
        super(context, url, ApiUrls.PERSON_PATH);
    }
}
