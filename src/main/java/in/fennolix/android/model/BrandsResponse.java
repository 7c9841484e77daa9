/*
 * Gson fills the fields from the JSON keys named in @SerializedName. data starts null and stays
 * null when the reply has no data key.
 */
package in.fennolix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Brands of a subcategory (viewallbrands), shown by BrandsAdapter.
 */
public class BrandsResponse {
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One brand; the logo is the same key Brands reads.
     */
    public static class Datum {
        /**
         * An Integer, so a missing id stays null rather than becoming 0.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("brand_name")
        private String brandName;
        /**
         * The brand_logo key lands in brandImage, so getBrandImage returns the logo URL text.
         */
        @Expose
        @SerializedName("brand_logo")
        private String brandImage;

        public Integer getId() {
            return id;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandImage() {
            return brandImage;
        }
    }
}
