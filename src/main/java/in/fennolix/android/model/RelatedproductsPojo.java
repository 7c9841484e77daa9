/*
 * Wraps a page of related products, reusing HomeResponsePojo.ProductData for each item, with a
 * Meta holding the current and last page numbers.
 */
package in.fennolix.android.model;

import java.util.List;

public class RelatedproductsPojo {

    private Meta meta;
    /**
     * Null until set, either reflectively or through setData().
     */
    private List<HomeResponsePojo.ProductData> data = null;
    public void setData(List<HomeResponsePojo.ProductData> data) {
        this.data = data;
    }



    public List<HomeResponsePojo.ProductData> getData() {
        return data;
    }

    public class Meta{

        private int current_page;
        private int last_page;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }


    }

    public Meta getMeta() {
        return meta;
    }
}
