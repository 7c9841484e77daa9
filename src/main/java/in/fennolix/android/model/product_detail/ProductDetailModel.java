/*
 * Wraps a product payload whose data field holds a HomeResponsePojo.ProductData and stays null
 * until populated.
 */
package in.fennolix.android.model.product_detail;

import in.fennolix.android.model.HomeResponsePojo;

import java.io.Serializable;

public class ProductDetailModel implements Serializable {
    private HomeResponsePojo.ProductData data = null;

    public HomeResponsePojo.ProductData getData() {
        return data;
    }
}
