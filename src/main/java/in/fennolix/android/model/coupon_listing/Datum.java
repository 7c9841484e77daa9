/*
 * Holds one coupon: its id, code, display message and terms, all as Strings with getters only.
 */
package in.fennolix.android.model.coupon_listing;

public class Datum {

    private String id;



    private String coupon_code;



    private String message;



    private String terms;


    public String getId() {
        return id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getMessage() {
        return message;
    }

    public String getTerms() {
        return terms;
    }
}
