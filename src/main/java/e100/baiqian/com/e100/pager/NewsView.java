/*
 * Pager that opens the site's page at ApiUrls.MESSAGE_PANEL_PATH once loading succeeds.
 */
package e100.baiqian.com.e100.pager;

import android.content.Context;

import e100.baiqian.com.e100.help.ApiUrls;

public class NewsView extends SitePagePager {
    public NewsView(Context context, String url) {
        super(context, url, ApiUrls.MESSAGE_PANEL_PATH);
    }
}
