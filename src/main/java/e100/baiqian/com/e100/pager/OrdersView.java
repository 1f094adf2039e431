/*
 * Pager that opens the site's page at ApiUrls.TRADE_PATH once loading succeeds.
 */
package e100.baiqian.com.e100.pager;

import android.content.Context;

import e100.baiqian.com.e100.help.ApiUrls;

public class OrdersView extends SitePagePager {
    public OrdersView(Context context, String url) {
        super(context, url, ApiUrls.TRADE_PATH);
    }
}
