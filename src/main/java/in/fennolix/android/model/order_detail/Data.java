/*
 * Holds one order's details as text and integer fields that are exposed through getters only. No
 * constructor or setter assigns them, so every value stays null or zero unless something outside
 * the class writes the private fields. Money amounts such as final_total, tax and discount are
 * kept as strings, so callers must parse them before doing arithmetic.
 */
package in.fennolix.android.model.order_detail;

import java.util.List;

public class Data {


    private String order_id;
    private String address;
    private String delivery_date;
    private int delivery_type;
    private String delivery_slot;
    private String cart_total;
    private String addon_total;
    private String coupon;
    private String final_total;
    private int order_status;
    private String delivery;
    private String tax;
    private String referral;
    private String coins;



    public String getFinal_total() {
        return final_total;
    }


    public String getCoins() {
        return coins;
    }

    public String getName() {
        return name;
    }


    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getSubtotal() {
        return subtotal;
    }


    public String getDiscount() {
        return discount;
    }


    public String getSaving() {
        return saving;
    }

    private String name;

    private String phone;

    private String order_date;

    private String subtotal;
    private String discount;
    private String saving;
    private String payment_mode;



   /**
    * Starts as null, so a missing list reaches callers of getItem_list as null rather than as an
    * empty list.
    */
   private List<Product> item_list = null;


    public List<Product> getItem_list() {
        return item_list;
    }

    private int items;
    public String getOrder_id() {
        return order_id;
    }

    public String getTax() {
        return tax;
    }

    public String getPayment_mode() {
        return payment_mode;
    }


    /**
     * Boxes the primitive count, so the result is never null and is 0 when unset.
     */
    public Integer getItems() {
        return items;
    }
}
