/*
 * Stores delivery, tax, credit and referral figures as Strings and converts each one on read, so a
 * bad value fails at the getter call rather than when it is stored.
 */
package in.fennolix.android.model.cart_model;

public class TaxDetailsResponse {
    private String delivery;

    private String free_delivery_above;
    private String min_price_order;
    private String tax;
    private String credits;

    private String referral_points;
    private String referral_cart_percentage;
    private String max_referral_on_cart;

    /**
     * Integer.parseInt throws NumberFormatException on null, blank, decimal or out-of-range text:
     * "40" gives 40, but "40.0" throws.
     */
    public int getCredits() {
        return Integer.parseInt(credits);
    }

    public int getReferral_points() {
        return Integer.parseInt(referral_points);
    }

    public int getReferral_cart_percentage() {
        return Integer.parseInt(referral_cart_percentage);
    }

    public int getMax_referral_on_cart() {
        return Integer.parseInt(max_referral_on_cart);
    }

    /**
     * Stores the text without parsing; setDelivery("abc") succeeds and the next getDelivery call
     * throws.
     */
    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setFree_delivery_above(String free_delivery_above) {
        this.free_delivery_above = free_delivery_above;
    }


    public int getDelivery() {
        return Integer.parseInt(delivery);
    }

    public int getFree_delivery_above() {
        return Integer.parseInt(free_delivery_above);
    }

    public int getMin_price_order() {
        return Integer.parseInt(min_price_order);
    }

    /**
     * Parses as a double and then casts, truncating toward zero: "18.9" gives 18 and "-2.5" gives
     * -2; a null tax throws NullPointerException.
     */
    public int getTax() {
        return (int) Double.parseDouble(tax);
    }
}
