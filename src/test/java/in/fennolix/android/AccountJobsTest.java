/*
 * Robolectric tests that drive the app through AppDriver steps written as text, such as "type
 * phone …", "tap Sign in" or "drawer My Profile". They read the rendered screen back as a text
 * dump of view ids, texts, dialog headers and toasts. Each test checks three things: the current
 * activity's class, the token stored in the user_table preferences, and the shop server's own
 * answers. The helper call fetches those answers over HTTP, and otp takes each SMS code from the
 * server's log. tearDown stops the driver after every test, so each test starts the app afresh.
 */
package in.fennolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.activities.SignUp;
import in.fennolix.android.activities.UserValidationActivity;
import in.fennolix.android.driver.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signing in, skipping, signing up and resetting the password with the OTP from the SMS, the in-app
 * sign-in dialogs with the guest cart sync, and the profile; then the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppDriver.FinishAffinity.class)
public class AccountJobsTest {

    /**
     * JUnit creates a new test instance for every test method, so each test gets its own driver
     * and no state carries over between tests.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void signInStoresTheTokenAndOpensMain() throws IOException {
        driver.start();
        driver.step("type phone 9876543210");
        driver.step("type password demo123");
        driver.step("tap Sign in");
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
        // A non-null token shows that sign-in stored its credentials; the same token is then sent
        // to viewprofile to confirm that it belongs to the account that signed in.
        String token = token();
        assertNotNull(token);
        assertTrue(call("viewprofile", token, "").contains("\"name\":\"Demo User\""));
    }

    @Test
    public void skipEntersAsAGuestAndTheNextLaunchDoesNotAsk() {
        driver.start();
        driver.step("tap New here? Sign up");
        assertTrue(driver.screen(), driver.activity() instanceof UserValidationActivity);
        driver.step("tap Skip login");
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
        // A guest keeps no token, yet after relaunch the app goes straight to MainActivity, so the
        // choice to skip is remembered across launches.
        assertNull(token());
        driver.relaunch();
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
    }

    @Test
    public void signUpWithTheSmsCodeRegistersAndSignsIn() throws IOException {
        driver.start();
        driver.step("tap New here? Sign up");
        driver.step("type phone 9000000001");
        driver.step("tap Next");
        String screen = driver.screen();
        assertTrue(screen, driver.activity() instanceof SignUp);
        assertTrue(screen, screen.contains("toast: OTP sent successfully"));
        // The code is read from the SMS the test server recorded for this number, the way a person
        // would type it from the message.
        driver.step("type otp_view " + otp("9000000001"));
        assertNotNull(driver.find("otp_verified"));
        driver.step("type name Ravi Kumar");
        driver.step("type password ravi123");
        driver.step("type referralCode ASHA25");
        driver.step("tap signUp");
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
        String profile = call("viewprofile", token(), "");
        assertTrue(profile, profile.contains("\"name\":\"Ravi Kumar\"") && profile.contains("\"phone\":\"+919000000001\""));
        // %2B is the form encoding of "+", so the server gets the number with its +91 prefix, the
        // same form the profile reports.
        assertTrue(call("login", null, "phone=%2B919000000001&password=ravi123&name=").startsWith("200"));
        // The referral code typed above belongs to an existing account; signing in as that account
        // and reading page 1 of its referral log shows the new sign-up credited to it.
        String asha = call("referlogs", tokenOf("9812345678", "test123"), "page=1");
        assertTrue(asha, asha.contains("Ravi Kumar joined with your referral code"));
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() throws IOException {
        driver.start();
        driver.step("tap Forgot password?");
        driver.step("type phone 9812345678");
        driver.step("tap Next");
        String screen = driver.screen();
        assertTrue(screen, driver.activity() instanceof SignUp);
        // Forgot password reuses the SignUp screen in reset mode: its button reads Reset Password
        // and the full name field is absent.
        assertTrue(screen, screen.contains("signUp \"Reset Password\""));
        assertFalse(screen, screen.contains("hint \"Full name\""));
        driver.step("type otp_view " + otp("9812345678"));
        driver.step("type password asha456");
        driver.step("tap Reset Password");
        assertTrue(driver.screen(), driver.activity() instanceof MainActivity);
        assertNotNull(token());
        assertTrue(call("login", null, "phone=%2B919812345678&password=asha456&name=").startsWith("200"));
        // After the reset the old password must be refused, here with status 400.
        assertTrue(call("login", null, "phone=%2B919812345678&password=test123&name=").startsWith("400"));
    }

    @Test
    public void aGuestCartIsSyncedAfterSigningUpInTheDialogs() throws IOException {
        driver.start();
        driver.step("tap Skip login");
        driver.step("tap Categories");
        driver.step("tap Main Course");
        driver.step("tap Chicken Biryani");
        // Adding to the cart and then tapping plus twice leaves a quantity of 3, which is checked
        // again after sign-up on the screen and on the server.
        driver.step("tap Add to cart");
        driver.step("tap plus");
        driver.step("tap plus");
        driver.step("tap cart");
        driver.step("tap Login to continue");
        // A guest who reaches checkout is sent to the sign-in dialog stacked over MainActivity,
        // not to the Login activity.
        shows("-- LoginDialog");
        driver.step("tap New here? Sign up");
        shows("-- UserValidationDialog");
        driver.step("type phone 9000000003");
        driver.step("tap Next");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("-- SignupDialog"));
        // The dialog carries the typed number with the +91 prefix added.
        assertTrue(screen, screen.contains("phoneNo \"+919000000003\""));
        driver.step("type otp_view " + otp("9000000003"));
        driver.step("type name Meera Nair");
        driver.step("type password meera123");
        driver.step("tap signUp");
        screen = driver.screen();
        // Any remaining "-- …Dialog" header would contain "Dialog", so this one check proves that
        // every sign-in dialog has closed.
        assertFalse(screen, screen.contains("Dialog"));
        assertTrue(screen, screen.contains("productName1 \"Chicken Biryani - Half\""));
        assertTrue(screen, screen.contains("quantity \"3\""));
        String cart = call("viewcart", token(), "");
        // A quantity of 3 on the server shows that the guest cart was pushed to the newly created
        // account.
        assertTrue(cart, cart.contains("\"quantity\":3"));
    }

    @Test
    public void profileShowsTheAccountAndEditsNamePasswordAndNumber() throws IOException {
        signInAsDemo();
        driver.step("drawer My Profile");
        String screen = driver.screen();
        for (String shown : new String[] {"fullNameEdt1 \"Demo User\"", "mobEditText \"+919876543210\"",
                "userCredit \"100\"", "userReferral \"60\"", "referralcode \"DEMO10\""}) {
            assertTrue(shown + "\n" + screen, screen.contains(shown));
        }
        driver.step("tap edtprofile");
        // The edit form starts filled with the stored email.
        shows("emailEditText [edit] \"demo@example.test\"");
        driver.step("type fullNameEdt Demo Person");
        driver.step("type emailEditText demo@");
        driver.step("tap Save");
        // "demo@" fails the app's email check before anything is saved.
        shows("toast: Email is not valid");
        driver.step("type emailEditText "); // sign-up asks for no email: a name alone is saved
        driver.step("tap Save");
        screen = driver.screen();
        assertTrue(screen, screen.contains("toast: Profile updated successfully"));
        assertTrue(screen, screen.contains("fullNameEdt1 \"Demo Person\""));
        // The server keeps the cleared email as an empty string.
        assertTrue(call("viewprofile", token(), "").contains("\"email\":\"\""));

        driver.step("tap Change password");
        driver.step("type oldpassword demo123");
        driver.step("type newpassword demo456");
        driver.step("tap changePassword");
        shows("toast: Password updated successfully");
        assertTrue(call("login", null, "phone=%2B919876543210&password=demo456&name=").startsWith("200"));

        // Changing the number first asks for the current password; the old one is refused, because
        // it was just changed to demo456.
        driver.step("tap changeNo");
        driver.step("type password demo123");
        driver.step("tap Verify");
        shows("toast: Incorrect password");
        driver.step("type password demo456");
        driver.step("tap Verify");
        driver.step("type phone 9000000002");
        driver.step("tap Send OTP");
        shows("-- OTPDialog");
        driver.step("type otp_view " + otp("9000000002"));
        driver.step("tap Update");
        screen = driver.screen();
        assertTrue(screen, screen.contains("toast: Mobile number updated"));
        assertTrue(screen, screen.contains("mobEditText \"+919000000002\""));

        // Logging out returns to the Login activity and removes the stored token.
        driver.step("tap Log out");
        driver.step("tap OK");
        assertTrue(driver.screen(), driver.activity() instanceof Login);
        assertNull(token());
    }

    @Test
    public void phoneAndPasswordAreCheckedBeforeAnyRequest() {
        driver.start();
        driver.step("tap Sign in");
        // An empty phone field sets an error on the field itself, and no request is sent.
        assertEquals("Please Fill This", error("phone"));
        driver.step("type phone 98765");
        driver.step("type password demo123");
        driver.step("tap Sign in");
        String screen = driver.screen();
        // Five digits are too few for a phone number, so the app refuses it with a toast.
        assertTrue(screen, screen.contains("toast: Phone no is not valid"));
        driver.step("type phone 9876543210");
        driver.step("type password demo");
        driver.step("tap Sign in");
        // "demo" is only four characters, under the six that the password check requires.
        assertEquals("Password must be of 6 characters", error("password"));
        assertTrue(driver.screen(), driver.activity() instanceof Login);
        assertNull(token());
        driver.step("tap New here? Sign up");
        driver.step("type phone 900000");
        driver.step("tap Next");
        screen = driver.screen();
        assertTrue(screen, screen.contains("toast: Phone no is not valid"));
        assertTrue(screen, driver.activity() instanceof UserValidationActivity);
        // The server recorded no SMS for the short number, which shows that the OTP request was
        // never sent.
        assertNull(driver.server().lastSms("900000"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheDialogResetsIt() throws IOException {
        driver.start();
        driver.step("type phone 9876543210");
        driver.step("type password wrong12");
        driver.step("tap Sign in");
        String screen = driver.screen();
        // The server's message is shown as a toast, and the user stays on Login.
        assertTrue(screen, screen.contains("toast: Incorrect password"));
        assertTrue(screen, driver.activity() instanceof Login);
        driver.step("tap Skip login");
        driver.step("drawer My Orders");
        driver.step("type phone 9876543210");
        driver.step("type password wrong12");
        driver.step("tap Sign in");
        // The same wrong password tried from the sign-in dialog gives the same toast and leaves
        // the dialog open.
        shows("toast: Incorrect password", "-- LoginDialog");
        assertNull(token());
        driver.step("tap Forgot password?");
        driver.step("type phone 9876543210");
        driver.step("tap Next");
        // Forgot password inside the dialogs opens SignupDialog in reset mode, mirroring the
        // activity flow.
        shows("-- SignupDialog", "signUp \"Reset Password\"");
        driver.step("type otp_view " + otp("9876543210"));
        driver.step("type password demo789");
        driver.step("tap Reset Password");
        screen = driver.screen();
        assertFalse(screen, screen.contains("Dialog"));
        assertNotNull(token());
        assertTrue(call("login", null, "phone=%2B919876543210&password=demo789&name=").startsWith("200"));
    }

    @Test
    public void aRegisteredNumberIsSentToLogin() {
        driver.start();
        driver.step("tap New here? Sign up");
        driver.step("type phone 9876543210");
        driver.step("tap Next");
        String screen = driver.screen();
        // A number that is already registered is sent back to sign in without an SMS, both from
        // the activity and from the dialog flow below.
        assertTrue(screen, screen.contains("toast: You are already registered.Please login!"));
        assertTrue(screen, driver.activity() instanceof Login);
        assertNull(driver.server().lastSms("9876543210"));
        driver.step("tap Skip login");
        driver.step("drawer My Wishlist");
        driver.step("tap New here? Sign up");
        driver.step("type phone 9812345678");
        driver.step("tap Next");
        screen = driver.screen();
        assertTrue(screen, screen.contains("toast: You are already registered.Please login!"));
        assertTrue(screen, screen.contains("-- LoginDialog"));
        assertNull(driver.server().lastSms("9812345678"));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws IOException {
        driver.start();
        driver.step("tap New here? Sign up");
        driver.step("type phone 9000000004");
        driver.step("tap Next");
        String code = otp("9000000004");
        // Flipping the first digit always gives a different code of the same length: for example,
        // 4821 becomes 9821 and 9821 becomes 0821.
        driver.step("type otp_view " + (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        // The wrong code is reported as an error on otp_view itself.
        assertEquals("Wrong OTP", error("otp_view"));
        driver.step("type name Vinu");
        driver.step("type password vinu123");
        driver.step("tap signUp");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("toast: OTP not verified"));
        assertTrue(screen, driver.activity() instanceof SignUp);
        // The server's check for the number still answers 202 after the attempt, and the test
        // takes that to mean no account was created.
        assertTrue(call("checklogin", null, "phone=%2B919000000004").startsWith("202"));
    }

    @Test
    public void accountScreensAskAGuestToSignIn() {
        driver.start();
        driver.step("tap Skip login");
        driver.step("tap Categories");
        driver.step("tap Main Course");
        driver.step("tap Chicken Biryani");
        driver.step("tap addToWishList_tv");
        shows("-- LoginDialog");
        driver.step("tap close_dialog");
        // Every account item in the drawer answers a guest with the sign-in dialog, which is
        // closed again before the next item is tried.
        for (String item : new String[] {"My Orders", "My Wishlist", "My Addresses", "Credit Logs", "Refer a Friend",
                "My Profile"}) {
            driver.step("drawer " + item);
            shows("-- LoginDialog");
            driver.step("tap close_dialog");
        }
        // With every dialog closed, the guest header offers to log in and shows no referral code.
        String screen = shows("loginNow \"Login now\"");
        assertFalse(screen, screen.contains("referralcode"));
    }

    // ---- helpers ----

    /** Checks that the screen (with the toasts since the last look) shows each of these texts; gives it. */
    private String shows(String... texts) {
        // The assertion message carries the whole screen, so a failure shows what was actually
        // rendered.
        String screen = driver.screen();
        for (String text : texts) {
            assertTrue(text + "\n" + screen, screen.contains(text));
        }
        return screen;
    }

    /**
     * The test that calls this asserts nothing on the sign-in itself; its later steps depend on
     * the sign-in having succeeded.
     */
    private void signInAsDemo() {
        driver.start();
        driver.step("type phone 9876543210");
        driver.step("type password demo123");
        driver.step("tap Sign in");
    }

    /** The code in the last SMS the gateway took for this number, as a person reads it. */
    private String otp(String mobile) {
        String sms = driver.server().lastSms(mobile);
        assertNotNull("no SMS to " + mobile, sms);
        // The code is the run of digits after "app is ", up to the next space; an SMS reading "…
        // app is 4821 to …" gives 4821.
        Matcher m = Pattern.compile("app is (\\d+) ").matcher(sms);
        assertTrue(sms, m.find());
        return m.group(1);
    }

    private static String token() {
        // This is the same preference file and key that the app reads its API token from, so null
        // means the app holds no sign-in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_table", Context.MODE_PRIVATE)
                .getString("user_token", null);
    }

    private String error(String field) {
        // getError returns null when the field has no error, and the helper then gives null; the
        // named view has to be a TextView or a subclass of it.
        CharSequence error = ((TextView) driver.find(field)).getError();
        return error == null ? null : error.toString();
    }

    private String tokenOf(String phone, String password) throws IOException {
        // The token is captured from the login reply as everything between its quotes, so the test
        // can act as that account.
        Matcher m = Pattern.compile("\"token\":\"([^\"]+)\"")
                .matcher(call("login", null, "phone=%2B91" + phone + "&password=" + password + "&name="));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Posts a form to the shop server as the app does; gives "CODE BODY". */
    private String call(String path, String token, String form) throws IOException {
        // The URL is the server's base URL with the endpoint name appended, for example base +
        // "viewprofile".
        HttpURLConnection c = (HttpURLConnection) new URL(driver.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The bearer header is set on every call, including sign-in calls that pass a null token.
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Statuses below 400 are read from the input stream and the rest from the error stream.
        // getErrorStream can return null, which the loop checks for, and try-with-resources does
        // not try to close a null resource.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        // The status and the body are joined with a space, for example "400 {…}", so callers can
        // test startsWith("200") or search the body with contains.
        return code + " " + body.toString("UTF-8");
    }
}
