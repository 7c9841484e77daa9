/*
 * Declares two callbacks. The first passes fifteen separate cart totals, labels and flags. The
 * second passes an item count, a price string and a quantity.
 */
package in.fennolix.android.callback;

public interface onCartInitialized {
    void onCartInitialized(Double sub_total, String currency, Double discount, String couponCode, String delivery_label,
                           String tax_label, String taxAmount, String totalLabel, boolean isCouponApplied,
                           Double grand_total, Double wallet_balance,Double delivery,Double tax,Double savings, Double payable);
    void onLocalCartInitialized(int item,String price,int quantity);
}
