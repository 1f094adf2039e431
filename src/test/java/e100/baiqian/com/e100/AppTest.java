/*
 * Base for the app's Robolectric tests. Before each test it starts ShopStubServer, marks it up,
 * resets static fields the app keeps, and collects uncaught thread exceptions so the test fails
 * afterwards. The static helpers start activities and wait by pumping the main looper alongside
 * real time.
 */
package e100.baiqian.com.e100;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.domain.Loginer;
import e100.baiqian.com.e100.help.ActivityStack;
import e100.baiqian.com.e100.help.LoginState;
import shopstub.ShopStubServer;

/** Shared set-up for the app's tests: the shop stand-in running, static state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Written by whichever thread crashes and read by the test thread, hence a copy-on-write list.
     */
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startShop() throws Exception {
        crashes.clear();
        // Replaced on every test; it only sees exceptions that reach the default handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            crashes.add(e);
            e.printStackTrace();
        });
        ShopStubServer.start();
        ShopStubServer.setDown(false);
        // Statics outlive a test in the shared JVM, so each is reset here before the next test
        // uses it.
        BaseVolley.mRequestQueue = null;
        LoginState.loginer = new Loginer();
        LoginState.loggedIn = false;
        ActivityStack.exiting = false;
    }

    @After
    public void noThreadCrashed() {
        if (!crashes.isEmpty()) {
            // Only the first crash becomes the failure cause; every crash was already printed.
            throw new AssertionError("a background thread crashed", crashes.get(0));
        }
    }

    /** The live threads whose class name starts with the given prefix. */
    public static Set<Thread> threads(String classPrefix) {
        // Matches the Thread object's class name, not the thread's name, so plain java.lang.Thread
        // instances match only a java.lang prefix.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith(classPrefix)).collect(Collectors.toSet());
    }

    /** Fails unless each of these threads, other than the earlier ones, ends within 3 s. */
    public static void assertStopped(Set<Thread> threads, Set<Thread> earlier) throws InterruptedException {
        // earlier is a snapshot taken before the action; each new thread gets up to 3 s, so
        // several slow threads add up.
        for (Thread thread : threads) {
            if (!earlier.contains(thread)) {
                thread.join(3000);
                if (thread.isAlive()) {
                    throw new AssertionError(thread.getClass().getName() + " still runs");
                }
            }
        }
    }

    /** Runs the main looper (and real time) until the condition holds, or fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        // A condition that is already true returns at once; each pass runs 10 ms of main-looper
        // time, then sleeps 5 ms so background threads make real progress.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        // Only the latest toast is compared, so a match that another toast replaces is missed;
        // reset stops the next wait from matching this one.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent waitForStarted(Class<?> activity) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitFor("start of " + activity.getSimpleName(), () -> {
            // Each call removes one started intent, so starts of other activities are discarded
            // while waiting.
            Intent next = app.getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(activity.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts an activity the way the system does, with the given intent. */
    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup runs the activity through create, start and resume, so its view tree exists on
        // return.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static void login(String phone, String password) {
        // Marks the user logged in directly, skipping the login screen and its request.
        ShopStubServer.addUser(phone, password);
        LoginState.loginer.name = phone;
        LoginState.loginer.pwd = password;
        LoginState.loggedIn = true;
    }
}
