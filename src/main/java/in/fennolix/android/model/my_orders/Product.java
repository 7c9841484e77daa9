/*
 * Holds one ordered item: name, id, image, quantity, variant, chosen add-ons grouped by category,
 * and the user's rating and rating images. The nested classes are inner, so each AddonData,
 * AddonItem, RatingData and ImageData needs an enclosing Product. RatingData.setRating is the only
 * setter, so a rating value can be changed locally after the object is filled.
 */
package in.fennolix.android.model.my_orders;

import java.util.List;

public class Product {


    private String item_name;
    private String id;


    private List<ImageData> rating_image_data;

    public List<ImageData> getRating_image_data() {
        return rating_image_data;
    }

    public RatingData getRating_data() {
        return rating_data;
    }

    private RatingData rating_data ;

    public String getVariant_name() {
        return variant_name;
    }

    private String variant_name;

    private String primary_image;

    private int quantity;

    private String variant_id;

    public String getItem_name() {
        return item_name;
    }

    public String getVariant_id() {
        return variant_id;
    }

    private List<AddonData> addon_data;



    public List<AddonData> getAddon_data() {
        return addon_data;
    }


    public String getId() {
        return id;
    }


    /**
     * Returns the same item_name as getItem_name, so both getters always give one value.
     */
    public String getProduct_name() {
        return item_name;
    }

    public String getPrimary_image() {
        return primary_image;
    }



    public int getQuantity() {
        return quantity;
    }

    public class AddonData {

        private String addon_cat_name;

        public String getAddon_cat_name() {
            return addon_cat_name;
        }

        public List<AddonItem> getAddon_item_list() {
            return addon_item_list;
        }

        private List<AddonItem> addon_item_list;
    }

    /**
     * Unlike AdOnMinusResponse.AddonItemList, the id and price here are Strings, so the two add-on
     * types cannot be used in place of each other.
     */
    public class AddonItem {
        private String addon_item_id;

        public String getAddon_item_id() {
            return addon_item_id;
        }

        public String getAddonitem_name() {
            return addonitem_name;
        }

        public String getAddonitem_price() {
            return addonitem_price;
        }

        private String addonitem_name;

        private String addonitem_price;
    }

    public class RatingData {
        private String rating_uid;

        public String getRating_uid() {
            return rating_uid;
        }

        /**
         * Changes only the held rating; rating_uid and comment stay as they were.
         */
        public void setRating(int rating) {
            this.rating = rating;
        }

        public int getRating() {
            return rating;
        }

        public String getComment() {
            return comment;
        }

        private int rating;
        private String comment;
    }

    /**
     * Pairs an image reference with its uid, both as plain Strings.
     */
    public class ImageData {
        private String image;

        public String getImage_uid() {
            return image_uid;
        }

        private String image_uid;

        public String getImage() {
            return image;
        }
    }


}
