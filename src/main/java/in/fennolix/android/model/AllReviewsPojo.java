/*
 * Gson target for one page of reviews. Meta's current_page and last_page let a caller tell whether
 * more pages follow: current 2 of last 3 means one more page.
 */
package in.fennolix.android.model;

import in.fennolix.android.model.product_detail.ReviewData;

import java.util.List;

/**
 * One page of a product's reviews (viewitemratings) with its paging data.
 */
public class AllReviewsPojo {
    private List<ReviewData> data;
    private Meta meta;

    public List<ReviewData> getData() {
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
