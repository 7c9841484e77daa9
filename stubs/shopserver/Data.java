// Stand-in for the app's shop backend (the real one can't be had), for local runs and tests; see ShopServer.
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Types of the stand-in shop backend (stubs/shopserver, a replacement of the app's real backend,
 * which can't be had, for local runs and tests): the seed catalogue as read from seed.json by
 * Gson (field names are the seed's keys) and the state the server keeps in memory.
 */
final class Data {

    private Data() {
    }

    // ---------------------------------------------------------------- seed (seed.json)

    static final class Seed {
        Restaurant restaurant;
        Rules rules;
        List<Timeslot> timeslots = new ArrayList<>();
        Map<String, String> pages;
        List<Category> categories = new ArrayList<>();
        List<Brand> brands = new ArrayList<>();
        List<AddonGroup> addon_groups = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Offer> offers = new ArrayList<>();
        List<Collection> recommended = new ArrayList<>();
        List<Section> home = new ArrayList<>();
        List<Slider> sliders = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<UserSeed> users = new ArrayList<>();
    }

    static final class Restaurant {
        String email, phone, lat, lng, image, menu_image, opening_hours, about, website, headline;
        List<String> gallery = new ArrayList<>();
    }

    static final class Rules {
        int page_size = 4;
        List<Pincode> pincodes = new ArrayList<>();
        int delivery_charges, free_delivery_above, min_order, referral_cart_percentage, max_referral_on_cart;
        int coins_percentage, referral_reward, signup_points;
        String open_time = "00:00", close_time = "24:00", closed_message;
        String invite_message, signup_message, credit_message, credit_terms, refer_message, refer_terms;
    }

    static final class Pincode {
        String pincode, city, state;
    }

    static final class Timeslot {
        String id, start_time, end_time, status;
    }

    static final class Category {
        int id;
        String name, icon, image;
        List<Sub> subcategories = new ArrayList<>();
    }

    static final class Sub {
        int id;
        String name, image;
    }

    static final class Brand {
        int id, subcategory;
        String name, logo;
    }

    static final class AddonGroup {
        int id, required, can_select, required_custom;
        String uid, cat_uid, name, description;
        List<AddonItem> items = new ArrayList<>();
    }

    static final class AddonItem {
        int id, price, tax, status;
        String name, description = "", image;
    }

    static final class Product {
        int id, category, subcategory, food_type, mrp, sp, tax, limit, stock, status;
        String name, description, image, stock_message;
        List<String> images = new ArrayList<>();
        List<String> addons = new ArrayList<>();
        List<Variant> variants = new ArrayList<>();
        List<List<String>> specs = new ArrayList<>();
        List<Feature> features = new ArrayList<>();
        List<String> highlights = new ArrayList<>();
    }

    static final class Variant {
        int id, mrp, sp, status;
        String uid, name;
        List<String> addons = new ArrayList<>();
    }

    static final class Feature {
        String title, description, image;
    }

    static final class Offer {
        int id, percentage;
        /** How long the offer runs from server start (a fraction for minutes or seconds). */
        double hours;
        String name, description, image;
        List<Integer> products = new ArrayList<>();
        /** End of the offer, set at start from hours. */
        transient long end;
    }

    static final class Collection {
        int id;
        String name;
        List<Integer> products = new ArrayList<>();
    }

    static final class Section {
        String type, openid, open_type, open_id, image, title;
    }

    static final class Slider {
        String image, type, title, openid;
    }

    static final class Coupon {
        int id, percentage, max_amount, min_amount, per_user, active;
        String code, message, terms;
    }

    static final class UserSeed {
        String phone, password, name, email = "", gender = "", referral_code, referred_by;
        double credits, referral_points;
        List<Integer> wishlist = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<OrderSeed> orders = new ArrayList<>();
        List<RatingSeed> ratings = new ArrayList<>();
    }

    static final class OrderSeed {
        int days_ago, status;
        String payment_mode, sub_total, tax, delivery, final_total;
        List<LineSeed> lines = new ArrayList<>();
    }

    static final class LineSeed {
        int product, qty;
        String variant = "";
        Map<String, List<String>> addons;
    }

    static final class RatingSeed {
        int product;
        double rating;
        String comment = "";
    }

    // ---------------------------------------------------------------- state

    static final class User {
        int id;
        String phone, password, name, email = "", gender = "", code, deviceToken;
        User referredBy;
        double credits, points;
        final List<Address> addresses = new ArrayList<>();
        Address chosen;
        final LinkedHashSet<Integer> wishlist = new LinkedHashSet<>();
        final List<Line> cart = new ArrayList<>();
        /** Newest first. */
        final List<LogEntry> creditLog = new ArrayList<>(), referLog = new ArrayList<>();
    }

    /** A delivery address (also the seed's form, where id is set at load). */
    static final class Address {
        int id;
        String house, address, city, state, pincode, type, other_name = "";
    }

    /** One cart line: a product, its variant ("" if none) and a set of add-on items. */
    static final class Line {
        String uid;
        int product;
        String variant = "";
        TreeMap<String, TreeSet<String>> addons = new TreeMap<>();
        int qty;

        boolean same(int product, String variant, TreeMap<String, TreeSet<String>> addons) {
            return this.product == product && this.variant.equals(variant) && this.addons.equals(addons);
        }
    }

    static final class Order {
        String id, date;
        long millis;
        User user;
        int status, coins;
        double creditsUsed, pointsUsed;
        String name, phone, address;
        /** Amounts and choices as the client sent them (delivery, coupon, couponcode, ...). */
        final Map<String, String> f = new TreeMap<>();
        final List<OrderLine> lines = new ArrayList<>();
    }

    static final class OrderLine {
        String uid, variant = "";
        int product, qty;
        TreeMap<String, TreeSet<String>> addons = new TreeMap<>();
        boolean cancelled;
    }

    static final class Rating {
        String uid;
        User user;
        int product;
        double stars;
        String comment = "";
        long millis;
        /** {image_uid, url}. */
        final List<String[]> images = new ArrayList<>();
    }

    static final class LogEntry {
        String id, amount, type, date, reason;
    }
}
