/*
 * Drives the app under Robolectric through an AppDriver and checks each cart job both on screen
 * and in storage: the guest cart in the app's Room database, and the signed-in cart through the
 * backend's viewcart reply. Each test starts the driver, either directly or through signIn, feeds
 * it named steps through run, and reads back a text dump of the screen. Helpers find a product
 * card by its shown name and tap controls on it, while post talks to the backend at the driver's
 * server URL with the stored user token. Tests that change the catalogue write an edited seed file
 * and set the shop.seed property before starting. tearDown stops the driver and clears that
 * property, so later tests get the default seed.
 */
package in.fennolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.driver.AppDriver;
import in.fennolix.android.fragments.BottomSheetFragment;
import in.fennolix.android.paymentintegrationmethods.OrderConfirmed;
import in.fennolix.android.paymentintegrationmethods.RazorPaypaymentActivity;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.MySingleton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The guest (Room) and signed-in (server) carts, add-ons, wishlist, coupons, delivery address, delivery time,
 * payment method and placing the order, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppDriver.FinishAffinity.class)
public class CartJobsTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh driver and no app
     * state is carried over through this field.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // The driver is stopped before the seed property is cleared. Without the clear, a test
        // that set shop.seed would leave its edited catalogue in the property for every later
        // test.
        driver.stop();
        System.clearProperty("shop.seed");
    }

    // ---- jobs ----

    @Test
    public void guestCartFromCardsDetailAndAddOnSheetIsKeptInRoomAndAsksToLogIn() throws IOException {
        // Starts without signIn so that the Skip login step leaves the user a guest, whose cart is
        // kept only in Room.
        driver.start();
        driver.step("tap Skip login");
        // a Home card with a variant: add, +, −, − to zero (the line goes), then add, +, +, −
        tapOn("Chicken Biryani", "add_item");
        tapOn("Chicken Biryani", "plus");
        // text looks only inside the card found by name, so the quantity read here belongs to this
        // product and not to another card.
        assertEquals("2", text(card("Chicken Biryani"), "productQuantity"));
        tapOn("Chicken Biryani", "minus");
        tapOn("Chicken Biryani", "minus");
        // Two minus taps from quantity 2 reach zero. That must delete the Room row instead of
        // keeping a line at 0, and the card must show its add button again.
        assertTrue(room().isEmpty());
        assertTrue(card("Chicken Biryani").findViewById(R.id.add_item).isShown());
        tapOn("Chicken Biryani", "add_item");
        tapOn("Chicken Biryani", "plus");
        tapOn("Chicken Biryani", "plus");
        tapOn("Chicken Biryani", "minus");
        // The single line now has quantity 2 (add, plus, plus, minus), yet both badges read 1, so
        // the badge counts cart lines, not units.
        String screen = driver.screen();
        assertEquals(screen, 2, count(screen, "cartCount \"1\"")); // toolbar and footer

        // search card with a required add-on group: the sheet, a picked add-on and quantity 2
        search("Paneer Tikka");
        // Mayonnaise and one plus are chosen inside the sheet before addToCart, and the card then
        // shows 2, so the sheet's own quantity is what gets stored.
        run("tap add_item", "tap Mayonnaise", "tap plus", "tap addToCart");
        assertEquals("2", text(card("Paneer Tikka"), "productQuantity"));

        // the detail page: a related card and the detail panel
        run("tap productName");
        // Egg Pakora is added from a related-product card on the detail page, not from its own
        // search card.
        tapOn("Egg Pakora", "add_item");
        // Veg Spring Roll is added from the detail panel, then changed with plus, plus, minus,
        // which leaves it at 2 on that panel.
        run("tap Veg Spring Roll", "tap addToCart", "tap plus", "tap plus", "tap minus");
        assertEquals("2", text(driver.activity().getWindow().getDecorView(), "productQuantity"));

        // Each Room row becomes "name variant xN". An empty variant leaves a double space, as in
        // "Egg Pakora  x1". For an add-on row the count is addon_count, followed by the last
        // single-word item_name that the greedy regex captures from addon_data.
        List<String> lines = new ArrayList<>();
        for (CartItem i : room()) {
            lines.add(i.getProduct_name() + " " + i.getVariant_name() + " x" + (i.getAddon_data() == null
                    ? i.getQuantity() : i.getAddon_count() + " " + i.getAddon_data().replaceAll(".*item_name\":\"(\\w+)\".*", "$1")));
        }
        // Sorted so that the check does not depend on the order in which getAll returns rows.
        Collections.sort(lines);
        assertEquals("[Chicken Biryani Half x2, Egg Pakora  x1, Paneer Tikka  x2 Mayonnaise, Veg Spring Roll  x2]",
                lines.toString());

        screen = run("tap cart");
        // The cart screen joins product and variant with a dash, while Room keeps them in separate
        // fields.
        assertTrue(screen, screen.contains("productName1 \"Chicken Biryani - Half\""));
        assertTrue(screen, screen.contains("attributes \"View 1 addons (₹20)\""));
        // 2 x 128 (offer) + 2 x (240 + 10) + 120 + 2 x 128
        assertTrue(screen, screen.contains("amountPayable \"₹ 1132.0\""));
        assertTrue(screen, screen.contains("login_btn \"Login to continue\""));
        // A guest gets the login button in place of the Place order button.
        assertFalse(screen, screen.contains("payment_clickable_btn"));
        screen = run("tap attributes");
        assertTrue(screen, screen.contains("type_tv \"Mayonnaise\"") && screen.contains("price_tv \"20.0\""));
        // One delete leaves three of the four Room rows. The removed line is also missing from the
        // merged server cart checked after sign-in.
        screen = run("tap close", "tap delete#2");
        assertTrue(screen, screen.contains("toast: Item removed successfully"));
        assertEquals(3, room().size());
        screen = run("tap login_btn");
        assertTrue(screen, screen.contains("LoginDialog"));
        // signing in here merges the guest cart into the server's (sync-cart) and shows it
        screen = run("type phone 9876543210", "type password demo123", "tap signIn");
        // serverCart puts the variant in parentheses and the add-ons in braces. Egg Pakora is
        // missing because it was deleted while the user was still a guest.
        assertEquals("[Chicken Biryani (Half) x2, Paneer Tikka {Mayonnaise} x2, Veg Spring Roll x2]",
                serverCart().toString());
        assertTrue(screen, screen.contains("payment_clickable_btn \"Place order\""));
    }

    @Test
    public void signedInCartActionsGoToTheServerAndTheCartScreenEditsIt() throws IOException {
        signIn();
        search("Egg Pakora");
        // Once signed in, each tap goes to the server cart: add, plus, plus, minus ends at 2.
        run("tap add_item", "tap plus", "tap plus", "tap minus");
        assertEquals("[Egg Pakora x2]", serverCart().toString());

        search("Paneer Tikka");
        run("tap add_item", "tap Mayonnaise", "tap plus", "tap addToCart");
        run("tap plus", "tap addToCart"); // the sheet again, with its default dip
        // A different add-on set makes a separate line for the same product instead of raising the
        // Mayonnaise line.
        assertEquals("[Egg Pakora x2, Paneer Tikka {Mayonnaise} x2, Paneer Tikka {Mint Chutney} x1]",
                serverCart().toString());
        // − on a product with several add-on lines asks which one (minuspopup, minuspopupquantity)
        String screen = run("tap minus");
        // The search card's label uses the id productName, and count is case sensitive. So only
        // the popup's productname rows are counted here, one per add-on line.
        assertEquals(screen, 2, count(screen, "productname \"Paneer Tikka\""));
        // The minus inside the popup lowers the Mayonnaise line from 2 to 1 and leaves the Mint
        // Chutney line as it was.
        run("tap minus", "tap close");
        assertEquals("[Egg Pakora x2, Paneer Tikka {Mayonnaise} x1, Paneer Tikka {Mint Chutney} x1]",
                serverCart().toString());

        // the sheet's variants and optional group (up to 2: a third side is ignored)
        search("Veg Biryani");
        // Three sides are tapped in a group that takes two, and Green Salad, the third, is left
        // out of the stored add-ons.
        run("tap add_item", "tap Hot", "tap Raita", "tap Papad", "tap Green Salad", "tap plus", "tap addToCart");
        // The plus opens the sheet again. Switching to Family Pack and picking Medium makes a
        // fifth line with that variant's own add-on.
        run("tap plus", "tap Family Pack", "tap Medium", "tap addToCart");
        assertEquals("[Egg Pakora x2, Paneer Tikka {Mayonnaise} x1, Paneer Tikka {Mint Chutney} x1, "
                + "Veg Biryani (Regular) {Hot, Raita, Papad} x2, Veg Biryani (Family Pack) {Medium} x1]", serverCart().toString());

        // The plus on the cart screen raises Egg Pakora from 2 to 3, which shows that cart edits
        // also go to the server.
        screen = run("tap cart", "tap plus");
        assertEquals("[Egg Pakora x3, Paneer Tikka {Mayonnaise} x1, Paneer Tikka {Mint Chutney} x1, "
                + "Veg Biryani (Regular) {Hot, Raita, Papad} x2, Veg Biryani (Family Pack) {Medium} x1]", serverCart().toString());
        assertTrue(screen, screen.contains("attributes \"View 1 addons (₹10)\""));
        // This delete removes the Mint Chutney line. Its toast wording differs from the one shown
        // when a guest deletes.
        screen = run("tap delete#3");
        assertTrue(screen, screen.contains("toast: Item removed from cart"));
        assertEquals("[Egg Pakora x3, Paneer Tikka {Mayonnaise} x1, Veg Biryani (Regular) {Hot, Raita, Papad} x2, "
                + "Veg Biryani (Family Pack) {Medium} x1]", serverCart().toString());
        assertTrue(screen, screen.contains("attributes \"View 3 addons (₹80)\""));
        screen = run("tap attributes");
        assertTrue(screen, screen.contains("type_tv \"Mayonnaise\""));
        // credit_cb applies wallet credit to the totals checked below.
        screen = run("tap close", "tap credit_cb", "type txt_messsage Ring the bell");
        // 360 + 250 + 2 x (220 + 40) + 440 = 1570; tax 18 + 12.5 + 26 + 22; free delivery, referral 50, credits 100
        assertTrue(screen, screen.contains("tax \"₹ 78.5\""));
        assertTrue(screen, screen.contains("delivery \"Free\""));
        assertTrue(screen, screen.contains("creditvalue \"100\""));
        // 1570 + 78.5 tax - 50 referral - 100 credits = 1498.5, with no delivery charge added.
        assertTrue(screen, screen.contains("amountPayable \"₹ 1498.5\""));
        assertTrue(screen, screen.contains("you_pay \"You pay : 1498.5\""));
    }

    @Test
    public void wishlistHeartListAddToCartAndEmptyState() throws IOException {
        signIn();
        search("Egg Pakora");
        // The heart toggles on the detail page: add, then remove, then add again below, so Egg
        // Pakora ends up in the wishlist.
        String screen = run("tap productName", "tap addToWishList_tv");
        assertTrue(screen, screen.contains("toast: Added to your wishlist"));
        screen = run("tap addToWishList_tv");
        assertTrue(screen, screen.contains("toast: Removed from your wishlist"));
        run("tap addToWishList_tv");
        // The backend answers 200 while the wishlist has items; at the end of the test it answers
        // 202 once the list is empty.
        assertEquals(200, post("viewwishlist").get("code").getAsInt());

        screen = run("drawer My wishlist");
        // Two other products are already on the list besides the Egg Pakora added above.
        assertTrue(screen, screen.contains("productName \"Paneer Tikka\"") && screen.contains("productName \"Cold Coffee\"")
                && screen.contains("productName \"Egg Pakora\""));
        tapOn("Egg Pakora", "add_item");
        tapOn("Cold Coffee", "add_item");
        // Cold Coffee goes in with its Regular variant from the wishlist card, and Egg Pakora goes
        // in with no variant.
        assertEquals("[Egg Pakora x1, Cold Coffee (Regular) x1]", serverCart().toString());

        tapOn("Paneer Tikka", "delete");
        // the variant row rebound in another row's place keeps its variant chooser
        assertTrue(card("Cold Coffee").findViewById(R.id.quantity_panel).isShown());
        // Deleting a wishlist row gives the same toast as removing it with the heart.
        tapOn("Cold Coffee", "delete");
        screen = driver.screen();
        assertTrue(screen, screen.contains("toast: Removed from your wishlist"));
        tapOn("Egg Pakora", "delete");
        // With the last row gone, the empty layout takes the list's place.
        assertNotNull(driver.screen(), driver.find("emptyWishlistLayout"));
        assertEquals(202, post("viewwishlist").get("code").getAsInt());
    }

    @Test
    public void couponsListedPickedOrTypedFollowPercentageMinimumAndCap() throws IOException {
        signIn();
        // The cart is Egg Pakora x2 plus Paneer Tikka with Mayonnaise, which the typed-coupon
        // comment below counts as 490 before tax.
        addFromSearch("Egg Pakora");
        run("tap plus");
        addFromSearch("Paneer Tikka", "tap Mayonnaise");
        String screen = run("tap cart", "tap apply_coupon_btn");
        // Only coupons that can still be used are listed. MONSOON30 is missing, and typing it
        // below gives the expiry toast.
        assertTrue(screen, screen.contains("couponName \"WELCOME50\"") && screen.contains("couponName \"FEAST20\""));
        assertFalse(screen, screen.contains("MONSOON30"));
        screen = run("tap applyCoupon");
        // An empty code is refused with an error on the dialog's field.
        assertTrue(screen, screen.contains("error \"Please enter a coupon code\""));
        screen = run("type coupon NOSUCH", "tap applyCoupon");
        assertTrue(screen, screen.contains("toast: Invalid coupon code"));
        // close_dialog shuts the dialog after the expiry toast. The button keeps its Apply label,
        // and no coupon value row appears.
        screen = run("type coupon MONSOON30", "tap applyCoupon", "tap close_dialog");
        assertTrue(screen, screen.contains("toast: This coupon has expired"));
        assertTrue(screen, screen.contains("apply_coupon_btn \"Apply coupon\""));
        assertFalse(screen, screen.contains("couponvalue"));

        // typed: 20% of 490 + 24 (tax, whole rupees) = 102.8, under the cap of 150
        screen = run("tap apply_coupon_btn", "type coupon FEAST20", "tap applyCoupon");
        assertTrue(screen, screen.contains("Coupon FEAST20 applied sucessfully"));
        assertTrue(screen, screen.contains("couponvalue \"₹ 102.8\""));
        // picked from the list: 50% of 514, capped at 100
        screen = run("tap coupon_change_txt", "tap apply");
        assertTrue(screen, screen.contains("Coupon WELCOME50 applied sucessfully"));
        assertTrue(screen, screen.contains("couponvalue \"₹ 100.0\""));

        // at 370 + 18.5 WELCOME50 (minimum 300) applies, FEAST20 (minimum 500) does not: it takes the old one away
        run("tap minus");
        screen = run("tap apply_coupon_btn", "type coupon WELCOME50", "tap applyCoupon");
        assertTrue(screen, screen.contains("couponvalue \"₹ 100.0\""));
        screen = run("tap coupon_change_txt", "type coupon FEAST20", "tap applyCoupon");
        assertTrue(screen, screen.contains("Minimum value should be 500 to apply this coupon"));
        assertFalse(screen, screen.contains("couponvalue"));
        screen = run("tap payment_clickable_btn");
        assertTrue(screen, driver.activity() instanceof OrderConfirmed);
        // no coupon went with the order, so WELCOME50 (once per user) is still unused
        JsonObject reply = post("applycoupon", "coupon", "WELCOME50");
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
    }

    /** The device's geocoder, knowing one place (Robolectric's own knows none for a new Geocoder). */
    @Implements(Geocoder.class)
    public static class KnownPlace {
        /**
         * Static because Robolectric creates the shadow itself. The test sets this list before the
         * geocoder is asked, and nothing resets it between tests.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns the same list for any fix.
            return found;
        }
    }

    @Test
    @Config(shadows = KnownPlace.class)
    public void deliveryAddressLastUsedAddedWithPickLocationChangedEditedAndOutOfArea() throws IOException {
        signIn();
        addFromSearch("Egg Pakora");
        String screen = run("tap cart");
        // The cart opens with the backend's last used address and a ₹40 delivery charge.
        assertTrue(screen, screen.contains("address \"12B, Rose Villa,MG Road, Ernakulam,Kochi\""));
        assertTrue(screen, screen.contains("delivery \"₹ 40\""));

        // a device with GPS on, the permission granted and a fix that the geocoder knows
        Context app = RuntimeEnvironment.getApplication();
        // Grants both location permissions beforehand, so picking a location on the address form
        // needs no permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address found = new Address(Locale.getDefault());
        found.setAddressLine(0, "7, Marine Drive, Ernakulam, Kochi, Kerala 682031");
        found.setLocality("Kochi");
        found.setAdminArea("Kerala");
        found.setPostalCode("682031");
        // Set before pick_Location is tapped, so the geocode that follows the fix returns this one
        // address.
        KnownPlace.found = Collections.singletonList(found);

        screen = run("tap change_address_panel", "tap add_address", "tap pick_Location");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(9.98);
        fix.setLongitude(76.28);
        // simulateLocation hands the fix to the location manager's listeners, and settle lets the
        // app geocode it and fill the form.
        shadowOf(lm).simulateLocation(fix);
        driver.settle();
        screen = driver.screen();
        assertTrue(screen, screen.contains("location [edit] \"Marine Drive,  Ernakulam\""));
        assertTrue(screen, screen.contains("pincode [edit] \"682031\""));
        // 682031 is outside the delivery area
        screen = run("type houseno Flat 3", "tap work", "tap upadte");
        assertTrue(screen, screen.contains("Out of our delivery area!"));
        // After the out-of-area notice is confirmed, a pincode inside the area lets the same form
        // save.
        screen = run("tap confirm_button", "type pincode 682020", "tap upadte");
        assertTrue(screen, screen.contains("toast: Address added successfully"));
        assertTrue(screen, screen.contains("address \"Flat 3,Marine Drive,  Ernakulam,Kochi\""));
        assertTrue(screen, screen.contains("delivering_item_to \"Delivering items to work\""));

        // change back to the first address, then edit it
        screen = run("tap change_address_panel", "tap MG Road");
        assertTrue(screen, screen.contains("address \"12B, Rose Villa,MG Road, Ernakulam,Kochi\""));
        screen = run("tap change_address_panel", "tap edit", "type houseno 14C, Rose Villa", "tap upadte");
        assertTrue(screen, screen.contains("toast: Address updated successfully"));
        assertTrue(screen, screen.contains("address \"14C, Rose Villa,MG Road, Ernakulam,Kochi\""));
        // The backend's last used address carries the edited house field, so the edit reached the
        // server and not only the screen.
        JsonObject last = post("lastusedaddress").getAsJsonObject("data");
        assertEquals("14C, Rose Villa", last.get("house").getAsString());
    }

    @Test
    public void deliveryTimeSlotAndPaymentMethodGoWithTheOrder() throws IOException {
        signIn();
        addFromSearch("Paneer Tikka", "tap Mayonnaise");
        String screen = run("tap cart", "tap cb_scheduleorder");
        // The schedule dialog offers its open slots; the later check shows that a closed one is
        // left out.
        assertTrue(screen, screen.contains("11:00 AM - 01:00 PM"));
        assertFalse(screen, screen.contains("09:00 PM - 11:00 PM")); // a closed slot is not offered
        screen = run("tap close");
        assertTrue(screen, screen.contains("cb_ordernow \"Deliver now\" [x]"));
        screen = run("tap cb_scheduleorder");
        ((Spinner) driver.find("date_sp")).setSelection(2);
        ((Spinner) driver.find("time_sp")).setSelection(1);
        driver.settle();
        screen = run("tap ok_btn");
        assertTrue(screen, screen.contains("delivery_on_tv \"") && screen.contains("(01:00 PM-03:00 PM)"));

        screen = run("tap choose_payment_method_panel");
        assertTrue(screen, screen.contains("cod \"Cash on delivery\" [x]"));
        // Choosing razorpay and continuing shows RAZORPAY as the method, and choosing cod again
        // switches it back before the order is placed.
        screen = run("tap razorpay", "tap continue_btn");
        assertTrue(screen, screen.contains("payment_method_tv \"RAZORPAY\""));
        screen = run("tap choose_payment_method_panel", "tap cod", "tap continue_btn");
        assertTrue(screen, screen.contains("payment_method_tv \"Cash on delivery\""));

        run("tap payment_clickable_btn");
        // Keeps only the digits of "Order ID : N", which gives the id used for the lookup.
        String id = ((TextView) driver.find("order_id")).getText().toString().replaceAll("\\D", "");
        JsonObject order = post("vieworder_details", "order_id", id);
        // The scheduled order comes back with delivery_type 1, the chosen slot, a date and the
        // payment mode that was picked last.
        assertEquals(1, order.get("delivery_type").getAsInt());
        assertEquals("01:00 PM-03:00 PM", order.get("delivery_slot").getAsString());
        assertFalse(order.get("delivery_date").getAsString().isEmpty());
        assertEquals("Cash on delivery", order.get("payment_mode").getAsString());
    }

    @Test
    public void placeOrderCashOnDeliveryConfirmsAndEmptiesTheCartOnlineOpensTheCheckout() throws IOException {
        signIn();
        addFromSearch("Paneer Tikka", "tap Mayonnaise");
        String screen = run("tap cart", "tap payment_clickable_btn");
        assertTrue(screen, driver.activity() instanceof OrderConfirmed);
        // (?s) lets .* run across the line breaks of the screen dump.
        assertTrue(screen, screen.matches("(?s).*order_id \"Order ID : \\d+\".*"));
        // Cash on delivery places the order at once, and the server cart is empty afterwards.
        assertEquals("[]", serverCart().toString());
        screen = run("tap my_order");
        assertTrue(screen, screen.contains("MyOrdersFragment"));
        screen = run("tap cart");
        assertTrue(screen, screen.contains("continueShopping \"Continue shopping\""));
        screen = run("tap continueShopping");
        assertTrue(screen, screen.contains("fragment Home"));

        // online: the gateway's own checkout opens with the amount; nothing is ordered yet
        addFromSearch("Egg Pakora");
        run("tap plus");
        // Counts page 1 of the orders before paying online. The equal count after the checkout
        // opens shows that no order was created.
        int orders = post("vieworders", "page", "1").getAsJsonArray("data").size();
        screen = run("tap cart", "tap choose_payment_method_panel", "tap razorpay", "tap continue_btn", "tap credit_cb");
        assertTrue(screen, screen.contains("payment_method_tv \"RAZORPAY\""));
        screen = run("tap payment_clickable_btn");
        assertTrue(screen, driver.activity() instanceof RazorPaypaymentActivity);
        String checkout = null;
        // Keeps the last external intent that names the gateway's checkout activity, or null if
        // there is none.
        for (String e : driver.externals()) {
            checkout = e.contains("component=com.razorpay.CheckoutActivity") ? e : checkout;
        }
        assertNotNull(driver.externals().toString(), checkout);
        // 240 + 12 tax + 40 delivery - 25.2 referral - 100 credits = 166.8
        assertTrue(checkout, checkout.contains("\"amount\":16680"));
        assertEquals(orders, post("vieworders", "page", "1").getAsJsonArray("data").size());
        assertEquals("[Egg Pakora x2]", serverCart().toString());
    }

    // ---- rules ----

    @Test
    public void itemLimitStockAndRequiredAddOnGroup() throws IOException {
        signIn();
        // Cold Coffee's limit is 5: the sixth + is refused on the card and in the cart
        addFromSearch("Cold Coffee");
        // The add plus four plus taps reach the limit of 5.
        run("tap plus", "tap plus", "tap plus", "tap plus");
        String screen = run("tap plus");
        assertTrue(screen, screen.contains("toast: You have selected maximum quantity."));
        assertEquals("[Cold Coffee (Regular) x5]", serverCart().toString());
        // The cart screen's plus checks the same limit.
        screen = run("tap cart", "tap plus");
        assertTrue(screen, screen.contains("toast: You have selected maximum quantity."));

        // the sheet: a required group left empty is refused
        run("back");
        search("Paneer Tikka");
        // Mint Chutney is the dip the sheet starts with, so tapping it leaves the required group
        // empty and the add is refused.
        screen = run("tap add_item", "tap Mint Chutney", "tap addToCart");
        assertTrue(screen, screen.contains("toast: Please select atleast 1 option from Choose Your Dip"));
        assertEquals("[Cold Coffee (Regular) x5]", serverCart().toString());
        // Ticking Tomato Ketchup fills the group, and the add then goes through with only that
        // dip.
        screen = run("tap Tomato Ketchup", "tap addToCart");
        assertEquals("[Cold Coffee (Regular) x5, Paneer Tikka {Tomato Ketchup} x1]", serverCart().toString());

        // out of stock: the card only shows the stock message
        search("Butter Chicken");
        screen = run("tap add_item");
        assertTrue(screen, screen.contains("toast: Sold out for today, back tomorrow"));
    }

    @Test
    public void cartsAddUpWhereTheLocaleWritesDecimalCommas() {
        Locale locale = Locale.getDefault();
        // The default locale is swapped and then restored in finally, so other tests keep theirs.
        // Under GERMANY, 66.46 prints as 66,46.
        Locale.setDefault(Locale.GERMANY);
        try {
            driver.start();
            driver.step("tap Skip login");
            addFromSearch("Masala Chai");
            String screen = run("tap cart");
            assertTrue(screen, screen.contains("amountPayable \"₹ 28.0\""));
            // signed in: 28 + 1.4 tax + 40 delivery - 2.94 referral, shown the locale's way
            screen = run("tap login_btn", "type phone 9876543210", "type password demo123", "tap signIn");
            assertTrue(screen, screen.contains("amountPayable \"₹ 66,46\""));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aFailedAddShowsItsButtonAgain() {
        signIn();
        search("Veg Spring Roll");
        // "server down" makes the later backend calls fail, so the add from the detail panel
        // cannot succeed.
        String screen = run("tap productName", "server down", "tap addToCart");
        assertTrue(screen, screen.contains("toast: No internet connection."));
        // After the failure the add button is back and its progress bar is gone.
        assertNotNull(screen, driver.find("addToCart"));
        assertNull(screen, driver.find("add_cart_progress"));
        // a similar-product card on the same page
        tapOn("Egg Pakora", "add_item");
        screen = driver.screen();
        // The similar-product card must recover the same way: add button shown, progress bar
        // hidden.
        assertTrue(screen, card("Egg Pakora").findViewById(R.id.add_item).isShown());
        assertFalse(screen, card("Egg Pakora").findViewById(R.id.add_progressbar).isShown());
    }

    @Test
    public void theSheetStoresTheQuantityPickedInItKeepsTheLineWhenAnAddFailsAndClosesWhenRestoredWithoutItsProduct() throws Exception {
        // Veg Biryani's Regular opens the sheet; its Family Pack has no add-ons here
        JsonObject seed;
        // Reads the default seed from the test resources, removes the addons of the second variant
        // of product 106, and points shop.seed at the edited copy before signIn starts the app.
        try (InputStream in = getClass().getResourceAsStream("/shopserver/seed.json")) {
            seed = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsInt() == 106) {
                p.getAsJsonObject().getAsJsonArray("variants").get(1).getAsJsonObject().remove("addons");
            }
        }
        // The temporary file is deleted when the JVM exits and is read only through the shop.seed
        // property.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("shop.seed", file.getPath());
        signIn();
        search("Veg Biryani");
        // Family Pack with two plus taps inside the sheet stores 3, which is 1 + 2.
        run("tap add_item", "tap Family Pack", "tap plus", "tap plus", "tap addToCart");
        assertEquals("[Veg Biryani (Family Pack) x3]", serverCart().toString());
        // While signed in, the line is also kept in Room, with its variant and quantity.
        assertEquals(1, room().size());
        assertEquals("Family Pack", room().get(0).getVariant_name());
        assertEquals(3, room().get(0).getQuantity());
        // one more with the server gone: the line stays as it was
        String screen = run("server down", "tap quantity_tv", "tap Regular", "tap add_item", "tap Family Pack", "tap addToCart");
        assertTrue(screen, screen.contains("toast: No internet connection."));
        assertEquals(1, room().size());
        assertEquals(3, room().get(0).getQuantity());
        // the sheet, still open, comes back after the process was killed: its product (a static field) is gone
        assertTrue(screen, screen.contains("dialogProductName"));
        // Nulling the static productModel through reflection leaves the sheet with no product when
        // recreate restores it. The restored screen must then be MainActivity without the sheet's
        // product name.
        Field product = BottomSheetFragment.class.getDeclaredField("productModel");
        product.setAccessible(true);
        product.set(null, null);
        driver.recreate();
        screen = driver.screen();
        assertTrue(screen, screen.startsWith("== MainActivity") && !screen.contains("dialogProductName"));
    }

    @Test
    public void totalsWithAddOnTaxDeliveryThresholdCreditsAndMinimumOrder() {
        signIn();
        // Masala Chai: 35 less its 20% offer, 5% tax
        addFromSearch("Masala Chai");
        // The Masala Chai line is 28 after its offer, and credit_cb applies the 100 credits held.
        String screen = run("tap cart", "tap credit_cb");
        // 28 + 1.4 tax + 40 delivery - 2.94 referral = 66.46, all paid by credits (100 held)
        assertTrue(screen, screen.contains("delivery \"₹ 40\""));
        assertTrue(screen, screen.contains("creditvalue \"66.46\""));
        // Credits cover all 66.46, so nothing is left to pay.
        assertTrue(screen, screen.contains("amountPayable \"₹ 0\""));
        // Even with nothing to pay, the 150 minimum order still refuses the order.
        screen = run("tap payment_clickable_btn");
        assertTrue(screen, screen.contains("toast: Minimum order total should be 150. Please add more item to cart."));

        run("back");
        // Hot Fudge Sundae: 140 at 18% tax with a 30 scoop at 18%
        addFromSearch("Hot Fudge Sundae", "tap Chocolate Scoop", "tap plus");
        screen = run("tap cart");
        // 28 + 2 x (140 + 30) = 368; tax 1.4 + 50.4 + 10.8 = 62.6; 430.6 is below 500
        assertTrue(screen, screen.contains("tax \"₹ 62.6\""));
        assertTrue(screen, screen.contains("subtotal \"₹ 430.6\""));
        assertTrue(screen, screen.contains("delivery \"₹ 40\""));
        screen = run("tap plus#1");
        // a second chai: 396 + 64 = 460, still below; a third sundae lifts it to 660.6
        assertTrue(screen, screen.contains("subtotal \"₹ 460\"") && screen.contains("delivery \"₹ 40\""));
        screen = run("tap plus#2");
        // A third sundae adds 170 + 30.6 tax = 200.6, taking 460 to 660.6. That crosses 500, so
        // delivery becomes free.
        assertTrue(screen, screen.contains("subtotal \"₹ 660.6\"") && screen.contains("delivery \"Free\""));
    }

    @Test
    public void storeClosedTakesOnlyAScheduledOrder() throws IOException {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        try (InputStream in = getClass().getResourceAsStream("/shopserver/seed.json")) {
            // Swapping the 24:00 close time for 00:00 in the seed makes the cart report the store
            // as closed.
            String json = new String(readAll(in), StandardCharsets.UTF_8).replace("\"close_time\": \"24:00\"",
                    "\"close_time\": \"00:00\"");
            Files.write(seed.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("shop.seed", seed.getPath());
        signIn();
        addFromSearch("Paneer Tikka", "tap Mayonnaise");
        String screen = run("tap cart");
        assertTrue(screen, screen.contains("restaurant_status \"We are closed now."));
        // With the store closed, Place order asks for a later delivery time instead of ordering
        // now.
        screen = run("tap payment_clickable_btn");
        assertTrue(screen, screen.contains("select order time for later delivery"));
        // Confirms the prompt, switches to a scheduled order and accepts the dialog's preselected
        // slot, after which the order goes through.
        run("tap confirm_button", "tap cb_scheduleorder", "tap ok_btn");
        screen = run("tap payment_clickable_btn");
        assertTrue(screen, driver.activity() instanceof OrderConfirmed);
    }

    // ---- helpers ----

    private void signIn() {
        // Starts the app on its login screen and signs in without Skip login, so a user token is
        // stored for post to read.
        driver.start();
        run("type phone 9876543210", "type password demo123", "tap signIn");
    }

    /**
     * Runs each step in order and returns the screen dump after the last one; with no steps it
     * simply returns the current screen.
     */
    private String run(String... steps) {
        for (String s : steps) {
            driver.step(s);
        }
        return driver.screen();
    }

    private void search(String product) {
        // Opens search, types the name and taps the result, which leaves the product's search card
        // on screen.
        run("tap search", "type search_edt " + product, "tap txtsearchresult");
    }

    /** Adds a product from its search card; the steps after the tap are for the add-on sheet, if any. */
    private void addFromSearch(String product, String... sheet) {
        search(product);
        run("tap add_item");
        // With no sheet steps the single tap adds the product directly. Otherwise the sheet steps
        // run and addToCart closes the sheet.
        if (sheet.length > 0) {
            run(sheet);
            run("tap addToCart");
        }
    }

    /** The first shown product card (list row) of the screen with this product name. */
    private View card(String product) {
        // Walks up from the name view to the enclosing cardView. A name outside any card climbs to
        // a null parent and fails the assert, which shows the screen dump.
        View v = nameOn(driver.activity().getWindow().getDecorView(), product);
        while (v != null && v.getId() != R.id.cardView) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull(product + "\n" + driver.screen(), v);
        return v;
    }

    private static View nameOn(View v, String product) {
        // Whole subtrees that are not shown are skipped, so hidden copies of a name never match.
        if (!v.isShown()) {
            return null;
        }
        // Only productName views with exactly this text match.
        if (v.getId() == R.id.productName && ((TextView) v).getText().toString().equals(product)) {
            return v;
        }
        // Depth-first search in child order, so the first matching card on screen wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = nameOn(((ViewGroup) v).getChildAt(i), product);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Taps a control (add_item, plus, minus, delete) on the card of this product. */
    private void tapOn(String product, String idName) {
        // Resolves the id name at runtime in the app's package, so any view id can be named. An
        // unknown name resolves to 0, and the assert then fails with the screen dump.
        View v = card(product).findViewById(
                RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "in.fennolix.android"));
        assertTrue(idName + " on " + product + "\n" + driver.screen(), v != null && v.isShown());
        v.performClick();
        // settle lets the work started by the click finish before the next check.
        driver.settle();
    }

    private static String text(View root, String idName) {
        // The cast is unchecked, so the id must name a TextView under root.
        View v = root.findViewById(root.getResources().getIdentifier(idName, "id", "in.fennolix.android"));
        return ((TextView) v).getText().toString();
    }

    private static int count(String screen, String text) {
        // The -1 limit keeps trailing empty pieces, so matches at the ends count too. Splitting
        // "ab x ab" on "ab" gives ["", " x ", ""], and 3 - 1 = 2.
        return screen.split(Pattern.quote(text), -1).length - 1;
    }

    private static List<CartItem> room() {
        // Reads every row of the app's Room cart through its singleton database.
        return MySingleton.getInstance().getRoomInstance(RuntimeEnvironment.getApplication(), new GlobalConstant())
                .userDao().getAll();
    }

    /** The signed-in user's server cart as "name (variant) {add-ons} xqty" lines. */
    private List<String> serverCart() throws IOException {
        List<String> out = new ArrayList<>();
        // A line with variant_data takes its add-ons from the variant's variant_addon_data, and
        // other lines take them from addon_data. A JSON null gives no add-ons. Example: Veg
        // Biryani, variant Regular, add-ons Hot, Raita and Papad, quantity 2 gives "Veg Biryani
        // (Regular) {Hot, Raita, Papad} x2".
        for (JsonElement e : post("viewcart").getAsJsonArray("data")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject variant = line.get("variant_data").isJsonNull() ? null : line.getAsJsonObject("variant_data");
            JsonElement addons = variant != null ? variant.get("variant_addon_data") : line.get("addon_data");
            List<String> names = new ArrayList<>();
            for (JsonElement g : addons.isJsonNull() ? new JsonArray() : addons.getAsJsonArray()) {
                for (JsonElement i : g.getAsJsonObject().getAsJsonArray("addon_item_list")) {
                    names.add(i.getAsJsonObject().get("addonitem_name").getAsString());
                }
            }
            out.add(line.get("item_name").getAsString() + (variant == null ? "" : " (" + variant.get("variant_name").getAsString() + ")")
                    + (names.isEmpty() ? "" : " {" + String.join(", ", names) + "}") + " x" + line.get("quantity").getAsInt());
        }
        return out;
    }

    /** Posts a form to the shop backend as the signed-in user; the reply with its status as "code". */
    private JsonObject post(String path, String... form) throws IOException {
        // The token is read from the app's user_table preferences, where sign-in stores it.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("user_table", Context.MODE_PRIVATE)
                .getString("user_token", null);
        HttpURLConnection c = (HttpURLConnection) new URL(driver.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // form is read as name/value pairs, and only values are URL-encoded: post(path, "page",
        // "1") sends page=1.
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        // Statuses of 400 and above are read from the error stream, so their JSON body is parsed
        // as well. The HTTP status is then set as code, replacing any code field in the body.
        try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
            JsonObject reply = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            reply.addProperty("code", code);
            return reply;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies up to 8 KB at a time until read reports the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
