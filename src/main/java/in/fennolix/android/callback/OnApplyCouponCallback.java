/*
 * Declares one callback that passes a coupon code plus three int values.
 */
package in.fennolix.android.callback;

public interface OnApplyCouponCallback {
    void onApply(String couponcode, int min_amount, int max_amount, int coupontype);
}
