/*
 * Holds one product variant as Strings: title, selling price, MRP, value, status, stock, uid, and
 * a colour title and code. Prices and stock are text, so callers must parse them before comparing
 * or summing; nothing here checks their format.
 */
package in.fennolix.android.model.cart_model;

public class ProductVarients {

    String variant_title;
    String variant_sp;
    String variant_mrp;
    String varaint_value;
    String variant_status;
    String variant_stock;
    String variant_uid;
    String color_title;
    /**
     * Repeats the title and code held by ColorCode as plain Strings rather than holding a
     * ColorCode.
     */
    String color_code;

    public String getColor_code() {
        return color_code;
    }

    public String getVariant_title() {
        return variant_title;
    }

    public String getVariant_sp() {
        return variant_sp;
    }

    public String getVariant_mrp() {
        return variant_mrp;
    }

    public String getVaraint_value() {
        return varaint_value;
    }

    public String getVariant_status() {
        return variant_status;
    }

    public String getVariant_stock() {
        return variant_stock;
    }

    public String getVariant_uid() {
        return variant_uid;
    }

    public String getColor_title() {
        return color_title;
    }
}
