/*
 * Holds a restaurant's details: a gallery of image strings, contact email, phone and website,
 * coordinates, primary image, opening hours and description.
 */
package in.fennolix.android.model;

import java.util.ArrayList;

public class RestaurantDetailsResponse {
    /**
     * Typed as ArrayList rather than List and starts null, so getGallery() returns null when no
     * gallery was assigned.
     */
    private ArrayList<String> gallery = null;
    public ArrayList<String> getGallery() {
        return gallery;
    }
    private String restaurant_email;
    private String restaurant_phone;
    /**
     * Latitude and longitude stay strings; any numeric use must parse them and handle null.
     */
    private String restaurant_lat;
    private String restaurant_long;
    private String restaurant_primary_image;
    private String opening_hours;
    private String about_restaurant;
    private String restaurant_website;

    public String getRestaurant_email() {
        return restaurant_email;
    }

    public String getRestaurant_phone() {
        return restaurant_phone;
    }

    public String getRestaurant_lat() {
        return restaurant_lat;
    }

    public String getRestaurant_long() {
        return restaurant_long;
    }

    public String getRestaurant_primary_image() {
        return restaurant_primary_image;
    }

    public String getOpening_hours() {
        return opening_hours;
    }

    public String getAbout_restaurant() {
        return about_restaurant;
    }

    public String getRestaurant_website() {
        return restaurant_website;
    }
}
