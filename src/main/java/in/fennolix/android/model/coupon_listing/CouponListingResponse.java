/*
 * Wraps a list of coupons, which stays null until filled.
 */
package in.fennolix.android.model.coupon_listing;

import java.util.List;

public class CouponListingResponse {
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}
