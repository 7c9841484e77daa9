/*
 * Describes one color variant of a product, with its title, ids and color code, and the list of
 * sub-variants under it, each with its own stock, prices and value. Both classes implement
 * Serializable for Java serialization. SubVariant is a non-static inner class, so serializing one
 * also writes its enclosing ProductVariant.
 */
package in.fennolix.android.model;

import java.io.Serializable;
import java.util.List;

public class ProductVariant implements Serializable {
    private List<SubVariant> subvariant_data = null;
    private String color_title;
    private String color_id;
    private String color_code;
    private String variant_title;
    private String variant_uid;

    public String getColor_title() {
        return color_title;
    }

    public String getColor_id() {
        return color_id;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getVariant_title() {
        return variant_title;
    }

    public String getVariant_uid() {
        return variant_uid;
    }

    public List<SubVariant> getSubvariant_data() {
        return subvariant_data;
    }

    public class SubVariant implements Serializable{
        private String id;
        private String subvariant_stock;
        private String subvariant_sp;
        private String subvariant_value;
        private String subvariant_mrp;

        public String getId() {
            return id;
        }

        public String getSubvariant_value() {
            return subvariant_value;
        }

        /**
         * The only setter in either class: it lets the sub-variant selling price be overwritten
         * after the object is built, while every other field stays read-only.
         */
        public void setSubvariant_sp(String subvariant_sp) {
            this.subvariant_sp = subvariant_sp;
        }

        public String getSubvariant_mrp() {
            return subvariant_mrp;
        }

        public String getSubvariant_sp() {
            return subvariant_sp;
        }

        public String getSubvariant_stock() {
            return subvariant_stock;
        }

    }
}
