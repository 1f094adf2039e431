/*
 * Robolectric tests that start the app's activities against ShopStubServer and check what they
 * show and which page they open next. The web page and find tests read the last URL a WebView
 * loaded through its Robolectric shadow. Several tests log in first so pages go through the shop's
 * entrance URL with a code, then register the phone again with another password to cover the case
 * where no cookie is obtained. The help, me and me-screen tests find views by id, list position or
 * text, and follow the intents each click starts.
 */
package e100.baiqian.com.e100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import e100.baiqian.com.e100.activity.DemoActivity;
import e100.baiqian.com.e100.activity.HelpDetailActivity;
import e100.baiqian.com.e100.activity.LoginActivity;
import e100.baiqian.com.e100.activity.MeBillActivity;
import e100.baiqian.com.e100.activity.MeCenterActivity;
import e100.baiqian.com.e100.activity.MeCenterNewsActivity;
import e100.baiqian.com.e100.activity.MeCenterSafeActivity;
import e100.baiqian.com.e100.activity.MeOrdersActivity;
import e100.baiqian.com.e100.activity.MeSchoolActivity;
import e100.baiqian.com.e100.activity.MeSettingActivity;
import e100.baiqian.com.e100.activity.WebActivity;
import e100.baiqian.com.e100.help.LoginState;
import shopstub.ShopStubServer;

/** Jobs 12 to 18: web pages, find, help, me and the me screens. */
public class PagesTest extends AppTest {
    /**
     * The shadow gives null before anything loads; mapping it to an empty string lets the wait
     * predicates call startsWith and endsWith while polling.
     */
    private static String lastUrl(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    @Test
    public void webPageLogsInThenLoadsEntranceWithPageUrl() {
        // Without a url extra the activity finishes at once and shows the error toast.
        Activity empty = start(WebActivity.class);
        assertTrue(empty.isFinishing());
        waitForToast("未知的错误发生了，请稍后重试");

        login("13700000001", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "/m/goods/detail?id=101&from=app");
        WebView webView = start(WebActivity.class, intent).findViewById(R.id.wv_web_activity);
        waitFor("entrance page", () -> lastUrl(webView).startsWith("http://www.shop.example/m/user/entrance?code="));
        // The page path keeps its own &from=app after parsing, so it must reach the entrance URL
        // encoded; sent raw, getQueryParameter would return only /m/goods/detail?id=101.
        assertEquals("/m/goods/detail?id=101&from=app", Uri.parse(lastUrl(webView)).getQueryParameter("url"));
        // The login cookie is expected in CookieManager for the entrance URL.
        assertTrue(CookieManager.getInstance().getCookie(lastUrl(webView)).startsWith("SID="));
        assertFalse(webView.getSettings().getAllowFileAccess());

        // Registering the phone again with another password makes the saved login fail, yet the
        // entrance page is still expected to load.
        ShopStubServer.addUser("13700000001", "changed");
        WebView noCookie = start(WebActivity.class, intent).findViewById(R.id.wv_web_activity);
        waitFor("entrance without cookie", () -> lastUrl(noCookie).startsWith("http://www.shop.example/m/user/entrance?code="));
    }

    @Test
    public void findLoadsSchoolMallAndPullRefreshes() {
        login("13700000002", "secret1");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_find).performClick();
        waitFor("find", () -> main.findViewById(R.id.wv_find_fragment) != null);
        WebView webView = main.findViewById(R.id.wv_find_fragment);
        waitFor("school mall", () -> lastUrl(webView).endsWith("&url=/m/goods/backschoolmall"));
        assertTrue(lastUrl(webView).startsWith("http://www.mall.example/m/user/entrance?code="));

        android.support.v4.widget.SwipeRefreshLayout refresh = main.findViewById(R.id.srl_fragment_find);
        String page = lastUrl(webView);
        // Reloading the current page with a marker header makes a pull-triggered reload visible:
        // had the refresh loaded nothing, the last extra headers would still hold the marker.
        webView.loadUrl(page, java.util.Collections.singletonMap("X-Before-Refresh", "1"));
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 10, move to 200, release at 400: a 390 pixel downward pull, beyond the 64 dp
        // the SwipeRefreshLayout requires before it calls its listener.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
        // Right after the release the layout must still report refreshing, and the WebView must
        // have loaded the same URL again without the marker header.
        assertTrue(refresh.isRefreshing());
        assertEquals(page, lastUrl(webView));
        assertEquals(null, shadowOf(webView).getLastAdditionalHttpHeaders());
    }

    @Test
    public void findLoadsWithoutCookie() {
        // The password changes after login, so the find page gets no cookie but must still open
        // the mall entrance.
        login("13700000004", "secret1");
        ShopStubServer.addUser("13700000004", "changed");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_find).performClick();
        waitFor("find", () -> main.findViewById(R.id.wv_find_fragment) != null);
        WebView webView = main.findViewById(R.id.wv_find_fragment);
        waitFor("school mall", () -> lastUrl(webView).startsWith("http://www.mall.example/m/user/entrance?code="));
    }

    @Test
    public void helpGroupsOpenTheQuestionsDetail() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_help).performClick();
        waitFor("help", () -> main.findViewById(R.id.elv_help_fragment) != null);
        ExpandableListView help = main.findViewById(R.id.elv_help_fragment);
        assertEquals(8, help.getExpandableListAdapter().getGroupCount());
        help.expandGroup(1);
        // With group 0 collapsed and group 1 expanded, flat positions run 0 for group 0, 1 for
        // group 1 and 2 onwards for its children, so position 4 is child 2 of group 1, the extras
        // the detail intent must carry.
        help.performItemClick(null, 4, 0);
        Intent detail = waitForStarted(HelpDetailActivity.class);
        assertEquals(1, detail.getIntExtra("group", -1));
        assertEquals(2, detail.getIntExtra("child", -1));
    }

    @Test
    public void helpDetailShowsTheGroupScrolledToTheQuestion() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), HelpDetailActivity.class)
                .putExtra("group", 1).putExtra("child", 2);
        HelpDetailActivity page = start(HelpDetailActivity.class, detail);
        ViewGroup list = page.findViewById(R.id.rv_help_detail);
        // The list's only child is the column of rows; waiting for a height as well makes sure
        // layout ran, which is when the requested scroll is applied.
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        waitFor("rows laid out", () -> rows.getChildCount() == 5 && list.getHeight() > 0);
        assertEquals("购物流程：", ((TextView) rows.getChildAt(0).findViewById(R.id.question_help_detail)).getText().toString());
        assertEquals(6, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.ll_help_detail)).getChildCount());
        // The view scrolls to row 2, the child index, but a ScrollView cannot scroll past its
        // content, hence the min: row top 600, rows 1000 high and list 800 high give min(600, 200)
        // = 200.
        assertEquals(Math.min(rows.getChildAt(2).getTop(), rows.getHeight() - list.getHeight()), list.getScrollY());
        assertTrue(list.getScrollY() > 0);
        // Binding one holder twice must replace, not append, the views in ll_help_detail: it still
        // has 6 children afterwards.
        HelpDetailActivity.HelpAdapter adapter = page.new HelpAdapter();
        android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(6, ((ViewGroup) holder.itemView.findViewById(R.id.ll_help_detail)).getChildCount());

        // The back control is found by its text in the decor view, and clicking it must finish the
        // page.
        View back = findText(page.getWindow().getDecorView(), "返回");
        back.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first search of the view tree for the first TextView, buttons included, whose text
     * equals the given string; contentEquals also matches styled CharSequence text. Returns null
     * when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A new MainActivity on each call, so the me tab is built from the login and certification
     * state at that moment.
     */
    private static MainActivity openMe() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_me).performClick();
        waitFor("me", () -> main.findViewById(R.id.lv_me_fragment) != null);
        return main;
    }

    @Test
    public void meShowsCertificationAndMenuAndQuits() {
        MainActivity loggedOut = openMe();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.fl_me_fragment).getVisibility());
        loggedOut.findViewById(R.id.bt_login_me_fragment).performClick();
        waitForStarted(LoginActivity.class);

        login("13700000003", "secret1");
        MainActivity main = openMe();
        assertEquals(View.GONE, main.findViewById(R.id.fl_me_fragment).getVisibility());
        assertEquals("13700000003", ((TextView) main.findViewById(R.id.phone_me_fragment)).getText().toString());
        TextView button = main.findViewById(R.id.bt_me_fragment);
        // The button text arrives asynchronously, so the test waits for it before checking the
        // uncertified text and icon, and the button must then open the certification page.
        waitFor("status", () -> "立即认证".contentEquals(button.getText()));
        assertEquals("未认证", ((TextView) main.findViewById(R.id.status_tv_me_fragment)).getText().toString());
        assertEquals(R.mipmap.icon_status, shadowOf(((android.widget.ImageView) main.findViewById(R.id.status_me_fragment))
                .getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals("/m/user/certification", waitForStarted(WebActivity.class).getStringExtra("url"));

        ListView menu = main.findViewById(R.id.lv_me_fragment);
        // Menu positions paired with the URL each must open in WebActivity.
        String[][] rows = {{"1", "/m/center/trade"}, {"3", "/m/center/bill"}, {"5", "/m/center/person"},
                {"6", "/m/panel/safe"}, {"7", "/m/panel/message"}, {"9", "/m/panel/setting"}};
        for (String[] row : rows) {
            menu.performItemClick(null, Integer.parseInt(row[0]), 0);
            assertEquals(row[1], waitForStarted(WebActivity.class).getStringExtra("url"));
        }
        // Laying the menu out 100 pixels high forces it to scroll, twelve 40 pixel steps down and
        // twelve back; no assertion follows, so the loop only has to run without an exception.
        menu.layout(0, 0, menu.getWidth(), 100);
        for (int step = 0; step < 24; step++) {
            menu.scrollListBy(step < 12 ? 40 : -40);
        }

        // Once the phone is marked certified on the server, a fresh me tab must show the certified
        // text and a button to the personal info page.
        ShopStubServer.setCertified("13700000003", "1");
        MainActivity certified = openMe();
        TextView button2 = certified.findViewById(R.id.bt_me_fragment);
        waitFor("certified", () -> "我的资料".contentEquals(button2.getText()));
        assertEquals("已经认证", ((TextView) certified.findViewById(R.id.status_tv_me_fragment)).getText().toString());
        button2.performClick();
        assertEquals("/m/center/personinfo", waitForStarted(WebActivity.class).getStringExtra("url"));

        // Quitting opens LoginActivity, finishes the main screen and clears LoginState.loggedIn.
        certified.findViewById(R.id.quit_me_fragment).performClick();
        waitForStarted(LoginActivity.class);
        assertTrue(certified.isFinishing());
        assertEquals(false, LoginState.loggedIn);
    }

    @Test
    public void meScreensShowTheirTitleAndPage() {
        Object[][] screens = {
                {MeBillActivity.class, "我的账单", "/m/center/bill"},
                {MeCenterActivity.class, "个人中心", "/m/center/person"},
                {MeCenterNewsActivity.class, "消息中心", "/m/panel/message"},
                {MeCenterSafeActivity.class, "安全中心", "/m/panel/safe"},
                {MeOrdersActivity.class, "我的订单", "/m/center/trade"},
                {MeSchoolActivity.class, "校园中心", "/m/goods/backschoolmall"},
                {MeSettingActivity.class, "设置", "/m/panel/setting"},
        };
        for (Object[] screen : screens) {
            Activity activity = start(((Class<?>) screen[0]).asSubclass(Activity.class));
            assertEquals(screen[1], ((TextView) activity.findViewById(R.id.title)).getText().toString());
            // Child 0 of the fl container is a loading pager; its fourth child, the success view,
            // is a WebView that must load the https shop URL for the path while child 0 stays
            // hidden.
            FrameLayout pager = (FrameLayout) ((ViewGroup) activity.findViewById(R.id.fl)).getChildAt(0);
            waitFor("page of " + screen[1], () -> pager.getChildCount() == 4 && pager.getChildAt(3).isShown());
            assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
            assertEquals("https://www.shop.example" + screen[2], lastUrl((WebView) pager.getChildAt(3)));
            activity.findViewById(R.id.back).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void demoShowsItsLayout() {
        Activity demo = start(DemoActivity.class);
        assertTrue(findText(demo.getWindow().getDecorView(), "Demo") != null);
    }
}
