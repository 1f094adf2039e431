/*
 * Pager that opens the site's page at ApiUrls.PERSON_PATH once loading succeeds.
 */
package e100.baiqian.com.e100.pager;

import android.content.Context;

import e100.baiqian.com.e100.help.ApiUrls;

public class CenterView extends SitePagePager {
    public CenterView(Context context, String url) {
        super(context, url, ApiUrls.PERSON_PATH);
    }
}
