/*
 * Checks where ZeroActivity leads: guide pages on first entry, login once is_first_enter is false,
 * main with saved credentials, and nowhere while ActivityStack.exiting is set. It then checks the
 * guide pager's skip image.
 */
package e100.baiqian.com.e100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import e100.baiqian.com.e100.activity.LoginActivity;
import e100.baiqian.com.e100.activity.SplashActivity;
import e100.baiqian.com.e100.activity.ZeroActivity;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.help.ActivityStack;
import e100.baiqian.com.e100.help.LoginState;
import e100.baiqian.com.e100.utils.SPUtils;
import shopstub.ShopStubServer;

/** Jobs 1 and 2: the launch screen and the guide pages. */
public class LaunchTest extends AppTest {
    @Test
    public void launchGoesToGuidePagesFirstThenLogin() {
        // is_first_enter has not been written in this test, so the first start opens the guide.
        start(ZeroActivity.class);
        waitForStarted(SplashActivity.class);

        SPUtils.putBoolean(BaseApplication.getContext(), "is_first_enter", false);
        start(ZeroActivity.class);
        waitForStarted(LoginActivity.class);
    }

    @Test
    public void launchWhileExitingOpensNothing() throws InterruptedException {
        // After the launch finishes, 2.5 s of real time plus an idle main looper let any delayed
        // start fire; the null intent shows none did.
        ActivityStack.exiting = true;
        assertTrue(start(ZeroActivity.class).isFinishing());
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void savedCredentialsLogInAndOpenMain() {
        ShopStubServer.addUser("13800000001", "secret1");
        // Writes the saved login straight into the "spfile" preferences; mode 0 is MODE_PRIVATE.
        android.content.SharedPreferences.Editor sp = BaseApplication.getContext()
                .getSharedPreferences("spfile", 0).edit();
        sp.putBoolean("is_auto_login", true).putString("login_name", "13800000001")
                .putString("login_pwd", "secret1").commit();
        start(ZeroActivity.class);
        waitForStarted(MainActivity.class);
        assertTrue(LoginState.loggedIn);
        assertEquals("13800000001", LoginState.loginer.name);
    }

    @Test
    public void guidePagesShowSkipOnLastPageOnly() {
        SplashActivity splash = start(SplashActivity.class);
        android.support.v4.view.ViewPager pager = splash.findViewById(R.id.vp_splash_activity);
        ImageView skip = splash.findViewById(R.id.iv_splash_activity);
        // There are five pages, indexes 0 to 4. On page 3 isShown is false for the skip image,
        // while page 4 must set it VISIBLE itself.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertFalse(skip.isShown());
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        waitForStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());
        // getBoolean defaults to true here, so false proves the skip click wrote the flag.
        assertFalse(SPUtils.getBoolean(BaseApplication.getContext(), "is_first_enter", true));
    }
}
