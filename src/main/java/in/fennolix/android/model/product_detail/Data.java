/*
 * Holds everything about one product item: names, prices as strings, offer fields, stock and
 * status codes, a rating summary, and lists of variants, add-ons, highlights, specifications,
 * features, images and colors. Most fields are only read, but setters let callers change the
 * selected variant index, selling price, manufacturer, wishlist state and cart state in place. It
 * is Serializable, and so are ColorCode, Rating, KeyHighlight, Specification and Feature.
 * Serializing a whole instance also requires that the HomeResponsePojo, ProductVariant and
 * OptionalImage element types be Serializable.
 */
package in.fennolix.android.model.product_detail;

import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.ProductVariant;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

      /**
       * Local selection state: an index that starts at 0 and is kept apart from
       * selected_variant_id, which arrives with the data.
       */
      int selected_varient = 0;

    public void setSelected_varient(int selected_varient) {
        this.selected_varient = selected_varient;
    }

    public int getSelected_varient() {
        return selected_varient;
    }

    private String id;


    private String item_name;

    private String offer_amount;

    private String offer_end_time;

    private String offer_name;

    private String offer_percentage;


    private String offer_status;
    private String selected_variant_data_id;

    private String selected_variant_id;

    private String selected_color_id;


    public String getOffer_percentage() {
        return offer_percentage;
    }

    public String getOffer_amount() {
        return offer_amount;
    }

    public String getOffer_end_time() {
        return offer_end_time;
    }


    public String getOffer_status() {
        return offer_status;
    }


    public String getSelected_variant_id() {
        return selected_variant_id;
    }

    public String getSelected_variant_data_id() {
        return selected_variant_data_id;
    }

    public String getSelected_color_id() {
        // Maps a missing id to an empty string so callers can compare or concatenate without a
        // null check; an id of "7" comes back as "7", and null comes back as "".
        if (selected_color_id==null){
           return "";
        }else{
            return selected_color_id;
        }

    }

    private String item_description;

    private String item_mrp;

    private String primary_image;


    private String item_sp;

    /**
     * Overwrites item_sp, the same field read by both getSelling_price and getSelling_Price, so
     * both getters see the new price.
     */
    public void setSelling_price(String item_sp) {
        this.item_sp = item_sp;
    }

    public String getSelling_price() {
        return item_sp;
    }


    private String tax_percentage;

    /**
     * Primitive ints default to 0 when not provided, and the Integer getters below box them, so
     * they never return null.
     */
    private int wishlist_status, added_to_cart, keyhighlights_count, feature_count, specification_count, item_limit,food_type;

    public int getFood_type() {
        return food_type;
    }

    private Rating rating;

    private String product_manufacturer;
    private int can_review;
    private String stock;
    /**
     * Every list field starts as null, so callers must handle null as well as empty lists.
     */
    private List<HomeResponsePojo.VariantData> variant_data = null;
    private List<HomeResponsePojo.AddOnData> addon_data = null;
    private List<KeyHighlight> key_highlight = null;
    private List<Specification> specification = null;

    private List<ColorCode> color_code = null;

    public List<HomeResponsePojo.VariantData> getVariant_data() {
        return variant_data;
    }

    public List<HomeResponsePojo.AddOnData> getAddon_data() {
        return addon_data;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public Rating getRating() {
        return rating;
    }



    private String youtube_link;

    public String getYoutube_link() {
        return youtube_link;
    }

    private List<ProductVariant> product_variants_data = null;
    private List<Feature> features = null;
    private List<OptionalImage> optional_images = null;
    private int stock_status,item_status;


    public List<ColorCode> getColor_code() {
        return color_code;
    }


    /**
     * Returns item_status under a different name.
     */
    public int getProduct_status() {
        return item_status;
    }

    public int getStock_status() {
        return stock_status;
    }
    public void setProduct_manufacturer(String product_manufacturer) {
        this.product_manufacturer = product_manufacturer;
    }
    public String getProduct_manufacturer() {
        return product_manufacturer;
    }

    public int getCan_review() {
        return can_review;
    }

    public Integer getWishlist_status() {
        return wishlist_status;
    }

    /**
     * Unboxes the argument into an int field, so passing null throws NullPointerException.
     */
    public void setWishlist_status(Integer wishlist_status) {
        this.wishlist_status = wishlist_status;
    }

    public void setAdded_to_cart(Integer added_to_cart) {
        this.added_to_cart = added_to_cart;
    }

    public int getAdded_to_cart() {
        return added_to_cart;
    }


    public Integer getKeyhighlights_count() {
        return keyhighlights_count;
    }

    public Integer getFeature_count() {
        return feature_count;
    }

    public Integer getSpecification_count() {
        return specification_count;
    }

    /**
     * Returns item_limit boxed, which is 0 when unset.
     */
    public Integer getPlimit() {
        return item_limit;
    }

    /**
     * Returns product_variants_data, which may be null because the field starts as null.
     */
    public List<ProductVariant> getProduct_attributes() {
        return product_variants_data;
    }

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return item_name;
    }

    public String getProduct_description() {
        return item_description;
    }

    public String getMrp() {
        return item_mrp;
    }


    public String getSelling_Price() {
        return item_sp;
    }


    public String getStock() {
        return stock;
    }


    public String getPrimary_image() {
        return primary_image;
    }

    public List<KeyHighlight> getKey_highlight() {
        return key_highlight;
    }

    public List<Specification> getSpecification() {
        return specification;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public List<OptionalImage> getOptional_images() {
        return optional_images;
    }


}
