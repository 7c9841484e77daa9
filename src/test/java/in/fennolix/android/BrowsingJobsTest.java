/*
 * Drives the whole app under Robolectric through AppDriver, which starts activities, runs text
 * steps such as "tap", "type", "scroll", "wait", "back" and "server down", renders the current
 * screen as text, and lists the shop server's calls as strings like "home page=1". Each job test
 * starts from guest() or signIn(), steps through one screen, and checks both the rendered text and
 * those calls. The rule tests often call seed() first, so that the server starts from a changed
 * copy of its data. tearDown stops the driver and clears every system property a test may set, so
 * seeds and version settings can't leak into the next test.
 */
package in.fennolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.activities.MapViewActivity;
import in.fennolix.android.driver.AppDriver;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Home, the categories tab, product lists, offers, search, product detail and reviews, the drawer
 * items that leave the app, notifications and links, and update prompts; then the paging, retry, filter, expired
 * offer and empty search rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppDriver.FinishAffinity.class)
public class BrowsingJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();
    /** A review long enough that four of them fill the reviews dialog, so that it can be scrolled. */
    private static final String LONG = new String(new char[12]).replace("\0", "Crisp outside, soft inside.\\n");

    @After
    public void tearDown() {
        driver.stop();
        System.clearProperty("shop.seed");
        System.clearProperty("shop.force_version");
        System.clearProperty("shop.recommended_version");
    }

    // ---- jobs ----

    @Test
    public void homeSlidesItsBannersOpensWhatTheyPointToAndPagesAndRefreshesTheFeed() throws Exception {
        // Home's first page shows the offer banner headline, the recommended sections, an offer
        // with a countdown and the category strip.
        String screen = guest();
        has(screen, "headline \"Free delivery on orders above Rs 500\"", "title_tv \"Chef's Specials\"",
                "title_tv \"Festive Feast\"", "timer \"ends in 47h", "title_tv \"Starters\"");
        // The timer line is captured now so that it can be compared after time has passed.
        String timer = line(screen, "timer");
        // The real sleep lets wall-clock time pass as well as the driver's wait, so the countdown
        // has a later value to show.
        Thread.sleep(1100);
        driver.step("wait 1000");
        assertFalse(timer, timer.equals(line(driver.screen(), "timer")));

        ViewPager pager = (ViewPager) driver.find("pager");
        // The seed gives Home five banners.
        assertEquals(5, pager.getAdapter().getCount());
        // After 4.6 s of waiting, the pager has slid from page 0 to page 1 on its own.
        driver.step("wait 4600");
        assertEquals(1, pager.getCurrentItem());
        shownBanner(pager).performClick();
        driver.settle();
        has(driver.screen(), "fragment ProductListFragment", "title \"Starters\"", "productName \"Egg Pakora\"");
        driver.step("back");
        // The pager is looked up again after back instead of reusing the earlier reference; the
        // banner now shown opens a product rather than a category.
        shownBanner((ViewPager) driver.find("pager")).performClick();
        driver.settle();
        has(driver.screen(), "fragment ProductDetail", "productName \"Chicken Biryani - Half\"");
        driver.step("back");

        has(go("tap Main Course"), "title \"Main Course\"", "productName \"Egg Curry\"");
        driver.step("back");
        has(go("tap banner"), "title \"Festive Feast\"", "productName \"Masala Chai\"");
        driver.step("back");
        has(go("tap viewall"), "title \"Chef's Specials\"", "productName \"Veg Biryani\"");
        driver.step("back");

        // Scrolling to the bottom loads the next page of Home, which adds the later sections.
        screen = go("scroll nestedScrollView");
        has(screen, "title_tv \"Quick Bites\"", "title_tv \"Main Course\"", "title_tv \"Weekend Treats\"");
        // A pull to refresh starts over: the last two calls are sliders and then page 1, and the
        // page 2 section Quick Bites is gone.
        screen = go("pull simpleSwipeRefreshLayout");
        has(screen, "title_tv \"Chef's Specials\"");
        assertFalse(screen, screen.contains("Quick Bites"));
        List<String> calls = driver.server().calls();
        assertEquals("home page=1", calls.get(calls.size() - 1));
        assertEquals("sliders", calls.get(calls.size() - 2));
    }

    @Test
    public void homeStorePanelCallsShowsMenuDistanceMapAndRestaurantDetails() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions, both providers and a fixed last-known location give Home a position to
        // measure the store's distance from.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(9.9816);
        here.setLongitude(76.2999);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        String screen = guest();
        has(screen, "distance \"6.6 km away\"", "phoneNo \"+914842000111\"");
        // The store panel's map link carries the store's coordinates and its phone number as the
        // label.
        has(go("tap distanceLayout"), "external: android.intent.action.VIEW http://maps.google.com/maps?q=loc:9.9312,76.2673 (+914842000111)");
        has(go("tap +914842000111"), "external: android.intent.action.DIAL tel:+914842000111");
        has(go("tap menu_layout"), "-- MenuBottomSheetDialog");
        driver.step("back");

        screen = go("tap View details");
        has(screen, "title \"About\"", "openingHours \"Open daily, 11:00 AM - 11:00 PM\"", "email \"hello@spicebowl.test\"",
                "website \"https://spicebowl.test\"", "description \"Spice Bowl Kitchen");
        // The About screen's image pager has four pages.
        assertEquals(4, ((ViewPager) driver.find("pager")).getAdapter().getCount());
        // The trailing newline checks that this link ends at the coordinates, with no label,
        // unlike the store panel's link.
        has(go("tap navigate"), "external: android.intent.action.VIEW http://maps.google.com/maps?q=loc:9.9312,76.2673\n");
        has(go("tap email"), "external: android.intent.action.SEND type=text/html", "android.intent.extra.EMAIL=[hello@spicebowl.test]",
                "android.intent.extra.SUBJECT=Feedback Of Fennolix");
        driver.step("tap viewMap");
        // The map screen receives the coordinates as string extras named "lat" and "long".
        assertTrue(driver.activity() instanceof MapViewActivity);
        assertEquals("9.9312", driver.activity().getIntent().getStringExtra("lat"));
        assertEquals("76.2673", driver.activity().getIntent().getStringExtra("long"));
        driver.step("back");
        assertTrue(driver.activity() instanceof MainActivity);
    }

    @Test
    public void categoriesTabListsTheCategoriesAndOpensOneWithItsSubcategoryStrip() {
        guest();
        String screen = go("tap categories");
        // The categories tab lists each category by name.
        has(screen, "fragment CategoriesListFragment", "txtsubcategory \"Starters\"", "txtsubcategory \"Beverages\"");
        screen = go("tap Beverages");
        has(screen, "title \"Beverages\"", "name \"Hot Drinks\"", "name \"Cold Drinks\"", "productName \"Masala Chai\"",
                "productName \"Fresh Lime Soda\"");
        screen = go("tap Cold Drinks");
        has(screen, "title \"Cold Drinks\"", "productName \"Cold Coffee\"", "productName \"Fresh Lime Soda\"");
        assertFalse(screen, screen.contains("Masala Chai"));
        // The subcategory list is fetched through the recommended-layout endpoint with the
        // subcategory's id, 52.
        assertTrue(driver.server().calls().contains("viewallrecomlayoutitems page=1 recom_id=52"));
    }

    @Test
    public void productListsOfEachTypeAsAGuestUseThePlainEndpoints() {
        guest();
        has(go("tap Starters"), "name \"Veg Starters\"", "productName \"Paneer Tikka\"");
        driver.step("back");
        has(go("tap viewall"), "title \"Chef's Specials\"");
        driver.step("back");
        has(go("tap banner"), "title \"Festive Feast\"");
        // Guests use the endpoints without the auth suffix, for the category, recommended-layout
        // and offer lists alike.
        assertTrue(driver.server().calls().containsAll(Arrays.asList("subcategory cat_id=1", "viewallcatitems cat_id=1 page=1",
                "viewallrecomlayoutitems page=1 recom_id=1", "viewallofferitems offer_id=1 page=1")));
    }

    @Test
    public void productListsOfEachTypeSignedInUseTheSignedInEndpoints() {
        signIn();
        has(go("tap Starters"), "name \"Veg Starters\"", "productName \"Egg Pakora\"");
        driver.step("back");
        has(go("tap viewall"), "title \"Chef's Specials\"");
        driver.step("back");
        has(go("tap banner"), "title \"Festive Feast\"");
        driver.step("back");
        // The category list opened again shows the Non-Veg Starters subcategory, whose own list
        // uses recommended-layout id 12.
        has(go("tap Starters"), "name \"Non-Veg Starters\"");
        has(go("tap Non-Veg Starters"), "title \"Non-Veg Starters\"", "productName \"Chicken 65\"", "productName \"Egg Pakora\"");
        // A signed-in user gets the same lists from the endpoints with the auth suffix.
        assertTrue(driver.server().calls().containsAll(Arrays.asList("viewallcatitemsauth cat_id=1 page=1",
                "viewallrecomlayoutitemsauth page=1 recom_id=1", "viewallofferitemsauth offer_id=1 page=1",
                "viewallrecomlayoutitemsauth page=1 recom_id=12")));
    }

    @Test
    public void offersTabShowsZonesWithCountdownsTheirProductsAndTheCoupons() {
        guest();
        String screen = go("tap offers");
        // Each offer zone shows its own countdown: the festive offer ends within 47 h and the
        // dessert offer within 119 h.
        has(screen, "fragment OfferListFragment", "postTitle \"20% off on festive favourites\"",
                "endtime \"Offer ends in 47h", "postTitle \"10% off on desserts and coolers\"", "endtime \"Offer ends in 119h");
        screen = go("tap See all coupons");
        has(screen, "-- ShowCouponDialog", "couponName \"WELCOME50\"", "couponDescription \"50% off up to Rs 100 on your first order\"",
                "couponName \"FEAST20\"");
        // The dialog must not list MONSOON30.
        assertFalse(screen, screen.contains("MONSOON30"));
        screen = go("tap viewdetails");
        has(screen, "Once per user.");
        driver.step("back");
        // The copy button puts the code on the clipboard, which clipboard() reads back.
        driver.step("tap copy");
        assertEquals("WELCOME50", clipboard());
        driver.step("back");
        screen = go("tap 10% off on desserts and coolers");
        has(screen, "fragment ProductListFragment", "title \"Weekend Treats\"", "productName \"Gulab Jamun\"",
                "productName \"Fresh Lime Soda\"");
    }

    @Test
    public void searchSuggestsRemembersAndFindsProductsFromTheToolbarAndTheFooter() {
        guest();
        // The toolbar search opens SearchResult with an empty field.
        has(go("tap searchTextView"), "fragment SearchResult", "search_edt [edit] \"\"");
        String screen = go("type search_edt bir");
        // Typing three letters is enough to get suggestions.
        has(screen, "txtsearchresult \"Chicken Biryani\"", "txtsearchresult \"Veg Biryani\"");
        screen = go("tap Veg Biryani");
        has(screen, "fragment SearchProducts", "title \"Veg Biryani\"", "productName \"Veg Biryani\"");
        driver.step("back");
        driver.step("back");

        has(go("tap categories"), "fragment CategoriesListFragment");
        screen = go("tap Search");
        // The footer's Search opens the same screen, which now remembers the suggestion tapped
        // earlier.
        has(screen, "fragment SearchResult", "Recent Searches", "Veg Biryani");
        driver.step("type search_edt naan");
        // Enter searches for the typed text itself, and the results title is that text.
        screen = go("enter search_edt");
        has(screen, "fragment SearchProducts", "title \"naan\"", "productName \"Butter Naan\"", "productName \"Garlic Naan\"");
        driver.step("back");
        // Clearing the field brings back the recent searches, now both of them.
        driver.step("type search_edt ");
        has(driver.screen(), "naan", "Veg Biryani");
        // An empty food_type means that no veg/non-veg filter was applied.
        assertTrue(driver.server().calls().contains("search food_type= page=1 search_text=naan"));
    }

    @Test
    public void productDetailShowsPricesVariantsStockRelatedShareReviewsAndTakesAReview() {
        signIn();
        String screen = go("tap Veg Spring Roll");
        has(screen, "productName \"Veg Spring Roll\"", "price \"₹128.0\"", "actualPrice \"180.0\"", "discountPercentage \"31% off\"",
                "txt_time \"47h", "txtProducts \"Similar products\"", "productName \"Paneer Tikka\"");
        // The shared text carries the product's link, the same link that
        // notificationsAndLinksOpenTheirTarget opens.
        has(go("tap share_panel"), "external: chooser \"Share Using\" for android.intent.action.SEND type=text/*",
                "TEXT=Check out Veg Spring Roll by Fennolix - https://shop.example/a/102");
        driver.step("back");

        screen = go("tap Chicken Biryani");
        has(screen, "productName \"Chicken Biryani - Half\"", "price \"₹128.0\"", "actualPrice \"₹180.0\"", "discountPercentage \"31% off\"");
        // the picked variant's row counts the offer in its "% off" too
        assertEquals(screen, 3, screen.split("discountPercentage \"31% off\"").length);
        // Picking the Full variant changes the name, the prices and the discount together.
        screen = go("tap Full");
        has(screen, "productName \"Chicken Biryani - Full\"", "price \"₹232.0\"", "actualPrice \"₹320.0\"", "discountPercentage \"29% off\"");
        driver.step("back");
        // A product that is sold out shows the stock message, and its cart button says so.
        has(go("tap Butter Chicken"), "stock_msg \"Sold out for today, back tomorrow\"", "addToCart \"Out Of Stock\"");
        driver.step("back");
        has(go("tap Dal Makhani"), "addToCart \"Item not available\"");
        driver.step("back");

        screen = go("tap Paneer Tikka");
        has(screen, "parent_rating_tv \"4.5\"", "parent_reviews_rating \"2 ratings\"", "avg_rating \"4.5\"",
                "username \"Asha Menon\"", "comment \"Loved it!\"", "username \"Demo User\"");
        // This product's image pager has three pages.
        assertEquals(3, ((ViewPager) driver.find("pager")).getAdapter().getCount());
        has(go("tap image_one"), "-- ZoominPagerFragment");
        driver.step("tap close_dialog");
        screen = go("tap parent_rating_panel");
        has(screen, "-- ReviewsDialog", "item_name \"Paneer Tikka\"");
        driver.step("tap close_dialog");
        screen = go("tap Write a review");
        // The dialog opens filled with the demo user's existing review: 4 stars and their comment.
        has(screen, "-- RatingDialog", "ratingProductName \"Paneer Tikka\"", "ratingBar1 [stars 4.0]",
                "comment [edit] \"Soft and smoky, nice dip.\"");
        driver.step("rate ratingBar1 2");
        driver.step("type comment Too salty today");
        screen = go("tap btnSubmit");
        // The new rating replaces the old one: an average of 4.5 over 2 ratings means the other
        // rating is 5, and (5 + 2) / 2 = 3.5; the count stays at 2.
        has(screen, "toast: Thanks for your review", "parent_rating_tv \"3.5\"", "comment \"Too salty today\"", "two_star_count \"1\"");
        assertFalse(screen, screen.contains("-- RatingDialog"));
    }

    @Test
    public void drawerItemsThatLeaveTheAppSendTheirIntents() {
        guest();
        // The Rate the App item opens the store page for the app's own package.
        has(go("drawer Rate the App"), "external: android.intent.action.VIEW market://details?id=in.fennolix.android");
        has(go("drawer Share the App"), "external: chooser \"Share Using\" for android.intent.action.SEND type=text/*",
                "TEXT=Try this Fennolix App: https://play.google.com/store/apps/details?id=in.fennolix.android");
        has(go("drawer Call Us"), "external: android.intent.action.DIAL tel:+914842000111");
        has(go("drawer Email Us"), "external: android.intent.action.SEND type=text/html", "android.intent.extra.EMAIL=[hello@spicebowl.test]",
                "android.intent.extra.SUBJECT=Feedback Of Fennolix");
    }

    @Test
    public void notificationsAndLinksOpenTheirTarget() {
        // SplashActivity routes on its type, openid and name extras; this one opens category 2.
        driver.start(splash("category", "2", "Main Course"));
        has(driver.screen(), "== MainActivity | fragment ProductListFragment", "title \"Main Course\"", "productName \"Egg Curry\"");
        driver.stop();
        driver.start(splash("food_item", "113", "Hot Fudge Sundae"));
        has(driver.screen(), "fragment ProductDetail", "productName \"Hot Fudge Sundae\"");
        driver.stop();
        driver.start(splash("home", "0", "Home"));
        has(driver.screen(), "== MainActivity | fragment Home", "title_tv \"Chef's Specials\"");
        driver.stop();
        // MainActivity started directly with the notification extras opens the named category.
        driver.start(new Intent().setClassName("in.fennolix.android", "in.fennolix.android.activities.MainActivity")
                .putExtra("__Open_ID", "4").putExtra("__Notification_Type", "category").putExtra("__Open_NAME", "Desserts"));
        has(driver.screen(), "title \"Desserts\"", "productName \"Gulab Jamun\"");
        driver.stop();
        // A VIEW intent for a product link opens that product's detail.
        driver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/a/102"))); // a shared product's link
        has(driver.screen(), "== MainActivity | fragment ProductDetail", "productName \"Veg Spring Roll\"");
    }

    @Test
    public void updatePromptsAreForcedBelowTheForcedVersionAndRecommendedAsTheCounterAllows() {
        // With both properties set and the app at version 1, as the prompt text shows, the
        // recommended prompt applies but the forced one doesn't.
        System.setProperty("shop.force_version", "1");
        System.setProperty("shop.recommended_version", "2");
        // MainActivity advances the time_table/times counter on each creation and resume, and shows the recommended
        // prompt at a creation that finds it at 3. How often a launch resumes is the device's matter, so the test sets
        // the count a person's earlier launches would have left.
        guest();
        android.content.SharedPreferences times = RuntimeEnvironment.getApplication()
                .getSharedPreferences("time_table", android.content.Context.MODE_PRIVATE);
        times.edit().putString("times", "0").commit();
        driver.relaunch();
        // With the counter at 0, this launch shows no prompt.
        assertFalse(driver.screen().contains("Update available"));
        times.edit().putString("times", "3").commit();
        driver.relaunch();
        // With the counter at 3, the recommended prompt appears and can be put off with Later.
        String screen = promptShown();
        has(screen, "Version 2 is available (you have 1)", "Later");
        screen = go("tap Later");
        assertFalse(screen, screen.contains("Version 2 is available"));

        // The forced version is now above the installed one, so the prompt offers no Later, and
        // back doesn't close it.
        System.setProperty("shop.force_version", "2");
        driver.relaunch();
        screen = promptShown();
        has(screen, "This version (1) is no longer supported. Please update to version 2 to continue.", "Update");
        assertFalse(screen, screen.contains("Later"));
        has(go("back"), "This version (1) is no longer supported");
        has(go("tap Update"), "external: android.intent.action.VIEW market://details?id=in.fennolix.android");
    }

    // ---- rules ----

    @Test
    public void pagingStopsAtTheLastPage() {
        // Four extra users each rate product 101 with a rating from 1 to 4 and a long comment,
        // which brings it from 2 to 6 ratings and gives its reviews a second page.
        seed(s -> {
            JsonArray users = s.getAsJsonArray("users");
            for (int i = 1; i <= 4; i++) {
                users.add(new JsonParser().parse("{\"phone\": \"+91900000000" + i + "\", \"password\": \"x\", \"name\": \"Guest "
                        + i + "\", \"referral_code\": \"G" + i + "\", \"ratings\": [{\"product\": 101, \"rating\": " + i
                        + ", \"comment\": \"Review " + i + ": " + LONG + "\"}]}"));
            }
        });
        guest();
        // a second scroll event at the bottom while the next page is on its way asks for nothing more
        driver.scroll("nestedScrollView");
        driver.find("nestedScrollView").scrollBy(0, -1);
        driver.scroll("nestedScrollView");
        driver.settle();
        assertEquals(Arrays.asList("home page=1", "home page=2"), only(driver.server().calls(), "home "));
        // The extra scrolls reach page 3 and then stop asking, because page 3 is the last.
        for (int i = 0; i < 4; i++) {
            driver.step("scroll nestedScrollView");
        }
        has(driver.screen(), "title_tv \"Desserts\"");
        assertEquals(Arrays.asList("home page=1", "home page=2", "home page=3"), only(driver.server().calls(), "home "));

        driver.step("tap Main Course");
        // Two scrolls, but category 2 has only two pages, so page 2 is the last call.
        driver.step("scroll searched_data_panel");
        driver.step("scroll searched_data_panel");
        has(driver.screen(), "productName \"Chicken Biryani\"", "productName \"Dal Makhani\"");
        assertEquals(Arrays.asList("viewallcatitems cat_id=2 page=1", "viewallcatitems cat_id=2 page=2"),
                only(driver.server().calls(), "viewallcatitems "));
        driver.step("back");

        driver.step("tap Paneer Tikka");
        has(driver.screen(), "parent_reviews_rating \"6 ratings\"", "view_all_reviews \"View all reviews\"");
        driver.step("tap View all reviews");
        // The long comments make the first page fill the dialog, so scrolling can load page 2; a
        // second scroll asks for nothing more.
        driver.step("scroll searched_data_panel");
        driver.step("scroll searched_data_panel");
        String screen = driver.screen();
        has(screen, "item_name \"Paneer Tikka\"", "comment \"Review 1: Crisp", "comment \"Loved it!\"",
                "comment \"Soft and smoky, nice dip.\"");
        assertEquals(Arrays.asList("viewitemratings food_item_id=101 page=1", "viewitemratings food_item_id=101 page=2"),
                only(driver.server().calls(), "viewitemratings "));
    }

    @Test
    public void aRetryAfterAFailedPageAsksForThatPageAgain() {
        guest();
        driver.step("server down");
        has(go("tap viewall"), "internet_retry \"Retry\"");
        driver.step("server up");
        String screen = go("tap Retry");
        has(screen, "productName \"Paneer Tikka\"", "productName \"Chicken 65\"");
        // The retry asks for the page that failed, page 1.
        assertEquals(Arrays.asList("viewallrecomlayoutitems page=1 recom_id=1"), only(driver.server().calls(), "viewallrecom"));
        driver.step("server down");
        has(go("scroll searched_data_panel"), "internet_retry \"Retry\"");
        driver.step("server up");
        screen = go("tap Retry");
        has(screen, "productName \"Paneer Tikka\"", "productName \"Dal Makhani\"");
        // After a failed scroll, the retry asks for page 2 again rather than page 3, and page 1
        // isn't asked for again.
        assertEquals(Arrays.asList("viewallrecomlayoutitems page=2 recom_id=1"), only(driver.server().calls(), "viewallrecom"));
        driver.step("back");

        driver.step("tap searchTextView");
        driver.step("type search_edt naan");
        driver.step("server down");
        has(go("enter search_edt"), "internet_retry \"Retry\"");
        driver.step("server up");
        has(go("tap Retry"), "productName \"Butter Naan\"");
        assertEquals(Arrays.asList("search food_type= page=1 search_text=naan"), only(driver.server().calls(), "search "));
        driver.step("back");
        driver.step("back");

        driver.step("tap Paneer Tikka");
        driver.step("server down");
        // The reviews dialog shows its own retry panel when it fails to load.
        has(go("tap parent_rating_panel"), "-- ReviewsDialog", "internet_retry \"Retry\"");
        driver.step("server up");
        has(go("tap Retry"), "username \"Asha Menon\"");
        assertEquals(Arrays.asList("viewitemratings food_item_id=101 page=1"), only(driver.server().calls(), "viewitemratings "));
    }

    @Test
    public void theVegNonVegAndEggFilterNarrowsTheResults() {
        guest();
        driver.step("tap searchTextView");
        driver.step("type search_edt i");
        driver.step("enter search_edt");
        // Two scrolls load ten products for the one-letter query.
        driver.step("scroll searched_data_panel");
        driver.step("scroll searched_data_panel");
        assertEquals(10, shownProducts().size());
        driver.step("tap filter_img");
        driver.step("tap Veg");
        // The Veg filter starts again at page 1; this scroll loads its page 2, the food_type=1
        // page=2 call checked below.
        driver.step("scroll searched_data_panel");
        assertEquals(Arrays.asList("Paneer Tikka", "Veg Spring Roll", "Veg Biryani", "Dal Makhani", "Garlic Naan", "Masala Chai",
                "Fresh Lime Soda"), shownProducts());
        driver.step("tap filter_img");
        driver.step("tap Non-veg");
        assertEquals(Arrays.asList("Chicken 65", "Chicken Biryani", "Butter Chicken"), shownProducts());
        driver.step("tap filter_img");
        String screen = go("tap Contains egg");
        // An empty filtered result keeps the filter icon, so that the filter can still be changed.
        has(screen, "default_message \"No product found\"", "filter_img");
        assertTrue(shownProducts().isEmpty());
        driver.step("tap filter_img");
        driver.step("tap All");
        // shownProducts counts the cards laid out in the RecyclerView.
        assertEquals(4, shownProducts().size());
        assertTrue(driver.server().calls().containsAll(Arrays.asList("search food_type=1 page=2 search_text=i",
                "search food_type=2 page=1 search_text=i", "search food_type=3 page=1 search_text=i")));
    }

    @Test
    public void anOfferEndingWhileOpenStopsItsCountdownsSendsStopofferAndItsListSaysExpired() throws Exception {
        // The first offer is seeded to last 20 / 3600 h, which is 20 s from about now, and product
        // 101 is added to it.
        long end = System.currentTimeMillis() + 20_000;
        seed(s -> {
            s.getAsJsonArray("offers").get(0).getAsJsonObject().addProperty("hours", 20 / 3600.0);
            s.getAsJsonArray("offers").get(0).getAsJsonObject().getAsJsonArray("products").add(101);
        });
        signIn();
        // With less than a minute left, the countdown reads 00h : 00m.
        has(driver.screen(), "title_tv \"Festive Feast\"", "timer \"ends in 00h : 00m");
        String screen = go("tap Veg Spring Roll");
        has(screen, "price \"₹128.0\"", "txt_time \"00h : 00m");
        // a review reloads the page, and its countdown replaces the first one
        go("back");
        go("tap Paneer Tikka");
        go("tap Write a review");
        has(go("tap btnSubmit"), "toast: Thanks for your review", "txt_time \"00h : 00m");
        // Sleeps until 1.5 s past the offer's end in real time; the two driver waits then let the
        // countdowns notice that the offer has ended.
        Thread.sleep(Math.max(0, end - System.currentTimeMillis()) + 1500);
        go("wait 1000");
        screen = go("wait 1000");
        assertFalse(screen, screen.contains("txt_time"));
        // A single stopoffer call, even though Home also showed a countdown for the same offer.
        assertEquals(Arrays.asList("stopoffer"), only(driver.server().calls(), "stopoffer"));
        screen = go("back");
        assertFalse(screen, screen.contains("timer"));
        screen = go("tap banner");
        // The ended offer's list shows the expired message and a way back to Home.
        has(screen, "offermessage \"This offer expired or no longer available\"", "btn_Go_home \"Go to home\"");
        has(go("tap Go to home"), "fragment Home");
    }

    @Test
    public void anEmptySearchIsNotSentAndEmptyResultsShowTheirMessages() {
        // Adds category 6, which has no subcategories and no products, to test the empty-category
        // message.
        seed(s -> s.getAsJsonArray("categories").add(new JsonParser().parse(
                "{\"id\": 6, \"name\": \"Combos\", \"icon\": \"icon_combos\", \"image\": \"cat_combos\", \"subcategories\": []}")));
        guest();
        driver.step("tap searchTextView");
        // A query of only spaces is typed, and the search button must not send it.
        driver.type("search_edt", "   ");
        String screen = go("enter search_edt");
        has(screen, "fragment SearchResult");
        assertTrue(only(driver.server().calls(), "search").isEmpty());
        driver.step("type search_edt pizza");
        screen = go("enter search_edt");
        has(screen, "fragment SearchProducts", "default_message \"No product found\"");
        // A search with no results hides the filter icon, unlike the empty filtered result above.
        assertFalse(screen, screen.contains("filter_img"));
        driver.step("back");
        driver.step("back");
        screen = go("tap Combos");
        has(screen, "title \"Combos\"", "offermessage \"No items added in this category yet\"");
        assertFalse(screen, screen.contains("productName"));
    }

    // ---- helpers ----

    /** Opens the app as a guest (Skip login) and returns Home's screen. */
    private String guest() {
        driver.start();
        // Home's screen is returned, so that a test can check it without a further step.
        return go("tap Skip login");
    }

    /** Opens the app and signs in as the demo user. */
    private void signIn() {
        driver.start();
        // The demo user's phone and password in the server's seed; after Sign in, MainActivity
        // must be the activity shown.
        driver.step("type phone 9876543210");
        driver.step("type password demo123");
        driver.step("tap Sign in");
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
    }

    private String go(String step) {
        driver.step(step);
        return driver.screen();
    }

    /** The prompt comes from an AsyncTask, which a loaded machine may run late: waits for it, at most 10 s. */
    private String promptShown() {
        String screen = driver.screen();
        // Waits at most 20 times 500 ms. The screens are appended rather than replaced, so later
        // checks see everything shown while waiting; the loop stops once "version" appears in any
        // case.
        for (int i = 0; i < 20 && !screen.toLowerCase().contains("version"); i++) {
            driver.step("wait 500");
            screen += driver.screen();
        }
        return screen;
    }

    private void has(String screen, String... parts) {
        for (String part : parts) {
            // The failure message carries the missing text, the whole screen and the server calls,
            // so that a failure can be read without a rerun.
            assertTrue(part + "\n" + screen + "\ncalls: " + driver.server().calls(), screen.contains(part));
        }
    }

    /** The first line of the screen for this id name. */
    private static String line(String screen, String id) {
        for (String l : screen.split("\n")) {
            // A view's line begins with two spaces, its id and a space, as in the timer line that
            // the first test compares.
            if (l.startsWith("  " + id + " ")) {
                return l;
            }
        }
        throw new AssertionError("no " + id + " in\n" + screen);
    }

    /** The banner page the pager shows now. */
    private static View shownBanner(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one on screen.
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.image_one);
            }
        }
        throw new AssertionError("no banner shown");
    }

    /** The names of the product cards shown in the search results. */
    private List<String> shownProducts() {
        List<String> names = new java.util.ArrayList<>();
        ViewGroup list = (ViewGroup) driver.find("search_products_recycler_view");
        // A list that is missing or hidden gives an empty result instead of a failure.
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            names.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.productName)).getText().toString());
        }
        return names;
    }

    private static List<String> only(List<String> calls, String prefix) {
        List<String> out = new java.util.ArrayList<>();
        for (String c : calls) {
            if (c.startsWith(prefix)) {
                // Keeps only the calls to one endpoint, so checks ignore calls from other screens,
                // such as the sliders call.
                out.add(c);
            }
        }
        return out;
    }

    private static String clipboard() {
        android.content.ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager.class);
        // Reads the text of the first item of the clipboard's primary clip.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Intent splash(String type, String openid, String name) {
        // Starts at SplashActivity with the extras that a notification gives it.
        return new Intent().setClassName("in.fennolix.android", "in.fennolix.android.activities.SplashActivity")
                .putExtra("type", type).putExtra("openid", openid).putExtra("name", name);
    }

    /** Points the shop server at a copy of its seed changed by the test. */
    private static void seed(Consumer<JsonObject> change) {
        // Reads the seed from the test classpath, applies the change, and writes the result to a
        // temporary file that is deleted when the JVM exits; the tests that use it call it before
        // starting the app.
        try (InputStreamReader in = new InputStreamReader(BrowsingJobsTest.class.getResourceAsStream("/shopserver/seed.json"),
                StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(in).getAsJsonObject();
            change.accept(seed);
            File file = File.createTempFile("seed", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
            // tearDown clears this property, so that the next test gets the unchanged seed.
            System.setProperty("shop.seed", file.getPath());
        } catch (java.io.IOException e) {
            // Wrapped in an unchecked exception, so that tests needn't declare IOException.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
