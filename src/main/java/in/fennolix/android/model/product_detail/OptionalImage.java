/*
 * Serializable, so it can go into an Intent or Bundle extra together with the product that holds
 * it.
 */
package in.fennolix.android.model.product_detail;

import java.io.Serializable;

/**
 * One extra picture of a product, shown in the detail page's slider after the primary image.
 */
public class OptionalImage implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
