/*
 * Holds wishlist products as HomeResponsePojo.ProductData, read through getProduct(), with success
 * held as a string.
 */
package in.fennolix.android.model;

import java.util.List;

public class WishlistResponse {
    private String success;

    public String getSuccess() {
        return success;
    }

    public List<HomeResponsePojo.ProductData> getProduct() {
        return data;
    }

    private List<HomeResponsePojo.ProductData> data = null;
}
