package e100.baiqian.com.e100;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import e100.baiqian.com.e100.activity.LoginActivity;
import e100.baiqian.com.e100.activity.SplashActivity;
import e100.baiqian.com.e100.activity.ZeroActivity;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.utils.SPUtils;

public class LaunchTest extends AppTest {
    @Test
    public void firstStartOpensGuidePagesAfterTwoSeconds() {
        Robolectric.buildActivity(ZeroActivity.class).setup();
        assertNotNull(waitForStarted(SplashActivity.class));
    }

    @Test
    public void laterStartOpensLogin() {
        SPUtils.putBoolean(BaseApplication.getContext(), "is_first_enter", false);
        Robolectric.buildActivity(ZeroActivity.class).setup();
        assertNotNull(waitForStarted(LoginActivity.class));
    }
}
