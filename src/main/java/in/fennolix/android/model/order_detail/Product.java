/*
 * Describes one line item of an order: product identity, chosen color and variant, quantity, line
 * total, and integer flags for status, cancellation request, admin approval and rating. Nested
 * RatingData holds the user's rating and has the only setter, so the star value can be changed on
 * the in-memory object. rating_image_data is typed with the my_orders Product's ImageData, so this
 * file's own ImageData class is not what getRating_image_data returns.
 */
package in.fennolix.android.model.order_detail;

import java.util.List;

public class Product {

    private String product_name;


    private String product_id;


    private String primary_image;

    private String color_name;

    private String variant_title;

    private String variant_name;

    private int quantity;
    private String product_total;

    private String u_product_id;

    private int order_status;



    /**
     * These are integer flags whose meaning is not encoded here, and each defaults to 0 when
     * absent.
     */
    private int user_cancellation_request;
    private int admin_approval;
    private int rating_status;

    private RatingData rating_data;
    private List<in.fennolix.android.model.my_orders.Product.ImageData> rating_image_data;

    public String getProduct_name() {
        return product_name;
    }


    public String getPrimary_image() {
        return primary_image;
    }


    public String getColor_name() {
        return color_name;
    }


    public String getVariant_title() {
        return variant_title;
    }


    public String getVariant_name() {
        return variant_name;
    }


    public int getQuantity() {
        return quantity;
    }


    public int getOrder_status() {
        return order_status;
    }

    public int getUser_cancellation_request() {
        return user_cancellation_request;
    }

    public int getAdmin_approval() {
        return admin_approval;
    }

    public int getRating_status() {
        return rating_status;
    }

    public String getProduct_total() {
        return product_total;
    }


    /**
     * Inner (non-static) class, so creating one with new needs an enclosing Product instance.
     */
    public class RatingData {

        private int rating;

        private String comment;

        private String rating_uid;



        /**
         * Changes only this in-memory object, and nothing in this class sends the new rating
         * anywhere.
         */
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

    public class ImageData {

        private String image_uid;


        private String image;


        public String getImage_uid() {
            return image_uid;
        }


        public String getImage() {
            return image;
        }


    }

    public RatingData getRating_data() {
        return rating_data;
    }

    public List<in.fennolix.android.model.my_orders.Product.ImageData> getRating_image_data() {
        return rating_image_data;
    }


    public String getU_product_id() {
        return u_product_id;
    }

    public String getProduct_id() {
        return product_id;
    }
}
