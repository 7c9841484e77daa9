/*
 * Holds a paged list of products in an offer, plus offer and page metadata. The outer object
 * carries a Meta and a list of Product wrappers. Each Product wraps one ProductDetails with the
 * prices, image and offer fields, so reading a product's data takes getData() and then
 * getProducts_details(). The Gson annotations bind the list to the JSON key data, while the other
 * fields carry no annotation and go by their own names.
 */
package in.fennolix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferproductsPojo {
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    /**
     * Starts null rather than empty, so a caller must check getData() for null before iterating
     * when nothing was assigned.
     */
    @Expose
    @SerializedName("data")
    private List<Product> data = null;
    public void setData(List<Product> data) {
        this.data = data;
    }

    public List<Product> getData() {
        return data;
    }

    /**
     * Offer name, end time and page numbers for the list; the two page ints read 0 unless
     * assigned.
     */
    public class Meta{

        private String offer_end_time;
        private String offer_name;
        private int current_page;
        private int last_page;
        public String getOffer_end_time() {
            return offer_end_time;
        }

        public String getOffer_name() {
            return offer_name;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }
    }
    public class Product{
        private ProductDetails products_details;

        public ProductDetails getProducts_details() {
            return products_details;
        }
    }

    public class ProductDetails{
        private String mrp;
        private String offer_amount;
        private String offer_name;

        private String product_id;
        private String offer_status;
        private String primary_image;
        private String product_name;
        private String selling_price;
        private String variant_mrp;
        private String variant_sp;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getMrp() {
            return mrp;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public String getPrimary_image() {
            return primary_image;
        }

        public String getVariant_mrp() {
            return variant_mrp;
        }

        public String getVariant_sp() {
            return variant_sp;
        }

        public String getOffer_status() {
            return offer_status;
        }

        public String getOffer_amount() {
            return offer_amount;
        }

        public String getOffer_name() {
            return offer_name;
        }
    }
}
