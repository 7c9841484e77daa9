/*
 * Groups one rating record with a list of image records, each kept in its own inner class with
 * getters. RatingData has the only setter, for its rating value. Every other field can only be
 * read.
 */
package in.fennolix.android.model.rating_reviews;

import java.util.List;

public class RatingReviewsModel {

    private RatingData rating_data;
    private List<RatingReviewsModel.ImageData> rating_image_data;

    public RatingReviewsModel.RatingData getRating_data() {
        return rating_data;
    }

    public List<RatingReviewsModel.ImageData> getRating_image_data() {
        return rating_image_data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing RatingReviewsModel
     * instance.
     */
    public class RatingData {

        private String rating_uid;
        private String comment;
        private int rating;

        public void setRating(int rating) {
            this.rating = rating;
        }

        public int getRating() {
            return rating;
        }

        public String getRating_uid() {
            return rating_uid;
        }

        public String getComment() {
            return comment;
        }

    }

    /**
     * Carries the same rating_uid field as RatingData, plus an image id and an image string.
     */
    public class ImageData {
        private String rating_uid;
        private String image_uid;
        private String image;

        public String getRating_uid() {
            return rating_uid;
        }

        public String getImage_uid() {
            return image_uid;
        }

        public String getImage() {
            return image;
        }
    }

}
