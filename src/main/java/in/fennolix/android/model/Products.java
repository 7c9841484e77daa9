/*
 * Holds one product's listing data as strings: id, name, MRP and selling price, primary image,
 * offer status and amount, and variant MRP and selling price. Each field is private with only a
 * getter, so values can only arrive by reflective filling. Prices stay strings, so any arithmetic
 * on them needs parsing first.
 */
package in.fennolix.android.model;

public class Products {
    private String product_id;
    private String product_name;
    private String mrp;
    private String selling_price;
    private String primary_image;
    private String offer_status;
    private String offer_amount;
    private String variant_mrp;
    private String variant_sp;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getVariant_mrp() {
        return variant_mrp;
    }

    public String getVariant_sp() {
        return variant_sp;
    }

    public String getOffer_status() {
        return offer_status;
    }

    public String getOffer_amount() {
        return offer_amount;
    }

    public String getPrimary_image() {
        return primary_image;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getMrp() {
        return mrp;
    }
}
