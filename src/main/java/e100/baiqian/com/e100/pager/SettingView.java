/*
 * Pager that opens the site's page at ApiUrls.SETTING_PANEL_PATH once loading succeeds.
 */
package e100.baiqian.com.e100.pager;

import android.content.Context;

import e100.baiqian.com.e100.help.ApiUrls;

public class SettingView extends SitePagePager {
    public SettingView(Context context, String url) {
        super(context, url, ApiUrls.SETTING_PANEL_PATH);
    }
}
