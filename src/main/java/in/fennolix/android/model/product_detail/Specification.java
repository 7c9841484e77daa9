/*
 * One specification of a product, made of an id, a title and its value, exposed through read-only
 * getters.
 */
package in.fennolix.android.model.product_detail;

import java.io.Serializable;

public class Specification  implements Serializable {
    private String id;

    private String specification_title;

    private String specification_value;


    public String getId() {
        return id;
    }

    public String getSpecificationTitle() {
        return specification_title;
    }

    public String getSpecificationValue() {
        return specification_value;
    }

}
