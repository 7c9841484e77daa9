/*
 * Checks where each launch of the app lands: the splash screen's offline error and its retry, the
 * login screen, Home after skipping login, and MainActivity on later launches. Every test drives
 * the app through an AppDriver in a Robolectric sandbox sized as a 360x640 dp xhdpi screen. Each
 * test reads the screen as text from screen(), where each line is an id name followed by a quoted
 * text. That text is passed as the assertion message, so a failed check prints the whole screen.
 * tearDown stops each test's own shop server and app.
 */
package in.fennolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.activities.SplashActivity;
import in.fennolix.android.driver.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first launch (version check, offline retry), skipping login to Home, and the launch after that. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppDriver.FinishAffinity.class)
public class StartJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver, server
     * and activity stack.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // Closes every activity and service and stops the shop server, so nothing started by one
        // test is still running in the next.
        driver.stop();
    }

    @Test
    public void firstLaunchOfflineRetriesUntilTheServerAnswersThenOpensLogin() {
        // The server is stopped before the first screen is created, so the splash screen's first
        // request already fails.
        driver.startOffline();
        String screen = driver.screen();
        assertTrue(screen, driver.activity() instanceof SplashActivity);
        assertTrue(screen, screen.contains("txterror \"You seems to be offline\""));
        assertTrue(screen, screen.contains("txtRetry \"Retry\""));

        // The server is still down, so the retry fails again and the splash screen stays with its
        // error.
        driver.step("tap Retry");
        screen = driver.screen();
        assertTrue(screen, driver.activity() instanceof SplashActivity);
        assertTrue(screen, screen.contains("You seems to be offline"));

        // serverUp starts the server again on the port the app already calls, so the next retry
        // reaches it.
        driver.serverUp();
        driver.step("tap Retry");
        screen = driver.screen();
        assertTrue(screen, driver.activity() instanceof Login);
        assertTrue(screen, screen.contains("txtSkipLogin \"Skip login\""));
    }

    @Test
    public void skipLoginShowsHomeWithTheServersBannersCategoriesAndSections() {
        driver.start();
        assertTrue(driver.screen(), driver.activity() instanceof Login);

        driver.step("tap Skip login");
        String screen = driver.screen();
        assertTrue(screen, screen.startsWith("== MainActivity | fragment Home"));
        assertEquals(5, ((ViewPager) driver.find("pager")).getAdapter().getCount());
        assertNotNull(screen, driver.find("banner"));
        assertTrue(screen, screen.contains("headline \"Free delivery on orders above Rs 500\""));
        // The category name goes in front of the message, so a failure shows which of the five was
        // missing.
        for (String category : new String[] {"Starters", "Main Course", "Breads", "Desserts", "Beverages"}) {
            assertTrue(category + "\n" + screen, screen.contains("txtsubcategory \"" + category + "\""));
        }
        assertTrue(screen, screen.contains("title_tv \"Chef's Specials\""));
        assertTrue(screen, screen.contains("title_tv \"Festive Feast\""));
        assertTrue(screen, screen.contains("productName \"Paneer Tikka\""));
    }

    @Test
    public void launchAfterSkippingGoesStraightToMain() {
        driver.start();
        driver.step("tap Skip login");
        // relaunch closes every activity and starts SplashActivity again in the same sandbox.
        // Whatever skipping login left in app data is still there for the second launch.
        driver.relaunch();
        String screen = driver.screen();
        assertTrue(screen, driver.activity() instanceof MainActivity);
        assertTrue(screen, screen.contains("txtsubcategory \"Starters\""));
        // Neither the login screen's skip button nor an update prompt may show on the second
        // launch.
        assertFalse(screen, screen.contains("Skip login"));
        assertFalse(screen, screen.contains("Update available"));
    }

    @Test
    public void launchOfASignedInUserGoesToMain() {
        driver.start();
        driver.step("type phone 9876543210");
        driver.step("type password demo123");
        // Signs in through the login form with a phone and password. The relaunch that follows
        // must then bypass login.
        driver.step("tap Sign in");
        driver.relaunch();
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
    }

    @Test
    public void firstLaunchFromANotificationSkipsLogin() {
        // A launcher intent that also carries a notification's extras (type, openid, name). Even
        // on a first launch, the splash screen must then hand over to MainActivity instead of
        // Login.
        driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("in.fennolix.android", SplashActivity.class.getName())
                .putExtra("type", "category").putExtra("openid", "1").putExtra("name", "Starters"));
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
    }
}
