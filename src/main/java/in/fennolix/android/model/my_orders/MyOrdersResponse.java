/*
 * Gson model for one page of orders. Meta's current_page and last_page let a caller ask for the
 * next page while current_page is below last_page.
 */
package in.fennolix.android.model.my_orders;

import java.util.List;

/**
 * One page of the user's orders (vieworders) with its paging data; 202 means no orders.
 */
public class MyOrdersResponse {
    private List<Datum> data;
    private Meta meta;

    public List<Datum> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public class Meta {
        private int current_page;
        private int last_page;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
