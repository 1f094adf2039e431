/*
 * Pager that opens the site's page at ApiUrls.BILL_PATH once loading succeeds.
 */
package e100.baiqian.com.e100.pager;

import android.content.Context;

import e100.baiqian.com.e100.help.ApiUrls;

public class BillView extends SitePagePager {
    public BillView(Context context, String url) {
        super(context, url, ApiUrls.BILL_PATH);
    }
}
