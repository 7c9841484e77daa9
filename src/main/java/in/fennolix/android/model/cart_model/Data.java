/*
 * Holds the cart screen payload: the cart items, delivery address, available time slots, customer
 * name and phone, an order status, and money values such as credits, referral points and delivery
 * charges kept as Strings. Three setters let code replace the time slots, the free-delivery
 * threshold and the delivery charge after the object is filled; every other field is read-only
 * through getters.
 */
package in.fennolix.android.model.cart_model;

import java.util.List;

public class Data {
    private String credits;

    private String referral_points;
    private String referral_cart_percentage;
    private String max_referral_on_cart;
    private String free_delivery_above;
    private String min_price_order;
    private List<TimeSlot> timeslots;

    /**
     * Read and written through getDelivery and setDelivery rather than under its own name.
     */
    private String delivery_charges;
    private int order_status;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    private String name;
    private String phone;

    public String getHighlightmsg() {
        return highlightmsg;
    }

    private String highlightmsg;

    public int getOrder_status() {
        return order_status;
    }

    public void setTimeslots(List<TimeSlot> timeslots) {
        this.timeslots = timeslots;
    }

    /**
     * Inner class, so each TimeSlot is bound to an enclosing Data; times and status stay Strings
     * with no parsing here.
     */
    public class TimeSlot {
        String id;
        String start_time;
        String end_time;
        String status;

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    public List<TimeSlot> getTimeslots() {
        return timeslots;
    }

    /**
     * Named data but returned by getProducts; it holds the cart lines as CartItem objects.
     */
    private List<CartItem> data;

    private Address address;

    public String getCredits() {
        return credits;
    }

    public String getReferral_points() {
        return referral_points;
    }

    public String getReferral_cart_percentage() {
        return referral_cart_percentage;
    }

    public String getFree_delivery_above() {
        return free_delivery_above;
    }

    public String getMin_price_order() {
        return min_price_order;
    }

    public String getMax_referral_on_cart() {
        return max_referral_on_cart;
    }

    public void setFree_delivery_above(String free_delivery_above) {
        this.free_delivery_above = free_delivery_above;
    }

    /**
     * Stores the charge exactly as given, with no check that it is numeric.
     */
    public void setDelivery(String delivery_charges) {
        this.delivery_charges = delivery_charges;
    }

    public String getDelivery() {
        return delivery_charges;
    }

    public List<CartItem> getProducts() {
        return data;
    }

    public Address getAddress() {
        return address;
    }
}
