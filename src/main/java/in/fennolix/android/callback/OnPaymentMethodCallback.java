/*
 * Declares one callback that passes the chosen payment method as a string.
 */
package in.fennolix.android.callback;

public interface OnPaymentMethodCallback {
    void onpaymentSelected(String payment_method);
}
