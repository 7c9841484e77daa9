/*
 * Result of a quantity change: a message plus the cart count, item quantity and food id count,
 * each int reading 0 when unassigned.
 */
package in.fennolix.android.model;

public class QuantityUpdateResponse {
    private String message;

    private int cart_count;

    private int quantity;

    private int food_id_count;

    public String getMessage() {
        return message;
    }

    public int getCart_count() {
        return cart_count;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getFood_id_count() {
        return food_id_count;
    }
}
