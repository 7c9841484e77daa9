/*
 * Gson model whose field names are the server's keys. It is Serializable so a review can travel in
 * an Intent or Bundle extra, and images is null when the key is absent.
 */
package in.fennolix.android.model.product_detail;

import java.io.Serializable;
import java.util.List;

/**
 * One user's review of a product: star rating (a numeric string), comment and image URLs.
 */
public class ReviewData implements Serializable {
    private String username;
    private String rating;
    private String comment;
    private List<String> images;

    public String getUsername() {
        return username;
    }

    public String getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getImages() {
        return images;
    }
}
