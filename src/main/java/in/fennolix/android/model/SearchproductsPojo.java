/*
 * Holds a page of search results as HomeResponsePojo.ProductData items, with current and last page
 * numbers in FilterData.
 */
package in.fennolix.android.model;

import java.util.List;

public class SearchproductsPojo {
    /**
     * The field is named meta but is read through getFilter_data().
     */
    private FilterData meta;
    private List<HomeResponsePojo.ProductData> data;

    public FilterData getFilter_data() {
        return meta;
    }

    public List<HomeResponsePojo.ProductData> getData() {
        return data;
    }

    public class FilterData{
        private int last_page;
        private int current_page;

        public int getLast_page() {
            return last_page;
        }

        public int getCurrent_page() {
            return current_page;
        }
    }
}
