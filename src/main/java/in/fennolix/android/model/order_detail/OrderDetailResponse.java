/*
 * Repeats the order fields of the sibling Data class and adds credits, plus getters for delivery,
 * coupon, referral and the totals. Like Data, it has no setters or constructor logic. Its item
 * list holds products from the my_orders package rather than this package's Product, so the rating
 * and image data come from that type.
 */
package in.fennolix.android.model.order_detail;

import java.util.List;

public class OrderDetailResponse
{

    private String order_id;
    private String address;
    private String delivery_date;
    /**
     * delivery_type and order_status are raw integer codes whose meaning is not defined here.
     * getDelivery_type and getOrder_status return them unchanged, defaulting to 0.
     */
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
    /**
     * coins and credits are strings as received, not parsed numbers.
     */
    private String coins;
    private String credits;



    public String getCredits() {
        return credits;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public String getDelivery_slot() {
        return delivery_slot;
    }

    public String getCart_total() {
        return cart_total;
    }

    public String getAddon_total() {
        return addon_total;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getReferral() {
        return referral;
    }



    public String getDelivery() {
        return delivery;
    }


    public int getDelivery_type() {
        return delivery_type;
    }

    public int getOrder_status() {
        return order_status;
    }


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
     * Null until filled, so callers that iterate it must check for null first.
     */
    private List<in.fennolix.android.model.my_orders.Product> item_list = null;

    public List<in.fennolix.android.model.my_orders.Product> getItem_list() {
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
     * Autoboxes items, so it never returns null, and an absent count reads as 0.
     */
    public Integer getItems() {
        return items;
    }
}
