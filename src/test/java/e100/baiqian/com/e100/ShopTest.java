/*
 * Robolectric tests for the main screen and the shopping pages, run against ShopStubServer, whose
 * setDown switch makes requests fail so error views, retries and toasts can be checked. Each test
 * waits for data, reads texts and child counts by view id, clicks, and checks the extras of the
 * intent that the click starts. Two tests also collect threads by a class-name prefix before a
 * screen starts and after it goes away, and pass both sets to assertStopped.
 */
package e100.baiqian.com.e100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import e100.baiqian.com.e100.activity.CategoryActivity;
import e100.baiqian.com.e100.activity.FirstMoreActivity;
import e100.baiqian.com.e100.activity.MoreActivity;
import e100.baiqian.com.e100.activity.SearchActivity;
import e100.baiqian.com.e100.activity.WebActivity;
import shopstub.ShopStubServer;

/** Jobs 6 to 11: the main screen, home, search, category and more pages. */
public class ShopTest extends AppTest {
    /**
     * Prefixes passed to threads(); the one ending in $ names nested classes of HomeFragment.
     */
    private static final String HOME_THREAD = "e100.baiqian.com.e100.home.HomeFragment$";
    private static final String MORE_THREAD = "e100.baiqian.com.e100.activity.MoreAutoSwitchThread";

    /**
     * Throws if the id is missing under root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannersAndGoodsAndOpensPages() {
        MainActivity main = start(MainActivity.class);
        View home = main.findViewById(R.id.fl_main);
        // Goods fill in after the load, so the wait watches the first phone's name before the
        // other fields are read.
        waitFor("goods", () -> text(home, R.id.tv_name_phone1_first_fragment).length() > 0);
        assertEquals("小米手机 5", text(home, R.id.tv_name_phone1_first_fragment));
        assertEquals("￥ 1999", text(home, R.id.tv_price_phone1_first_fragment));
        assertEquals("￥ 166", text(home, R.id.tv_free_phone1_first_fragment));
        assertEquals("卡西欧 手表", text(home, R.id.tv_name_more3_first_fragment));
        assertEquals(View.GONE, home.findViewById(R.id.loading_first_fragment).getVisibility());
        // The dot row must reach three children, and the banner pager must then move past item 0
        // with no touch from the test.
        waitFor("banner dots", () -> ((android.view.ViewGroup) home.findViewById(R.id.ll_dot_first_fragment)).getChildCount() == 3);
        android.support.v4.view.ViewPager banner = home.findViewById(R.id.vp_first_fragment);
        assertTrue(banner.getChildCount() > 0);
        waitFor("banner auto-scroll", () -> banner.getCurrentItem() > 0);

        // iv_pc2 must open goods id 202, rl_photo CategoryActivity with typeid 3, rl_more
        // FirstMoreActivity and fl_more MoreActivity with typeid 4.
        home.findViewById(R.id.iv_pc2_first_fragment).performClick();
        assertEquals("/m/goods/detail?id=202", waitForStarted(WebActivity.class).getStringExtra("url"));
        home.findViewById(R.id.rl_photo_first_fragment).performClick();
        assertEquals("3", waitForStarted(CategoryActivity.class).getStringExtra("typeid"));
        home.findViewById(R.id.rl_more_first_fragment).performClick();
        waitForStarted(FirstMoreActivity.class);
        home.findViewById(R.id.fl_more_first_fragment).performClick();
        assertEquals("4", waitForStarted(MoreActivity.class).getStringExtra("typeid"));

        // An empty field only shows a toast; the spaces around the next word are trimmed before it
        // goes into the word extra.
        home.findViewById(R.id.iv_search_first_fragment).performClick();
        waitForToast("搜索内容不能为空");
        ((EditText) home.findViewById(R.id.et_search_first_fragment)).setText(" 手机 ");
        home.findViewById(R.id.iv_search_first_fragment).performClick();
        assertEquals("手机", waitForStarted(SearchActivity.class).getStringExtra("word"));
    }

    @Test
    public void homeShowsErrorViewAndRetriesAndRefusesGoodsClicks() {
        ShopStubServer.setDown(true);
        MainActivity main = start(MainActivity.class);
        View home = main.findViewById(R.id.fl_main);
        waitFor("error view", () -> home.findViewById(R.id.error_first_fragment).getVisibility() == View.VISIBLE);
        // With the server down the error view shows, and clicking a goods image gives a toast
        // instead of opening a page.
        home.findViewById(R.id.iv_phone1_first_fragment).performClick();
        waitForToast("数据异常，请刷新");

        ShopStubServer.setDown(false);
        // A retry after the server is back must load goods and hide the error view.
        home.findViewById(R.id.error_btn_retry).performClick();
        waitFor("goods", () -> text(home, R.id.tv_name_phone1_first_fragment).length() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.error_first_fragment).getVisibility());
    }

    @Test
    public void mainTabsSwitchFragments() throws InterruptedException {
        // Captured before the activity starts, then handed to assertStopped with the set taken
        // after leaving the home tab.
        Set<Thread> earlier = threads(HOME_THREAD);
        MainActivity main = start(MainActivity.class);
        assertTrue(main.findViewById(R.id.vp_first_fragment) != null);
        waitFor("banners", () -> ((android.view.ViewGroup) main.findViewById(R.id.ll_dot_first_fragment)).getChildCount() == 3);
        main.findViewById(R.id.tab_find).performClick();
        waitFor("find", () -> main.findViewById(R.id.srl_fragment_find) != null);
        assertStopped(threads(HOME_THREAD), earlier);
        main.findViewById(R.id.tab_help).performClick();
        waitFor("help", () -> main.findViewById(R.id.elv_help_fragment) != null);
        main.findViewById(R.id.tab_me).performClick();
        waitFor("me", () -> main.findViewById(R.id.lv_me_fragment) != null);
        main.findViewById(R.id.tab_home).performClick();
        waitFor("home", () -> main.findViewById(R.id.vp_first_fragment) != null);
    }

    private static Intent intent(Class<?> activity, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra(key, value);
    }

    @Test
    public void searchListsResultsSortsAndOpensDetails() {
        SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class, "word", "手机"));
        waitFor("results", () -> text(search.getWindow().getDecorView(), R.id.tv_number_search_activity).length() > 0);
        assertEquals("搜索\"手机\"共有4件商品", text(search.getWindow().getDecorView(), R.id.tv_number_search_activity));

        search.findViewById(R.id.price_search_activity).performClick();
        // Sorting by price reloads, so the wait needs both the progress bar hidden and the new
        // first row, whose click must open goods 103.
        waitFor("price order", () -> search.findViewById(R.id.pb_search_activity).getVisibility() == View.GONE
                && firstRowName(search).equals("魅族 MX6 手机"));
        firstRow(search).performClick();
        assertEquals("/m/goods/detail?id=103", waitForStarted(WebActivity.class).getStringExtra("url"));

        ((EditText) search.findViewById(R.id.et_search_search_activity)).setText("电脑");
        search.findViewById(R.id.iv_search_search_activity).performClick();
        waitFor("new search", () -> text(search.getWindow().getDecorView(), R.id.tv_number_search_activity)
                .equals("搜索\"电脑\"共有3件商品"));

        ((EditText) search.findViewById(R.id.et_search_search_activity)).setText("");
        search.findViewById(R.id.iv_search_search_activity).performClick();
        waitForToast("搜索内容部能为空");
        // With the server down the zh sort option must report an access error through a toast.
        ShopStubServer.setDown(true);
        search.findViewById(R.id.zh_search_activity).performClick();
        waitForToast("访问出错，请重试");
    }

    /**
     * Measuring the list makes the RecyclerView build its rows, since it reads the adapter only in
     * onMeasure; its child 0 is the column of rows. Returns null while no rows exist.
     */
    private static View firstRow(android.app.Activity activity) {
        android.view.ViewGroup list = activity.findViewById(R.id.rv_search_activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        android.view.ViewGroup column = (android.view.ViewGroup) list.getChildAt(0);
        return column.getChildCount() == 0 ? null : column.getChildAt(0);
    }

    /**
     * An empty string when there are no rows yet, so wait predicates can call equals while
     * polling.
     */
    private static String firstRowName(android.app.Activity activity) {
        View row = firstRow(activity);
        return row == null ? "" : text(row, R.id.name_item_search_activity);
    }

    @Test
    public void categoryListsGoodsOfItsType() {
        CategoryActivity category = start(CategoryActivity.class, intent(CategoryActivity.class, "typeid", "2"));
        // The same goods must be first both before and after the price sort, and it opens goods
        // 201.
        waitFor("goods", () -> firstRowName(category).equals("联想小新 笔记本电脑"));
        category.findViewById(R.id.price_search_activity).performClick();
        waitFor("price order", () -> category.findViewById(R.id.pb_search_activity).getVisibility() == View.GONE
                && firstRowName(category).equals("联想小新 笔记本电脑"));
        firstRow(category).performClick();
        assertEquals("/m/goods/detail?id=201", waitForStarted(WebActivity.class).getStringExtra("url"));

        // Without a typeid extra the activity finishes itself.
        assertTrue(start(CategoryActivity.class).isFinishing());
    }

    @Test
    public void moreShowsHotGoodsBannerAndRetries() throws InterruptedException {
        Set<Thread> earlier = threads(MORE_THREAD);
        ShopStubServer.setDown(true);
        // Built through a controller so the test can destroy the activity itself and then check
        // its threads.
        ActivityController<MoreActivity> controller =
                Robolectric.buildActivity(MoreActivity.class, intent(MoreActivity.class, "typeid", "1")).setup();
        MoreActivity more = controller.get();
        waitFor("error view", () -> more.findViewById(R.id.error_more_activity).getVisibility() == View.VISIBLE);
        ShopStubServer.setDown(false);
        more.findViewById(R.id.error_btn_retry_more_activity).performClick();
        waitFor("goods", () -> more.findViewById(R.id.loading_more_activity).getVisibility() == View.GONE);
        android.widget.ListView list = more.findViewById(R.id.lv_more_activity);
        android.widget.GridView grid = more.findViewById(R.id.gv_more_activity);
        // After the retry: two list items, two grid items and three banner dots; the banner must
        // then switch to item 1 by itself.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) more.findViewById(R.id.ll_dot_item_0_more_activity)).getChildCount());

        android.support.v4.view.ViewPager banner = more.findViewById(R.id.vp_item_0_more_activity);
        waitFor("banner switch", () -> banner.getCurrentItem() == 1);

        // List position 1 opens goods 102 and grid position 0 opens goods 103.
        list.performItemClick(null, 1, 0);
        assertEquals("/m/goods/detail?id=102", waitForStarted(WebActivity.class).getStringExtra("url"));
        grid.performItemClick(null, 0, 0);
        assertEquals("/m/goods/detail?id=103", waitForStarted(WebActivity.class).getStringExtra("url"));
        controller.destroy();
        assertStopped(threads(MORE_THREAD), earlier);
    }

    @Test
    public void firstMoreOpensCategoriesAndSearch() {
        FirstMoreActivity first = start(FirstMoreActivity.class);
        android.widget.GridView grid = first.findViewById(R.id.gv_first_more);
        assertEquals(4, grid.getAdapter().getCount());
        // Grid position i must open CategoryActivity with typeid i + 1, so position 0 gives 1 and
        // position 3 gives 4.
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, 0);
            assertEquals(String.valueOf(i + 1), waitForStarted(CategoryActivity.class).getStringExtra("typeid"));
        }
        first.findViewById(R.id.iv_search_first_more).performClick();
        waitForToast("搜索内容不能为空");
        ((EditText) first.findViewById(R.id.et_search_first_more)).setText("耳机");
        first.findViewById(R.id.iv_search_first_more).performClick();
        assertEquals("耳机", waitForStarted(SearchActivity.class).getStringExtra("word"));
    }
}
