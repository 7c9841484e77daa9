/*
 * Gson maps subcategory_name and subcategory_image onto the camel-case fields of Datum. data stays
 * null when the key is missing.
 */
package in.fennolix.android.mvvm_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subcategories of a category (subcategory), shown as the strip above a product list.
 */
public class SubCategoryResponse {
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        /**
         * id is a String here, unlike the Integer id in BrandsResponse.Datum, so compare it as
         * text.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("subcategory_name")
        private String subcategoryName;
        @Expose
        @SerializedName("subcategory_image")
        private String subcategoryImage;

        public String getId() {
            return id;
        }

        public String getSubcategoryName() {
            return subcategoryName;
        }

        public String getSubcategoryImage() {
            return subcategoryImage;
        }
    }
}
