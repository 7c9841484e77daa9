/*
 * Holds fixed names as instance fields, so callers create an instance to read them; the SMS
 * gateway address is looked up on each call.
 */
package in.fennolix.android.constant;

/**
 * App-wide names and codes: the preference tables the app stores and clears, the key of the
 * user's token, the Room database file, the HTTP codes the screens test, and the SMS gateway
 * setting.
 */
public class GlobalConstant {

    public final String USER_PREF_NAME = "user_table";
    /**
     * The key within the user table under which the login token is read when the API client is
     * built.
     */
    public final String USER_TOKEN = "user_token";
    public final String BOOK_PREF_NAME = "booking_table";
    public final String SEARCH_PREF_NAME = "search_table";
    public final String SESSION_PREF_NAME = "session_table";

    /**
     * File name of the local cart database (MySingleton).
     */
    public final String DATABASE_NAME = "cart_database";

    public final int SUCCESS_RESPONSE_CODE = 200;
    public final int AUTHENTICATION_ERROR_CODE = 401;

    /**
     * Address of the SMS gateway that sends the sign-up OTP, without the query string. Set by the
     * system property "sms.gateway_url".
     */
    public String smsGatewayUrl() {
        // The property is read at every call, so a change takes effect on the next request; when
        // it is unset, the built-in address is returned.
        return System.getProperty("sms.gateway_url", "http://control.lanvemex.com/api/sendotp.php");
    }
}
