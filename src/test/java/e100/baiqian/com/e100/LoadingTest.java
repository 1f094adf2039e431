/*
 * Robolectric tests for the two loading pagers and for CookieJsonRequest. The pagers keep their
 * state views as children by index: child 0 shows before a load, child 1 is the error view, child
 * 2 the empty view, and the success view is added lazily as child 3. So the tests check visibility
 * by index and wait for four children before reading the success view. CountingPager and
 * ListFragment replace real loading with a result the test sets.
 */
package e100.baiqian.com.e100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.base.BaseLoadFragment;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.base.LoadingPager;
import e100.baiqian.com.e100.base.LoadingPager01;
import e100.baiqian.com.e100.network.CookieJsonRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Jobs 19 and 20: the loading pagers and CookieJsonRequest. */
public class LoadingTest extends AppTest {
    /**
     * Replaces loading with a fixed outcome: each initData call is counted and reports the state
     * held in result.
     */
    static class CountingPager extends LoadingPager01 {
        volatile int loads;
        volatile int result = STATE_ERROR;

        CountingPager() {
            super(BaseApplication.getContext());
        }

        @Override
        protected void initData() {
            loads++;
            mCurState = result;
            // The refresh is posted to the main looper so the view change runs on the UI thread
            // whichever thread called initData.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::refreshUIByState);
        }

        @Override
        protected View initSuccessView() {
            return new TextView(getContext());
        }
    }

    @Test
    public void loadingPager01ShowsStatesAndRetries() {
        CountingPager pager = new CountingPager();
        assertEquals(View.VISIBLE, pager.getChildAt(0).getVisibility());
        pager.triggerLoadData();
        waitFor("error view", () -> pager.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());

        // Switched before the retry click so the second initData reports success and the success
        // view gets created.
        pager.result = LoadingPager01.STATE_SUCCESS;
        pager.findViewById(R.id.error_btn_retry).performClick();
        waitFor("success view", () -> pager.getChildCount() == 4 && pager.getChildAt(3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pager.getChildAt(1).getVisibility());
        // A load after success is expected to skip initData: loads stays 2, one from the first
        // trigger and one from the retry.
        pager.triggerLoadData();
        assertEquals(2, pager.loads);
    }

    @Test
    public void loadingPager01CachesByUrl() {
        CountingPager pager = new CountingPager();
        File cache = BaseApplication.getContext().getCacheDir();
        // File names come from the query values: pid=12345&path=abc gives 12345abc.txt and
        // id=67890 gives 67890.txt. Reading drops line breaks, so line1\nline2 comes back as
        // line1line2.
        pager.writeToLoacl("http://x/list?pid=12345&path=abc", "line1\nline2");
        assertTrue(new File(cache, "12345abc.txt").exists());
        assertEquals("line1line2", pager.readByLocal("http://x/list?pid=12345&path=abc"));
        pager.writeToLoacl("http://x/item?id=67890", "item");
        assertTrue(new File(cache, "67890.txt").exists());
        assertEquals("item", pager.readByLocal("http://x/item?id=67890"));
        // An id never written reads as null, and so does id=12 even after it was written.
        assertNull(pager.readByLocal("http://x/item?id=55555"));
        pager.writeToLoacl("http://x/item?id=12", "short");
        assertNull(pager.readByLocal("http://x/item?id=12"));
    }

    /**
     * data is read on every load, so the test can swap it before a retry and get a new state from
     * checkState.
     */
    public static class ListFragment extends BaseLoadFragment {
        Object data = new ArrayList<>();

        @Override
        protected LoadingPager.LoadedResult initData() {
            return checkState(data);
        }

        @Override
        protected View initSuccessView() {
            return new TextView(BaseApplication.getContext());
        }
    }

    @Test
    public void baseLoadFragmentShowsTheStateOfItsData() {
        ListFragment fragment = new ListFragment();
        // Null and an empty map give EMPTY, while an empty string and a non-empty map give
        // SUCCESS.
        assertEquals(LoadingPager.LoadedResult.EMPTY, fragment.checkState(null));
        assertEquals(LoadingPager.LoadedResult.EMPTY, fragment.checkState(new HashMap<>()));
        assertEquals(LoadingPager.LoadedResult.SUCCESS, fragment.checkState(""));
        assertEquals(LoadingPager.LoadedResult.SUCCESS, fragment.checkState(Collections.singletonMap("k", "v")));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // getLoadingPager stays null until the attached fragment builds its pager, so it is
        // checked first; the initial empty list must bring up child 2.
        waitFor("empty view", () -> fragment.getLoadingPager() != null
                && fragment.getLoadingPager().getChildAt(2).getVisibility() == View.VISIBLE);

        fragment.data = Collections.singletonList("goods");
        LoadingPager pager = fragment.getLoadingPager();
        // The retry button sits inside child 1 though the empty view is the one showing; with a
        // one-item list the click must bring up the success view.
        pager.getChildAt(1).findViewById(R.id.error_btn_retry).performClick();
        waitFor("success view", () -> pager.getChildCount() == 4 && pager.getChildAt(3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pager.getChildAt(2).getVisibility());
    }

    @Test
    public void cookieJsonRequestReturnsTheServersCookie() throws Exception {
        shopstub.ShopStubServer.addUser("13600000001", "secret1");
        Map<String, String> params = new HashMap<>();
        params.put("Tel", "13600000001");
        params.put("Password", "secret1");
        params.put("url", "/m/center/bill");
        // One-element arrays let the lambdas hand back the reply; the error listeners do nothing,
        // so a failed request only shows as a wait that never sees a reply.
        JSONObject[] reply = new JSONObject[1];
        CookieJsonRequest request = new CookieJsonRequest("https://www.shop.example/m/user/entrance",
                response -> reply[0] = response, error -> { }, params);
        request.setCookie("SID=old");
        assertEquals("SID=old", request.getHeaders().get("Cookie"));
        BaseVolley.getRequestQueue().add(request);
        waitFor("reply", () -> reply[0] != null);
        assertTrue(reply[0].getBoolean("status"));
        assertTrue(reply[0].getString("Cookie").matches("SID=[0-9a-f]+"));

        JSONObject[] plain = new JSONObject[1];
        BaseVolley.getRequestQueue().add(new CookieJsonRequest("https://www.shop.example/appapi/user/login",
                response -> plain[0] = response, error -> { }, params));
        waitFor("reply without cookie", () -> plain[0] != null);
        assertFalse(plain[0].getBoolean("status"));
        assertFalse(plain[0].has("Cookie"));
    }
}
