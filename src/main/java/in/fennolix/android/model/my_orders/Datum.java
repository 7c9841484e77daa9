/*
 * Holds one past order with its id, date, numeric status and the list of products in it.
 */
package in.fennolix.android.model.my_orders;

import java.util.List;

public class Datum {

    private String order_id;

    /**
     * Read through getDate, while order_list is read through getProducts.
     */
    private String order_date;

    private int order_status;

    public int getOrder_status() {
        return order_status;
    }

    private List<Product> order_list = null;

    public String getOrder_id() {
        return order_id;
    }

    public String getDate() {
        return order_date;
    }

    public List<Product> getProducts() {
        return order_list;
    }
}
