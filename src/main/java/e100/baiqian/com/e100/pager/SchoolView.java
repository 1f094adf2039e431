/*
 * Pager that opens the site's path /m/goods/backschoolmall once loading succeeds.
 */
package e100.baiqian.com.e100.pager;

import android.content.Context;

public class SchoolView extends SitePagePager {
    public SchoolView(Context context, String url) {
        super(context, url, "/m/goods/backschoolmall");
    }
}
