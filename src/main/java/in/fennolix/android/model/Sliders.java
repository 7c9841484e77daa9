/*
 * Carries banner entries, category data, support email and phone, a message, and restaurant
 * coordinates, primary image and menu image. Each Banner holds an image, type, title and openid.
 * The annotated fields bind to the JSON keys named in @SerializedName, while msg and the
 * restaurant fields carry no annotation.
 */
package in.fennolix.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sliders {
    @Expose
    @SerializedName("banner")
    private List<Banner> banner = null;
    @Expose
    @SerializedName("support_email")
    private String support_email =null;
    /**
     * The field is spelled supprot_phone but its serialized key is support_phone; the getter
     * getSupprot_phone() keeps the field's spelling.
     */
    @Expose
    @SerializedName("support_phone")
    private String supprot_phone =null;
    @Expose
    @SerializedName("cat_data")
    private List<CatDatum> catData = null;
    private String msg;

    public List<CatDatum> getCatData() {
        return catData;
    }

    public String getMsg() {
        return msg;
    }

    public String getSupprot_phone() {
        return supprot_phone;
    }

    public String getSupport_email() {
        return support_email;
    }

    /**
     * The restaurant fields are spread between getters; where they are declared has no effect on
     * how they are filled or read.
     */
    private String restaurant_lat;

    public String getRestaurant_lat() {
        return restaurant_lat;
    }

    public String getRestaurant_long() {
        return restaurant_long;
    }

    public String getRestaurant_primary_image() {
        return restaurant_primary_image;
    }

    public String getMenu_image() {
        return menu_image;
    }

    private String restaurant_long;
    private String restaurant_primary_image;
    private String menu_image;

    public List<Banner> getBanner() {
        return banner;
    }

    public class Banner{
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("type")
        private String type;

        public String getTitle() {
            return title;
        }

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("openid")
        private String openid;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getOpenid() {
            return openid;
        }
    }
}
