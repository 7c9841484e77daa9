/*
 * Summarizes a product's reviews: the average rating, the total review count and the per-star
 * counts, all kept as strings, plus the list of individual reviews.
 */
package in.fennolix.android.model.product_detail;

import java.io.Serializable;
import java.util.List;

public class Rating  implements Serializable {
    /**
     * The counts are strings, so sums or percentages need parsing first, and the caller must
     * handle a null or non-numeric value.
     */
    private String avg_rating, total_reviews, five_star_count, four_star_count, three_star_count, two_star_count, one_star_count;
    private List<ReviewData> review_data;

    public List<ReviewData> getReview_data() {
        return review_data;
    }

    public String getAvg_rating() {
        return avg_rating;
    }

    public String getFive_star_count() {
        return five_star_count;
    }

    public String getFour_star_count() {
        return four_star_count;
    }

    public String getThree_star_count() {
        return three_star_count;
    }

    public String getTwo_star_count() {
        return two_star_count;
    }

    public String getOne_star_count() {
        return one_star_count;
    }

    public String getTotal_reviews() {
        return total_reviews;
    }
}
