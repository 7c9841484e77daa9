/*
 * Drives the app through a text driver that performs steps such as tap, type, drawer, rate, scroll
 * and back, and then asserts on the plain-text dump of the current screen, on individual views,
 * and on what the local test server has stored. Most tests sign in first as the seeded demo user.
 * They then work through one area: orders, ratings, addresses, credits, referrals, contact, info
 * pages, bulk orders, status tracking, paging and form checks. Because each test gets its own
 * driver and the driver is stopped after every test, no state is carried from one test to the
 * next.
 */
package in.fennolix.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.driver.AppDriver;
import in.fennolix.android.model.rating_reviews.RatingReviewsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * My orders, order detail and reorder, ratings, saved addresses, credits, referrals, contact us, FAQ and
 * app info, bulk order; then the order status labels, paging and the forms' required fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppDriver.FinishAffinity.class)
public class OrdersJobsTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so each test starts with a fresh
     * driver and a fresh server state.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // This runs after failing tests as well, so a broken test still shuts down what the driver
        // started.
        driver.stop();
    }

    /** Starts the app and signs in as the demo user (orders 1004 completed and 1007 in progress). */
    private void signIn() {
        driver.start();
        // The server stores this phone with a +91 prefix, as the inbox assertions below show.
        // Typing the bare ten digits is therefore enough for the app.
        run("type phone 9876543210", "type password demo123", "tap signIn");
    }

    /**
     * The steps run in order, and only the dump taken after the last step is returned. Toasts or
     * dialogs from earlier steps can be checked only if they are still on screen at the end.
     */
    private String run(String... steps) {
        for (String step : steps) {
            driver.step(step);
        }
        return driver.screen();
    }

    /**
     * Pattern.quote makes the text match literally, and the limit of -1 keeps trailing empty
     * pieces, so a match at the very end still counts. For example, "a;b;" split on ";" gives
     * three pieces, which means 2 matches.
     */
    private static int count(String screen, String text) {
        return screen.split(Pattern.quote(text), -1).length - 1;
    }

    /**
     * The cast is unchecked, so a wrong type argument only fails at the caller's assignment. The
     * assertion message includes the whole screen to show why the view was missing.
     */
    private <T extends View> T view(String what) {
        @SuppressWarnings("unchecked")
        T v = (T) driver.find(what);
        assertNotNull(what + "\n" + driver.screen(), v);
        return v;
    }

    /** Reorders the newest order from My Orders and places it (cash on delivery); returns the new order's id. */
    private String placeOrderAgain() {
        // This must start on My Orders, where the first reorder button belongs to the newest
        // order. After paying, the confirmation screen's my_order button leads back to the list.
        run("tap reorder", "tap payment_clickable_btn");
        String screen = run("tap my_order");
        // The list is newest first (see the order check in the first test), so the first id that
        // matches is the order just placed.
        Matcher m = Pattern.compile("viewOrderId \"Order ID : (\\d+)\"").matcher(screen);
        assertTrue(screen, m.find());
        return m.group(1);
    }

    @Test
    public void myOrdersDetailAndReorderPutTheLinesBackInTheCart() {
        signIn();
        String screen = run("drawer My Orders");
        assertTrue(screen, screen.startsWith("== MainActivity | fragment MyOrdersFragment"));
        assertTrue(screen, screen.contains("viewOrderId \"Order ID : 1007\"\n  productstatus \"In processing\"\n  date \""));
        assertTrue(screen, screen.contains("productName1 \"Cold Coffee, Large\"\n  productQuantity \"Quantity : 1\""));
        assertTrue(screen, screen.contains("viewOrderId \"Order ID : 1004\"\n  productstatus \"Completed\"\n  date \""));
        // (?s) lets the dots cross the dump's line breaks, so the date may appear on any row. Only
        // its yyyy-MM-dd HH:mm:ss shape is checked.
        assertTrue(screen, screen.matches("(?s).*date \"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\".*"));

        screen = run("tap Order ID : 1004");
        assertTrue(screen, screen.startsWith("== MainActivity | fragment MyOrderedProductsDetailFragment"));
        // A completed order fills the tracker to 100, the last value in the 25/50/75/100 scale
        // used by the status test.
        assertEquals(100, this.<ProgressBar>view("progressBar").getProgress());
        assertTrue(this.<RadioButton>view("radioButton4").isChecked());
        assertTrue(screen, screen.contains("productName1 \"Paneer Tikka\"\n  productattributes \"View 1 more addons\"\n"
                + "  productQuantity \"Quantity : 2\""));
        assertTrue(screen, screen.contains("productName1 \"Butter Naan\"\n  productQuantity \"Quantity : 4\""));
        // The two lines add up to 660. Tax is 33, which is 5% of 660, and 660 + 33 gives the 693
        // total checked next.
        assertTrue(screen, screen.contains("subTotal \"₹ 660\"\n  items \"2\""));
        assertTrue(screen, screen.contains("tax \"₹ 33\""));
        assertTrue(screen, screen.contains("totalAmount \"₹ 693\"\n  paymentmode \"Payment Mode : Cash on delivery\""));
        assertTrue(screen, screen.contains("address \"12B, Rose Villa, MG Road, Ernakulam, Kochi, Kerala - 682016\"\n"
                + "  phone \"9876543210\""));

        screen = run("tap reorder");
        assertTrue(screen, screen.startsWith("== MainActivity | fragment MyCartList"));
        assertTrue(screen, screen.matches("(?s).*productName1 \"Paneer Tikka\".*?quantity \"2\".*"));
        assertTrue(screen, screen.matches("(?s).*productName1 \"Butter Naan\".*?quantity \"4\".*"));

        // Ticking schedule and confirming with ok_btn comes before payment, so the new order
        // carries the delivery_time checked further down.
        screen = run("tap cb_scheduleorder", "tap ok_btn", "tap payment_clickable_btn");
        Matcher placed = Pattern.compile("order_id \"Order ID : (\\d+)\"").matcher(screen);
        // The confirmation screen is an activity of its own, which is why its dump starts with
        // OrderConfirmed and not MainActivity.
        assertTrue(screen, screen.startsWith("== OrderConfirmed") && placed.find());
        screen = run("tap my_order");
        assertTrue(screen, screen.contains("viewOrderId \"Order ID : " + placed.group(1) + "\"\n  productstatus \"In processing\"\n"));
        // A lower index in the dump means the new order is listed above 1007.
        assertTrue(screen, screen.indexOf("Order ID : " + placed.group(1)) < screen.indexOf("Order ID : 1007"));
        screen = run("tap Order ID : " + placed.group(1));
        // The scheduled slot is shown as day-month-year with a three-letter month, followed by a
        // start time with AM or PM. An order that is still processing shows 25 on the tracker.
        assertTrue(screen, screen.matches("(?s).*delivery_time \"\\d\\d-\\w{3}-\\d{4}- \\(\\d\\d:\\d\\d [AP]M-.*"));
        assertEquals(25, this.<ProgressBar>view("progressBar").getProgress());
    }

    @Test
    public void ratingADeliveredOrdersItemsShowsOnTheOrderAndOnTheProduct() throws IOException {
        signIn();
        run("drawer My Orders", "tap Order ID : 1004");
        // A #2 suffix aims at the second matching view, here the Butter Naan row. A bare name aims
        // at the first, Paneer Tikka.
        String screen = run("rate rating_bar#2 3");
        assertTrue(screen, screen.contains("toast: Thanks for rating Butter Naan"));
        screen = run("rate rating_bar 2");
        assertTrue(screen, screen.contains("toast: Thanks for rating Paneer Tikka"));
        // Only the latest toast appears in the final dump, so the first rating's toast is gone by
        // now.
        assertEquals(screen, 1, count(screen, "toast:"));
        assertTrue(screen, screen.contains("productName1 \"Paneer Tikka\""));
        // Each star value must come after its own product name, which ties 2.0 to Paneer Tikka and
        // 3.0 to Butter Naan.
        assertTrue(screen, screen.matches("(?s).*Paneer Tikka.*?rating_bar \\[stars 2.0].*?Butter Naan.*?"
                + "rating_bar \\[stars 3.0].*"));

        // The dialog opens with the stored star value from the row and the product's seeded
        // comment already filled in.
        screen = run("tap rate_product");
        assertTrue(screen, screen.contains("-- RatingDialog"));
        assertTrue(screen, screen.contains("ratingProductName \"Paneer Tikka\""));
        assertTrue(screen, screen.contains("ratingBar1 [stars 2.0]"));
        assertTrue(screen, screen.contains("comment [edit] \"Soft and smoky, nice dip.\""));
        screen = run("rate ratingBar1 5", "type comment Great with mint chutney", "tap txtaddImage");
        // The driver records activities started outside the app as external lines instead of
        // opening them.
        assertTrue(screen, screen.contains("external: chooser \"Select Image\" for android.intent.action.GET_CONTENT "
                + "type=image/*"));
        // the gallery app hands back a photo
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        byte[] bytes = "a photo of the tikka".getBytes(StandardCharsets.UTF_8);
        // Robolectric's content resolver shadow will hand these bytes to whoever opens the photo
        // URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(bytes));
        // The request intent has to describe the same chooser the app started, so that Robolectric
        // can route the result back to the matching request.
        shadowOf(driver.activity()).receiveResult(
                Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select Image"),
                Activity.RESULT_OK, new Intent().setData(photo));
        driver.settle();
        // The picked image is counted in the pending grid only after driver.settle().
        assertEquals(1, this.<RecyclerView>view("gv").getAdapter().getItemCount());
        screen = run("tap btnSubmit");
        assertTrue(screen, screen.contains("toast: Thanks for your review"));
        assertFalse(screen, screen.contains("-- RatingDialog"));

        screen = run("tap rate_product");
        assertTrue(screen, screen.contains("ratingBar1 [stars 5.0]"));
        assertTrue(screen, screen.contains("comment [edit] \"Great with mint chutney\""));
        RecyclerView uploaded = view("uploaded_images_rv");
        assertEquals(1, uploaded.getAdapter().getItemCount());
        // The adapter keeps its images in a private field, so it is read by reflection. The stored
        // path is relative to the server, for example uploads/....
        List<RatingReviewsModel.ImageData> images = ReflectionHelpers.getField(uploaded.getAdapter(), "rating_image_data");
        String path = images.get(0).getImage();
        assertTrue(path, path.startsWith("uploads/"));
        // Uploaded files are served one level above the API root, under admin/ and not admin/api/.
        String root = driver.server().baseUrl().replace("admin/api/", "admin/");
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(root + path).openStream()) {
            // The file is read byte by byte until read() returns -1. The byte comparison that
            // follows proves the upload kept the photo's exact content.
            for (int b; (b = in.read()) != -1; ) {
                served.write(b);
            }
        }
        assertArrayEquals(bytes, served.toByteArray());
        screen = run("tap close1");
        // Deleting an uploaded image first asks for confirmation. Tapping OK removes it from the
        // server-backed list and shows a toast.
        assertTrue(screen, screen.contains("DELETE ?"));
        screen = run("tap OK");
        assertTrue(screen, screen.contains("toast: Image deleted"));
        assertEquals(0, this.<RecyclerView>view("uploaded_images_rv").getAdapter().getItemCount());

        run("tap close_dialog");
        // Opening the product from the order row shows that the submitted review is now part of
        // the product's own reviews.
        screen = run("tap productImage1");
        assertTrue(screen, screen.startsWith("== MainActivity | fragment ProductDetail"));
        assertTrue(screen, screen.contains("Great with mint chutney"));
        assertTrue(screen, screen.contains("parent_reviews_rating \"2 ratings\""));
        assertTrue(screen, screen.contains("avg_rating \"5.0\""));
    }

    @Test
    public void savedAddressesAreListedAddedEditedAndDeleted() {
        signIn();
        String screen = run("drawer My Addresses");
        // Saved addresses list the house and street joined by commas without spaces. The phone is
        // shown with the +91 prefix.
        assertTrue(screen, screen.contains("tv_address_place \"home\"\n  tv_address \"12B, Rose Villa,MG Road, Ernakulam,Kochi\"\n"
                + "  pincode \"pincode - 682016\"\n  tv_phone \"+919876543210\""));
        assertFalse(screen, screen.contains("Login now"));

        // The save button's id is spelled upadte in the layout and must be typed that way.
        screen = run("tap btn_addAddress", "type location Panampilly Nagar", "type houseno 7A, Lake View",
                "type pincode 682020", "type city Kochi", "type state Kerala", "tap work", "tap upadte");
        assertTrue(screen, screen.contains("toast: Address added successfully"));
        assertTrue(screen, screen.contains("tv_address_place \"work\"\n  tv_address \"7A, Lake View,Panampilly Nagar,Kochi\"\n"
                + "  pincode \"pincode - 682020\""));

        // iv_edit#2 opens the menu of the second address, the one just added. tv_edit then opens
        // it in the form with its fields filled in.
        screen = run("tap iv_edit#2", "tap tv_edit");
        assertTrue(screen, screen.contains("houseno [edit] \"7A, Lake View\""));
        // Choosing other and typing a label replaces the place tag, so the card then shows that
        // label instead of work.
        screen = run("type houseno 9C, Lake View", "tap other", "type other_place Office", "tap upadte");
        assertTrue(screen, screen.contains("toast: Address updated successfully"));
        assertTrue(screen, screen.contains("tv_address_place \"Office\"\n  tv_address \"9C, Lake View,Panampilly Nagar,Kochi\""));

        screen = run("tap iv_edit#2", "tap tv_delete");
        assertTrue(screen, screen.contains("toast: Address deleted"));
        assertFalse(screen, screen.contains("Lake View"));
        // Once the last address is deleted, the list is replaced by its empty-state text.
        screen = run("tap iv_edit", "tap tv_delete");
        assertTrue(screen, screen.contains("no_address \"No saved addresses\""));
        assertFalse(screen, screen.contains("Rose Villa"));
    }

    @Test
    public void creditLogShowsBalanceMessageTermsAndLog() {
        signIn();
        String screen = run("drawer Credit Logs");
        assertTrue(screen, screen.startsWith("== MainActivity | fragment CreditLogFragment"));
        assertTrue(screen, screen.contains("rewards_tv \"100 SB Credits\""));
        assertTrue(screen, screen.contains("message \"SB Credits can be used on any order.\""));
        // Each log row shows a sign, an amount, a message and a relative time. The seed holds a
        // single +100 opening entry, which matches the 100-credit balance above.
        assertTrue(screen, screen.contains("type \"+\"\n  amount \"100\"\n  msg \"Opening balance\"\n  time_ago \""));
        screen = run("tap terms_conditions");
        // The dump writes line breaks as a backslash and n, so the Java literal escapes the
        // backslash.
        assertTrue(screen, screen.contains("terms \"Credits never expire.\\n\\nCredits cannot be exchanged for cash.\""));
        screen = run("tap close");
        assertFalse(screen, screen.contains("Credits never expire"));
    }

    @Test
    public void referAFriendShowsCodeAndCountsCopiesSharesAndOpensThePointsLogFromProfile() {
        signIn();
        String screen = run("drawer Refer a Friend");
        assertTrue(screen, screen.contains("coupon_description \"Invite your friends with code DEMO10. You get 50 SB Coins "
                + "when they join.\"\n  coupon_tv \"DEMO10\""));
        assertTrue(screen, screen.contains("msg \"Total referrals\"\n  time_ago \"1\"\n  msg1 \"Pending\"\n"
                + "  time_ago1 \"1\"\n  msg2 \"Earned\"\n  time_ago2 \"0\""));
        // Copying puts the plain code on the clipboard and also relabels the copy button itself.
        screen = run("tap copy_tv");
        assertTrue(screen, screen.contains("toast: Text copied"));
        assertTrue(screen, screen.contains("copy_tv \"Text copied\""));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DEMO10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen = run("tap share");
        assertTrue(screen, screen.contains("external: chooser \"Share app!\" for android.intent.action.SEND type=text/plain"));
        assertTrue(screen, screen.contains("Use my referral code: DEMO10"));

        // The points log opens from the profile's referral entry, not from the Refer a Friend
        // screen.
        screen = run("drawer My Profile", "tap userReferral");
        assertTrue(screen, screen.startsWith("== MainActivity | fragment ReferedPointsFragment"));
        assertTrue(screen, screen.contains("coins_tv \"60 SB Coins\""));
        assertTrue(screen, screen.contains("message \"Earn SB Coins on every completed order and referral.\""));
        assertTrue(screen, screen.contains("amount \"60\"\n  msg \"Opening balance\""));
    }

    @Test
    public void contactUsSendsTheMessageFromAGuestOrAUserAndGoesBack() {
        // No sign-in here. Skip login goes straight to Home as a guest.
        driver.start();
        run("tap Skip login", "drawer Contact Us");
        String screen = run("type edtFullName Asha Menon", "type edtEmail asha@example.test", "type edtPhone 9812300000",
                "type edtmessage Do you cater weddings?", "tap btnSubmit");
        assertTrue(screen, screen.contains("toast: Thanks for writing to us. We will get back to you soon."));
        assertTrue(screen, screen.startsWith("== MainActivity | fragment Home"));

        // My Orders asks a guest to sign in first. After signing in, the app stays on My Orders,
        // which becomes the screen Contact Us returns to.
        run("drawer My Orders", "type phone 9876543210", "type password demo123", "tap Sign in", "drawer Contact Us");
        screen = run("type edtFullName Demo User", "type edtEmail demo@example.test", "type edtPhone 9876543210",
                "type edtmessage Please add a no-onion option", "tap btnSubmit");
        assertTrue(screen, screen.contains("toast: Thanks for writing to us. We will get back to you soon."));
        // After sending, the form goes back to the screen it was opened from: Home for the guest,
        // My Orders for the user.
        assertTrue(screen, screen.startsWith("== MainActivity | fragment MyOrdersFragment"));
        // The server keeps every message in order, adds +91 to the phone, and lists the fields in
        // alphabetical key order.
        assertEquals(Arrays.asList("Contact from +919812300000: {email=asha@example.test, full_name=Asha Menon, "
                        + "message=Do you cater weddings?, phone=+919812300000}",
                "Contact from +919876543210: {email=demo@example.test, full_name=Demo User, "
                        + "message=Please add a no-onion option, phone=+919876543210}"), driver.server().inbox());
    }

    @Test
    public void faqAndAppInfoPagesShowTheServersHtml() {
        signIn();
        String screen = run("drawer FAQ");
        assertTrue(screen, screen.contains("faq [web] \"FAQ\\n\\nDo you deliver everywhere?"));
        screen = run("drawer App Info");
        assertTrue(screen, screen.startsWith("== MainActivity | fragment AppInfo"));
        // Each row holds the tab's view id, the expected title, and the start of the page's HTML
        // as it appears in the dump.
        String[][] pages = {
                {"about", "About Us", "About us\\n\\nSpice Bowl Kitchen delivers"},
                {"terms_conditions", "Terms & Conditions", "Terms and conditions\\n\\nPrices include packing."},
                {"privacy_policy", "Privacy Policy", "Privacy policy\\n\\nWe keep your phone number"},
                {"copyright", "Copyright", "Copyright\\n\\nAll photos and text"},
                {"customer_support", "Customer Support", "Customer support\\n\\nCall +91 484 2000111"}};
        for (String[] page : pages) {
            screen = run("tap " + page[0]);
            assertTrue(screen, screen.contains("title \"" + page[1] + "\""));
            assertTrue(screen, screen.contains("[web] \"" + page[2]));
            // Each page must return to App Info, so the next tab in the table can be tapped from
            // there.
            screen = run("back");
            assertTrue(screen, screen.contains("fragment AppInfo"));
        }
    }

    @Test
    public void bulkOrderSendsTheForm() {
        signIn();
        run("drawer Bulk Order");
        String screen = run("type fullname Demo User", "type phone 9876543210", "type meal 40 veg biryani",
                "type people 40", "tap spinner", "tap Wedding", "tap date");
        assertTrue(screen, screen.contains("-- DatePickerDialog"));
        // OK accepts the picker's preset date, so the test reads the date back from the field
        // instead of fixing it in advance.
        screen = run("tap OK", "type message Lunch at 1 PM");
        Matcher date = Pattern.compile("date \"(\\d+-\\d+-\\d{4})\"").matcher(screen);
        assertTrue(screen, date.find());
        screen = run("tap btnSubmit");
        assertTrue(screen, screen.contains("toast: Thanks! Our team will call you about your bulk order."));
        assertTrue(screen, screen.startsWith("== MainActivity | fragment Home"));
        // The inbox must show the same day-month-year text that the date field displayed.
        assertEquals(Arrays.asList("Bulk order: {delivery_date=" + date.group(1) + ", full_name=Demo User, "
                + "message=Lunch at 1 PM, no_of_people=40, number_of_meals=40 veg biryani, occasion=Wedding, "
                + "phone=+919876543210}"), driver.server().inbox());
    }

    @Test
    public void orderStatusesZeroToFourHaveTheirLabelsAndTracker() {
        signIn();
        // The array index is the status code, so 0 is processing and 4 is cancelled. Dispached is
        // spelled as the app shows it. The tracker values cover only codes 0 to 3.
        String[] labels = {"In processing", "Packed", "Dispached", "Completed", "Cancelled"};
        int[] progress = {25, 50, 75, 100};
        for (int status = 0; status <= 4; status++) {
            // Each round changes 1007 on the server and then reopens My Orders, so both the list
            // and the detail screen are loaded again.
            driver.server().setOrderStatus("1007", status);
            String screen = run("drawer My Orders");
            // The row for 1007 is cut out as the text up to 1004, which depends on 1007 being
            // listed above 1004.
            String row = screen.substring(screen.indexOf("Order ID : 1007"), screen.indexOf("Order ID : 1004"));
            assertTrue(status + "\n" + screen, row.startsWith("Order ID : 1007\"\n  productstatus \"" + labels[status] + "\""));
            // The rate button appears on the row only for a completed order, status 3.
            assertEquals(status == 3, row.contains("rate_product"));
            run("tap Order ID : 1007");
            if (status < 4) {
                assertEquals(View.VISIBLE, view("layout1").getVisibility());
                assertEquals(progress[status], this.<ProgressBar>view("progressBar").getProgress());
                // The first status + 1 steps are checked. For example, status 1 (Packed) checks
                // steps 1 and 2, leaves 3 and 4 unchecked, and fills the bar to 50.
                for (int step = 1; step <= 4; step++) {
                    assertEquals(status + "/" + step, step <= status + 1,
                            this.<RadioButton>view("radioButton" + step).isChecked());
                }
            } else {
                assertEquals(View.VISIBLE, view("layout2").getVisibility());
                // The hidden tracker layout is looked up on the activity directly rather than
                // through the driver.
                assertEquals(View.GONE, driver.activity().findViewById(R.id.layout1).getVisibility());
                assertTrue(this.<RadioButton>view("cancelradioButton2").isChecked());
            }
        }
    }

    /** Held sideways: the referral log's first page of four rows fits a portrait screen, so there is no bottom. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void pagedListsLoadTheNextPageAtTheBottomAndARetryAsksTheFailedPageAgain() throws IOException {
        signIn();
        run("drawer My Orders");
        // Together with 1007 and 1004 that makes five orders. The first page holds four, so the
        // oldest, 1004, stays off screen until the list reaches its bottom.
        String[] placed = {placeOrderAgain(), placeOrderAgain(), placeOrderAgain()};
        String screen = driver.screen();
        assertEquals(screen, 4, count(screen, "viewOrderId"));
        assertFalse(screen, screen.contains("Order ID : 1004"));
        // Scrolling to the bottom loads the next page, which adds only the one remaining order.
        screen = run("scroll searched_data_panel");
        assertEquals(screen, 5, count(screen, "viewOrderId"));
        assertTrue(screen, screen.indexOf("Order ID : 1007") < screen.indexOf("Order ID : 1004"));

        // the kitchen completes four orders; each pays its coins into the referral points log
        for (String id : new String[] {"1007", placed[0], placed[1], placed[2]}) {
            driver.server().setOrderStatus(id, 3);
        }
        screen = run("drawer My Profile", "tap userReferral");
        // The first page of the points log holds only the four newest entries, the coins earned on
        // the four completed orders.
        assertEquals(screen, 4, count(screen, "Coins for order #"));
        assertFalse(screen, screen.contains("Opening balance"));
        // The second page adds the three Used on order entries and the opening balance, eight rows
        // in all.
        screen = run("scroll scroll_view");
        assertEquals(screen, 4, count(screen, "Coins for order #"));
        assertEquals(screen, 3, count(screen, "Used on order #"));
        assertTrue(screen, screen.contains("msg \"Opening balance\""));

        driver.serverDown();
        screen = run("drawer My Orders");
        // When a load fails, the list is replaced by a Retry button instead of rows.
        assertTrue(screen, screen.contains("internet_retry \"Retry\""));
        driver.serverUp();
        // the restarted server begins again from the seed; signing in there once gives back the app's token
        HttpURLConnection login = (HttpURLConnection) new URL(driver.server().baseUrl() + "login").openConnection();
        // Turning on output makes HttpURLConnection send a POST. The plus sign in the phone is
        // sent as %2B so the form body keeps it.
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write("phone=%2B919876543210&password=demo123".getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the answer, so the login has taken
        // effect before the retry.
        assertEquals(200, login.getResponseCode());
        // Retry asks for the failed page again, and the reseeded server now returns its two
        // original orders.
        screen = run("tap internet_retry");
        assertTrue(screen, screen.contains("viewOrderId \"Order ID : 1007\""));
        assertTrue(screen, screen.contains("viewOrderId \"Order ID : 1004\""));
    }

    @Test
    public void contactAndBulkOrderFormsRefuseAMissingField() {
        signIn();
        String screen = run("drawer Contact Us", "tap btnSubmit");
        // An empty required field gets an inline error on the field itself, while a badly formed
        // email or phone only shows a toast.
        assertTrue(screen, screen.contains("edtFullName [edit] \"\" hint \"Full name\" error \"Please Fill This\""));
        screen = run("type edtFullName Demo User", "type edtEmail demo@", "tap btnSubmit");
        assertTrue(screen, screen.contains("toast: Email is not valid"));
        // Five digits are not accepted as a phone number, while the full ten digits pass.
        screen = run("type edtEmail demo@example.test", "type edtPhone 98765", "tap btnSubmit");
        assertTrue(screen, screen.contains("toast: Phone no is not valid"));
        screen = run("type edtPhone 9876543210", "tap btnSubmit");
        assertTrue(screen, screen.contains("edtmessage [edit] \"\" hint \"Message\" error \"Please Fill This\""));
        // Every refused submit leaves the user on the form.
        assertTrue(screen, screen.contains("fragment ContactUs"));

        screen = run("drawer Bulk Order", "type fullname Demo User", "type phone 9876543210", "tap btnSubmit");
        assertTrue(screen, screen.contains("meal [edit] \"\" hint \"Meal\" error \"Please Fill This\""));
        screen = run("type meal 40 veg biryani", "tap btnSubmit");
        assertTrue(screen, screen.contains("people [edit] \"\" hint \"Number of people\" error \"Please Fill This\""));
        screen = run("type people 40", "tap btnSubmit");
        // A missing date shows both a toast and an error on the date field. Meal and people are
        // checked first, and the date is checked last.
        assertTrue(screen, screen.contains("toast: Please select a delivery date"));
        assertTrue(screen, screen.contains("date \"Select date\" error \"Please select a date\""));
        assertTrue(screen, screen.contains("fragment BulkOrder"));
        // An empty inbox shows that none of the refused submits reached the server.
        assertTrue(driver.server().inbox().isEmpty());
    }
}
