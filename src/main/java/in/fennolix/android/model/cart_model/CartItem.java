/*
 * Holds one cart line: item identity, quantity and limit, pricing, offer and stock fields, and the
 * selected variant and add-ons typed from HomeResponsePojo. Fields are package-private with
 * getters, and setItem_sp is the only setter, letting code replace the selling price after the
 * item is built.
 */
package in.fennolix.android.model.cart_model;

import in.fennolix.android.model.HomeResponsePojo;

import java.util.List;

public class CartItem {

    String id;
    String item_name;
    int quantity;
    int food_type;
    int tax_percentage;
    String cart_item_uid;
    String primary_image;
    /**
     * Prices are Strings while quantity, limit, food type and tax percentage are ints, so price
     * arithmetic needs parsing first.
     */
    String item_mrp;

    String item_sp;
    int offer_status;
    String offer_percentage;
    int item_status;
    int item_limit;



    String stock_message;

    public String getStock_message() {
        return stock_message;
    }

    public int getStock_status() {
        return stock_status;
    }

    int stock_status;


    List<HomeResponsePojo.AddOnData> addon_data;
    HomeResponsePojo.VariantData variant_data;


    public String getId() {
        return id;
    }

    public String getItem_name() {
        return item_name;
    }

    /**
     * The only mutator here; it overwrites the String price returned by getItem_sp without any
     * check on its format.
     */
    public void setItem_sp(String item_sp) {
        this.item_sp = item_sp;
    }

    public String getCart_item_uid() {
        return cart_item_uid;
    }

    public String getPrimary_image() {
        return primary_image;
    }

    public String getItem_mrp() {
        return item_mrp;
    }

    public String getItem_sp() {
        return item_sp;
    }

    public String getOffer_percentage()
    {
        return offer_percentage;
    }

    public int getItem_status() {
        return item_status;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getItem_limit() {
        return item_limit;
    }


    public int getFood_type() {
        return food_type;
    }

    public int getOffer_status() {
        return offer_status;
    }



    public HomeResponsePojo.VariantData getVariant_data() {
        return variant_data;
    }

    public List<HomeResponsePojo.AddOnData> getAddon_data() {
        return addon_data;
    }

    public int getTax_percentage() { return tax_percentage;
    }
}
