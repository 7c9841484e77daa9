/*
 * Holds one sub-attribute with a uid, title, value and status as public Strings, and its MRP and
 * price as private ints read through getters.
 */
package in.fennolix.android.model.cart_model;

public class Subattributes {

    /**
     * These four fields are public, so they can be read or written directly, bypassing their
     * getters; only mrp and price are private.
     */
    public String subattribute_uid;
    public String subattribute_title;
    public String subattribute_value;
    public String subattribute_status;
    private int subattribute_mrp;
    private int subattribute_price;
    public String getSubattribute_status() {
        return subattribute_status;
    }

    public int getSubattribute_mrp() {
        return subattribute_mrp;
    }

    public int getSubattribute_price() {
        return subattribute_price;
    }

    public String getSubattribute_uid() {
        return subattribute_uid;
    }

    public String getSubattribute_title() {
        return subattribute_title;
    }

    public String getSubattribute_value() {
        return subattribute_value;
    }
}
