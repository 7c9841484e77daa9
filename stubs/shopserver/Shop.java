// Stand-in for the app's shop backend (the real one can't be had), for local runs and tests; see ShopServer.
package shopserver;

import static shopserver.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;

/**
 * State and endpoints of the stand-in shop backend (stubs/shopserver, a replacement of the app's
 * real backend, which can't be had, for local runs and tests). Every answer is computed from the
 * seed catalogue and what users did since start: accounts, tokens, carts, wishlists, addresses,
 * orders, ratings, credits and referral points. Callers hold the lock (ShopServer synchronizes on
 * this object).
 */
final class Shop {

    /** A parsed request: merged query/form fields, uploaded files, and the caller if signed in. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Object[]> files = new ArrayList<>(); // {filename, contentType, byte[]}
        User user;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int dflt) {
            return s(key).matches("-?\\d+(\\.\\d*)?") ? toInt(s(key)) : dflt;
        }

        double d(String key) {
            return toDouble(s(key));
        }
    }

    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    final Seed seed;
    final Rules rules;
    final String root;
    final Map<String, Function<Req, Reply>> routes = new HashMap<>();
    final Set<String> userOnly = new HashSet<>();
    final Map<String, Object[]> uploads = new HashMap<>(); // name -> {contentType, byte[]}
    final List<String> inbox = new ArrayList<>();

    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<String, AddonGroup> groups = new HashMap<>();
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();
    private final Map<Integer, Collection> collections = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Rating> ratings = new ArrayList<>();
    private int serial = 1000;

    Shop(Seed seed, String root) {
        this.seed = seed;
        this.rules = seed.rules;
        this.root = root;
        long now = System.currentTimeMillis();
        for (AddonGroup g : seed.addon_groups) groups.put(g.uid, g);
        for (Product p : seed.products) products.put(p.id, p);
        for (Category c : seed.categories) categories.put(c.id, c);
        for (Offer o : seed.offers) {
            o.end = now + (long) (o.hours * 3600_000L);
            offers.put(o.id, o);
        }
        for (Collection c : seed.recommended) collections.put(c.id, c);
        for (UserSeed us : seed.users) loadUser(us, now);
        for (UserSeed us : seed.users) {
            if (us.referred_by != null) userByPhone(us.phone).referredBy = userByCode(us.referred_by);
        }
        routes();
    }

    private void loadUser(UserSeed us, long now) {
        User u = newUser(us.phone, us.password, us.name);
        u.code = us.referral_code;
        u.email = us.email;
        u.gender = us.gender;
        if (us.credits > 0) log(u.creditLog, us.credits, "Opening balance", now);
        if (us.referral_points > 0) log(u.referLog, us.referral_points, "Opening balance", now);
        u.credits = us.credits;
        u.points = us.referral_points;
        u.wishlist.addAll(us.wishlist);
        for (Address a : us.addresses) {
            a.id = ++serial;
            u.addresses.add(a);
            u.chosen = a;
        }
        for (OrderSeed os : us.orders) {
            Order o = newOrder(u, u.chosen, now - os.days_ago * 86400_000L);
            o.status = os.status;
            o.f.put("payment_mode", os.payment_mode);
            o.f.put("subtotal", os.sub_total);
            o.f.put("tax", os.tax);
            o.f.put("delivery", os.delivery);
            o.f.put("final", os.final_total);
            o.f.put("delivery_type", "0");
            o.f.put("delivery_date", "");
            o.f.put("delivery_slot", "");
            o.coins = coins(os.final_total);
            for (LineSeed ls : os.lines) {
                OrderLine l = new OrderLine();
                l.uid = "OL" + (++serial);
                l.product = ls.product;
                l.variant = ls.variant;
                l.qty = ls.qty;
                if (ls.addons != null) {
                    for (Map.Entry<String, List<String>> e : ls.addons.entrySet()) {
                        l.addons.put(e.getKey(), new TreeSet<>(e.getValue()));
                    }
                }
                o.lines.add(l);
            }
        }
        for (RatingSeed rs : us.ratings) {
            Rating r = rating(u, rs.product, true);
            r.stars = rs.rating;
            r.comment = rs.comment;
        }
    }

    // ---------------------------------------------------------------- routing

    private void routes() {
        pub("versioncheck", r -> ok(o("success", true,
                "recommended_update_build_version", Integer.getInteger("shop.recommended_version", 1),
                "force_update_build_version", Integer.getInteger("shop.force_version", 1))));
        pub("checklogin", this::checklogin);
        pub("login", this::login);
        pub("register1", this::register);
        pub("reset", this::reset);
        usr("updatepassword", this::updatePassword);
        usr("updatephone", this::updatePhone);
        usr("viewprofile", this::viewProfile);
        usr("updateprofile", this::updateProfile);
        // the form carries the sender's own details, so guests may write too
        pub("contactus", r -> note("Contact from " + (r.user != null ? r.user.phone : r.s("phone")), r,
                "Thanks for writing to us. We will get back to you soon."));
        pub("bulkorder", r -> note("Bulk order", r, "Thanks! Our team will call you about your bulk order."));
        usr("add_token", r -> {
            r.user.deviceToken = r.s("access_token");
            return ok(o("success", true, "message", "Device registered"));
        });
        for (String page : new String[]{"about", "terms", "privacy", "copyright", "customer_support", "faq"}) {
            pub(page, r -> ok(o("success", true, "data", seed.pages.get(page))));
        }
        pub("restaurant_details", this::restaurant);
        pub("sliders", this::sliders);
        pub("home", r -> home(r, null));
        usr("homeauth", r -> home(r, r.user));
        pub("allcategories", this::allCategories);
        pub("subcategory", this::subcategories);
        pub("viewallbrands", this::brands);
        pub("viewallcatitems", r -> categoryItems(r, null));
        usr("viewallcatitemsauth", r -> categoryItems(r, r.user));
        pub("viewallrecomlayoutitems", r -> recomItems(r, null));
        usr("viewallrecomlayoutitemsauth", r -> recomItems(r, r.user));
        pub("viewallofferitems", r -> offerItems(r, null));
        usr("viewallofferitemsauth", r -> offerItems(r, r.user));
        pub("related_items", r -> related(r, null));
        usr("related_items_auth", r -> related(r, r.user));
        pub("search", r -> search(r, null));
        usr("searchauth", r -> search(r, r.user));
        pub("autocomplete", this::autocomplete);
        pub("item_description", r -> detail(r, null));
        usr("item_description_auth", r -> detail(r, r.user));
        pub("specifications", r -> productInfo(r, "specification"));
        pub("features", r -> productInfo(r, "features"));
        pub("keyhighlights", r -> productInfo(r, "key_highlight"));
        pub("viewitemratings", this::reviews);
        usr("add_rating", this::addRating);
        usr("rating_pop", this::ratingPop);
        usr("add_review", this::addReview);
        usr("delete_review_images", this::deleteReviewImage);
        pub("offerzone", this::offerZone);
        pub("offerzones", this::offerZoneProducts);
        usr("stopoffer", r -> ok(new JsonObject()));
        pub("couponlisting", this::coupons);
        usr("applycoupon", this::applyCoupon);
        usr("addtocart", this::addToCart);
        usr("addtocartstatus", this::addToCartStatus);
        usr("viewcart", this::viewCart);
        usr("cartcount", r -> ok(o("success", true, "count", r.user.cart.size())));
        usr("updatecart", this::updateCart);
        usr("deletecart", this::deleteCart);
        usr("removefromcart", this::removeFromCart);
        usr("minuspopup", this::minusPopup);
        usr("minuspopupquantity", this::minusPopupQuantity);
        usr("sync-cart", this::syncCart);
        usr("buynowdetails", this::buyNowDetails);
        usr("viewwishlist", this::wishlist);
        usr("addwishlist", this::toggleWishlist);
        usr("viewaddress", this::addresses);
        usr("lastusedaddress", this::lastUsedAddress);
        usr("addaddress", r -> saveAddress(r, null));
        usr("updateaddress", this::updateAddress);
        usr("deleteaddress", this::deleteAddress);
        usr("chooseaddress", this::chooseAddress);
        usr("addordercart", this::orderCart);
        usr("addorderbuynow", this::orderBuyNow);
        usr("sendsms", this::orderSms);
        usr("vieworders", this::orders);
        usr("vieworder_details", this::orderDetails);
        usr("reorder", this::reorder);
        usr("cancel_item_final", this::cancelItem);
        usr("referearn", this::referEarn);
        usr("creditlogs", r -> logs(r, r.user.creditLog));
        usr("referlogs", r -> logs(r, r.user.referLog));
    }

    private void pub(String name, Function<Req, Reply> f) {
        routes.put(name, f);
    }

    private void usr(String name, Function<Req, Reply> f) {
        routes.put(name, f);
        userOnly.add(name);
    }

    User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Set by the SMS gateway side: a text the server itself sends (order confirmations). */
    java.util.function.BiConsumer<String, String> smsOut = (to, text) -> { };

    // ---------------------------------------------------------------- account

    private Reply checklogin(Req r) {
        return userByPhone(r.s("phone")) != null
                ? ok(o("success", true, "status", "1", "message", "Registered user"))
                : new Reply(202, o("success", false, "status", "0", "message", "New user"));
    }

    private Reply login(Req r) {
        User u = userByPhone(r.s("phone"));
        if (u == null) return err(400, "This number is not registered. Please sign up.");
        if (!u.password.equals(r.s("password"))) return err(400, "Incorrect password");
        return token(u, "Logged in successfully");
    }

    private Reply register(Req r) {
        String phone = r.s("phone");
        if (phone.replaceAll("\\D", "").length() < 10) return err(400, "Please enter a valid phone number");
        if (userByPhone(phone) != null) return err(400, "This number is already registered. Please login.");
        if (r.s("password").isEmpty() || r.s("name").isEmpty()) return err(400, "Name and password are required");
        User ref = null;
        if (!r.s("referral").isEmpty()) {
            ref = userByCode(r.s("referral"));
            if (ref == null) return err(400, "Invalid referral code");
        }
        User u = newUser(phone, r.s("password"), r.s("name"));
        String letters = u.name.replaceAll("[^A-Za-z]", "").toUpperCase();
        u.code = (letters.length() > 4 ? letters.substring(0, 4) : letters) + u.id;
        long now = System.currentTimeMillis();
        if (ref != null) {
            u.referredBy = ref;
            u.credits += rules.signup_points;
            log(u.creditLog, rules.signup_points, "Signup bonus with referral code " + ref.code, now);
            ref.points += rules.referral_reward;
            log(ref.referLog, rules.referral_reward, u.name + " joined with your referral code", now);
        }
        return token(u, "Registered successfully");
    }

    private Reply reset(Req r) {
        User u = userByPhone(r.s("phone"));
        if (u == null) return err(400, "This number is not registered");
        if (r.s("password").isEmpty()) return err(400, "Please enter a new password");
        u.password = r.s("password");
        return token(u, "Password changed successfully");
    }

    private Reply updatePassword(Req r) {
        if (!r.user.password.equals(r.s("old_pass"))) return err(400, "Incorrect Password");
        if (r.s("new_pass").isEmpty()) return err(400, "Please enter a new password");
        r.user.password = r.s("new_pass");
        return ok(o("success", true, "message", "Password updated successfully"));
    }

    private Reply updatePhone(Req r) {
        String phone = r.s("phone");
        User other = userByPhone(phone);
        if (phone.replaceAll("\\D", "").length() < 10) return err(400, "Please enter a valid phone number");
        if (other != null && other != r.user) return err(400, "This number is already registered");
        r.user.phone = phone;
        return ok(o("success", true, "message", "Phone number updated"));
    }

    private Reply viewProfile(Req r) {
        User u = r.user;
        int[] ref = referrals(u);
        return ok(o("success", true, "data", o("name", u.name, "phone", u.phone, "gender", u.gender, "email", u.email,
                "user_credits", num(u.credits), "user_referrals", num(u.points), "referral_code", u.code,
                "all_referral", ref[0], "pending", ref[1], "earned", ref[2])));
    }

    private Reply updateProfile(Req r) {
        if (!r.s("name").isEmpty()) r.user.name = r.s("name");
        if (r.p.containsKey("email")) r.user.email = r.s("email");
        if (r.p.containsKey("gender")) r.user.gender = r.s("gender");
        return ok(o("success", true, "message", "Profile updated successfully"));
    }

    private Reply note(String what, Req r, String answer) {
        String text = what + ": " + new TreeMap<>(r.p);
        inbox.add(text);
        System.out.println("[shopserver] " + text);
        return ok(o("success", true, "message", answer));
    }

    private Reply restaurant(Req r) {
        Restaurant s = seed.restaurant;
        JsonArray gallery = new JsonArray();
        for (String g : s.gallery) gallery.add(img(g));
        return ok(o("success", true, "gallery", gallery, "restaurant_email", s.email, "restaurant_phone", s.phone,
                "restaurant_lat", s.lat, "restaurant_long", s.lng, "restaurant_primary_image", img(s.image),
                "opening_hours", s.opening_hours, "about_restaurant", s.about, "restaurant_website", s.website));
    }

    // ---------------------------------------------------------------- catalogue

    private Reply sliders(Req r) {
        JsonArray banner = new JsonArray();
        for (Slider s : seed.sliders) {
            banner.add(o("image", img(s.image), "type", s.type, "title", s.title, "openid", s.openid));
        }
        JsonArray cats = new JsonArray();
        for (Category c : categories.values()) {
            cats.add(o("id", c.id, "category_name", c.name, "category_icon", img(c.icon), "category_image", img(c.image)));
        }
        Restaurant s = seed.restaurant;
        return ok(o("success", true, "banner", banner, "support_email", s.email, "support_phone", s.phone,
                "cat_data", cats, "msg", s.headline, "restaurant_lat", s.lat, "restaurant_long", s.lng,
                "restaurant_primary_image", img(s.image), "menu_image", img(s.menu_image)));
    }

    private Reply home(Req r, User u) {
        List<JsonObject> all = new ArrayList<>();
        for (Section s : seed.home) {
            JsonObject j = section(s, u);
            if (j != null) all.add(j);
        }
        return paged(all, r, x -> x);
    }

    private JsonObject section(Section s, User u) {
        String name;
        String offerName = "";
        String offerEnd = "";
        List<Integer> ids = new ArrayList<>();
        JsonArray banners = new JsonArray();
        if ("banner".equals(s.type)) {
            name = s.title;
            banners.add(o("banner_open_type", s.open_type, "banner_open_id", s.open_id,
                    "banner_image", img(s.image), "title", s.title));
        } else if ("offers".equals(s.type)) {
            Offer of = activeOffer(s.openid);
            if (of == null) return null;
            name = offerName = of.name;
            offerEnd = time(of.end, "yyyy/MM/dd HH:mm:ss");
            ids = of.products;
        } else if ("category".equals(s.type)) {
            Category c = categories.get(toInt(s.openid));
            name = c.name;
            for (Product p : products.values()) if (p.category == c.id) ids.add(p.id);
        } else {
            Collection c = collections.get(toInt(s.openid));
            name = c.name;
            ids = c.products;
        }
        JsonArray pd = new JsonArray();
        for (int id : ids) pd.add(pd(products.get(id), u));
        return o("type", s.type, "name", name, "openid", s.openid != null ? s.openid : s.open_id, "offer_name", offerName,
                "offer_end_time", offerEnd, "productdata", pd, "bannerdata", banners);
    }

    private Reply allCategories(Req r) {
        JsonArray data = new JsonArray();
        for (Category c : categories.values()) {
            int count = 0;
            for (Product p : products.values()) if (p.category == c.id) count++;
            data.add(o("id", String.valueOf(c.id), "category_name", c.name, "category_icon", img(c.icon),
                    "category_image", img(c.image), "product_count", count));
        }
        return ok(o("success", true, "data", data));
    }

    private Reply subcategories(Req r) {
        JsonArray data = new JsonArray();
        Category c = categories.get(r.i("cat_id", -1));
        if (c != null) {
            for (Sub s : c.subcategories) {
                data.add(o("id", s.id, "subcategory_name", s.name, "subcategory_image", img(s.image)));
            }
        }
        return ok(o("success", true, "data", data));
    }

    private Reply brands(Req r) {
        JsonArray data = new JsonArray();
        for (Brand b : seed.brands) {
            if (b.subcategory == r.i("subcat_id", -1)) {
                data.add(o("id", b.id, "brand_name", b.name, "brand_logo", img(b.logo)));
            }
        }
        return ok(o("success", true, "data", data));
    }

    private Reply categoryItems(Req r, User u) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) if (p.category == r.i("cat_id", -1)) list.add(p);
        return list.isEmpty() ? err(202, "No items added in this category yet") : paged(list, r, p -> pd(p, u));
    }

    /** recom_id names a recommended collection or else a subcategory (their ids don't overlap). */
    private Reply recomItems(Req r, User u) {
        int id = r.i("recom_id", -1);
        List<Product> list = new ArrayList<>();
        if (collections.containsKey(id)) {
            for (int pid : collections.get(id).products) list.add(products.get(pid));
        } else {
            for (Product p : products.values()) if (p.subcategory == id) list.add(p);
        }
        return list.isEmpty() ? err(202, "This product is no longer available") : paged(list, r, p -> pd(p, u));
    }

    private Reply offerItems(Req r, User u) {
        Offer of = activeOffer(r.s("offer_id"));
        if (of == null) return err(202, "This offer expired or is no longer available");
        List<Product> list = new ArrayList<>();
        for (int pid : of.products) list.add(products.get(pid));
        return paged(list, r, p -> pd(p, u));
    }

    private Reply related(Req r, User u) {
        Product p = product(r.s("food_item_id"));
        JsonArray data = new JsonArray();
        if (p != null) {
            for (Product q : products.values()) {
                if (q.category == p.category && q.id != p.id) data.add(pd(q, u));
            }
        }
        return ok(o("success", true, "data", data));
    }

    private Reply search(Req r, User u) {
        String text = r.s("search_text").toLowerCase();
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            if (!p.name.toLowerCase().contains(text)) continue;
            if (!r.s("food_type").isEmpty() && p.food_type != r.i("food_type", -1)) continue;
            if (!r.s("min_price").isEmpty() && p.sp < r.d("min_price")) continue;
            if (!r.s("max_price").isEmpty() && p.sp > r.d("max_price")) continue;
            list.add(p);
        }
        return list.isEmpty() ? err(202, "No products found") : paged(list, r, p -> pd(p, u));
    }

    private Reply autocomplete(Req r) {
        String text = r.s("search_text").toLowerCase();
        JsonArray result = new JsonArray();
        if (!text.isEmpty()) {
            for (Product p : products.values()) {
                if (p.name.toLowerCase().contains(text)) result.add(o("value", p.name));
            }
        }
        return ok(o("success", true, "result", result));
    }

    private Reply detail(Req r, User u) {
        Product p = product(r.s("food_item_id"));
        if (p == null) return err(405, "Product is not available");
        JsonObject d = pd(p, u);
        JsonArray images = new JsonArray();
        for (String i : p.images) images.add(o("image", img(i)));
        d.add("optional_images", images);
        d.add("rating", ratingSummary(p));
        return ok(o("success", true, "data", d));
    }

    /** specifications, features and keyhighlights of a product, numbered from 1. */
    private Reply productInfo(Req r, String kind) {
        Product p = product(r.s("product_id"));
        if (p == null) return err(405, "Product is not available");
        JsonArray a = new JsonArray();
        int n = "specification".equals(kind) ? p.specs.size() : "features".equals(kind) ? p.features.size() : p.highlights.size();
        for (int i = 0; i < n; i++) {
            String id = String.valueOf(i + 1);
            if ("specification".equals(kind)) {
                a.add(o("id", id, "specification_title", p.specs.get(i).get(0), "specification_value", p.specs.get(i).get(1)));
            } else if ("features".equals(kind)) {
                Feature f = p.features.get(i);
                a.add(o("id", id, "feature_title", f.title, "feature_description", f.description, "feature_image", img(f.image)));
            } else {
                a.add(o("id", id, "highlight_value", p.highlights.get(i)));
            }
        }
        return ok(o("success", true, kind, a));
    }

    // ---------------------------------------------------------------- ratings

    private Reply reviews(Req r) {
        Product p = product(r.s("food_item_id"));
        List<Rating> list = p == null ? Collections.<Rating>emptyList() : ratingsOf(p);
        return list.isEmpty() ? err(202, "No reviews yet") : paged(list, r, this::review);
    }

    private Reply addRating(Req r) {
        Product p = product(r.s("food_item_id"));
        if (p == null) return err(405, "Product is not available");
        double star = Math.max(1, Math.min(5, r.d("star")));
        rating(r.user, p.id, true).stars = star;
        return ok(o("success", true, "message", "Thanks for rating " + p.name));
    }

    private Reply ratingPop(Req r) {
        Product p = product(r.s("food_item_id"));
        Rating x = p == null ? null : rating(r.user, p.id, false);
        if (x == null) return ok(o("success", true, "rating_data", null, "rating_image_data", new JsonArray()));
        JsonArray images = new JsonArray();
        for (String[] i : x.images) images.add(o("rating_uid", x.uid, "image_uid", i[0], "image", i[1]));
        return ok(o("success", true, "rating_data", ratingData(x), "rating_image_data", images));
    }

    private Reply addReview(Req r) {
        Product p = product(r.s("food_item_id"));
        if (p == null) return err(405, "Product is not available");
        Rating x = rating(r.user, p.id, true);
        if (!r.s("star").isEmpty()) x.stars = Math.max(1, Math.min(5, r.d("star")));
        x.comment = r.s("comment");
        x.millis = System.currentTimeMillis();
        for (Object[] f : r.files) {
            String name = (String) f[0];
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String key = "review-" + (++serial) + ext;
            uploads.put(key, new Object[]{f[1], f[2]});
            x.images.add(new String[]{"IM" + serial, "uploads/" + key});
        }
        return ok(o("success", true, "message", "Thanks for your review"));
    }

    private Reply deleteReviewImage(Req r) {
        for (Rating x : ratings) {
            if (x.user == r.user && x.uid.equals(r.s("rating_uid"))) {
                for (String[] i : x.images) {
                    if (i[0].equals(r.s("image_uid"))) {
                        x.images.remove(i);
                        return ok(o("success", true, "message", "Image deleted"));
                    }
                }
            }
        }
        return new Reply(202, o("success", false, "message", "Image not found"));
    }

    private Rating rating(User u, int product, boolean create) {
        for (Rating x : ratings) if (x.user == u && x.product == product) return x;
        if (!create) return null;
        Rating x = new Rating();
        x.uid = "RT" + (++serial);
        x.user = u;
        x.product = product;
        x.millis = System.currentTimeMillis();
        ratings.add(x);
        return x;
    }

    private List<Rating> ratingsOf(Product p) {
        List<Rating> list = new ArrayList<>();
        for (Rating x : ratings) if (x.product == p.id && x.stars > 0) list.add(0, x);
        list.sort((a, b) -> Long.compare(b.millis, a.millis));
        return list;
    }

    private JsonElement ratingSummary(Product p) {
        List<Rating> list = ratingsOf(p);
        if (list.isEmpty()) return JsonNull.INSTANCE;
        int[] count = new int[6];
        double sum = 0;
        JsonArray reviews = new JsonArray();
        for (Rating x : list) {
            count[(int) Math.max(1, Math.min(5, Math.round(x.stars)))]++;
            sum += x.stars;
            reviews.add(review(x));
        }
        return o("avg_rating", new BigDecimal(sum / list.size()).setScale(1, RoundingMode.HALF_UP).toPlainString(),
                "total_reviews", String.valueOf(list.size()), "five_star_count", String.valueOf(count[5]),
                "four_star_count", String.valueOf(count[4]), "three_star_count", String.valueOf(count[3]),
                "two_star_count", String.valueOf(count[2]), "one_star_count", String.valueOf(count[1]),
                "review_data", reviews);
    }

    private JsonObject review(Rating x) {
        JsonArray images = new JsonArray();
        for (String[] i : x.images) images.add(root + "/admin/" + i[1]);
        return o("username", x.user.name, "rating", num(x.stars), "comment", x.comment, "images", images);
    }

    private JsonObject ratingData(Rating x) {
        return o("rating_uid", x.uid, "rating", (int) Math.round(x.stars), "comment", x.comment);
    }

    // ---------------------------------------------------------------- offers and coupons

    private Reply offerZone(Req r) {
        return paged(activeOffers(), r, of -> o("id", of.id, "offer_name", of.name, "offer_description", of.description,
                "offer_mobile_image", img(of.image), "offer_end_time", time(of.end, "yyyy/MM/dd HH:mm:ss")));
    }

    private Reply offerZoneProducts(Req r) {
        List<Offer> active = activeOffers();
        if (active.isEmpty()) return err(202, "No offers right now");
        Offer first = active.get(0);
        List<JsonObject> list = new ArrayList<>();
        for (Offer of : active) {
            if (of.end < first.end) first = of;
            for (int pid : of.products) {
                Product p = products.get(pid);
                Variant v = p.variants.isEmpty() ? null : p.variants.get(0);
                int base = v == null ? p.sp : v.sp;
                list.add(o("products_details", o("product_id", String.valueOf(p.id), "product_name", p.name,
                        "primary_image", img(p.image), "mrp", String.valueOf(p.mrp), "selling_price", String.valueOf(p.sp),
                        "variant_mrp", v == null ? "0" : String.valueOf(v.mrp), "variant_sp", v == null ? "0" : String.valueOf(v.sp),
                        "offer_status", "1", "offer_amount", String.valueOf(Math.round(base * of.percentage / 100.0)),
                        "offer_name", of.name)));
            }
        }
        Reply page = paged(list, r, x -> x);
        JsonObject meta = page.body.getAsJsonObject().getAsJsonObject("meta");
        meta.addProperty("offer_end_time", time(first.end, "yyyy-MM-dd HH:mm:ss"));
        meta.addProperty("offer_name", first.name);
        return page;
    }

    private Reply coupons(Req r) {
        JsonArray data = new JsonArray();
        for (Coupon c : seed.coupons) {
            if (c.active == 1) {
                data.add(o("id", String.valueOf(c.id), "coupon_code", c.code, "message", c.message, "terms", c.terms));
            }
        }
        return data.size() == 0 ? err(403, "No coupons available right now") : ok(o("success", true, "data", data));
    }

    private Reply applyCoupon(Req r) {
        Coupon c = null;
        for (Coupon x : seed.coupons) if (x.code.equalsIgnoreCase(r.s("coupon"))) c = x;
        if (c == null) return err(405, "Invalid coupon code");
        if (c.active != 1) return err(405, "This coupon has expired");
        if (c.per_user > 0) {
            int used = 0;
            for (Order o : orders) {
                if (o.user == r.user && o.status != 4 && c.code.equalsIgnoreCase(o.f.get("couponcode"))) used++;
            }
            if (used >= c.per_user) return err(405, "You have already used this coupon");
        }
        return ok(o("success", true, "message", c.message, "cut_percentage", c.percentage,
                "coupon_max_amount", c.max_amount, "coupon_min_amount", c.min_amount));
    }

    // ---------------------------------------------------------------- cart

    private Reply addToCart(Req r) {
        User u = r.user;
        boolean byProductId = r.s("food_item_id").isEmpty() && !r.s("product_id").isEmpty();
        Product p = product(byProductId ? r.s("product_id") : r.s("food_item_id"));
        if (p == null) return err(405, "Product is not available");
        if (p.status == 0) return err(405, p.name + " is not available now");
        if (p.stock == 0) return err(405, p.stock_message == null ? "Out of stock" : p.stock_message);
        Variant v = null;
        if (!p.variants.isEmpty()) {
            for (Variant x : p.variants) {
                if (byProductId ? String.valueOf(x.id).equals(r.s("color_id")) || String.valueOf(x.id).equals(r.s("variant_id"))
                        : x.uid.equals(r.s("variant_uid"))) v = x;
            }
            if (v == null) return err(405, "Please choose a variant of " + p.name);
            if (v.status == 0) return err(405, v.name + " is not available now");
        }
        String vuid = v == null ? "" : v.uid;
        TreeMap<String, TreeSet<String>> addons = new TreeMap<>();
        if (!r.s("multi_option").isEmpty()) {
            try {
                addons = addonsOf(new JsonParser().parse(r.s("multi_option")).getAsJsonObject(), p, v);
            } catch (RuntimeException e) {
                return err(400, "Invalid add-on selection");
            }
        }
        Line line = line(u, p.id, vuid, addons);
        int qty = addons.isEmpty() && !byProductId ? r.i("qty", 0)
                : (line == null ? 0 : line.qty) + (byProductId ? 1 : r.i("qty", 1));
        if (qty <= 0) {
            if (line != null) u.cart.remove(line);
            return new Reply(202, o("message", "Item removed from cart", "cart_count", u.cart.size()));
        }
        if (qty > p.limit) return err(405, "You can add only " + p.limit + " of " + p.name);
        if (line == null) line = newLine(u, p.id, vuid, addons);
        line.qty = qty;
        return ok(o("message", "Cart updated", "cart_count", u.cart.size()));
    }

    private Reply addToCartStatus(Req r) {
        int qty = 0;
        for (Line l : r.user.cart) if (String.valueOf(l.product).equals(r.s("product_id"))) qty += l.qty;
        return ok(o("success", true, "status", qty > 0 ? 1 : 0, "quantity", qty));
    }

    private Reply viewCart(Req r) {
        User u = r.user;
        JsonArray data = new JsonArray();
        for (Line l : u.cart) data.add(cartItem(u, l));
        JsonArray slots = new JsonArray();
        for (Timeslot t : seed.timeslots) {
            slots.add(o("id", t.id, "start_time", t.start_time, "end_time", t.end_time, "status", t.status));
        }
        boolean open = isOpen();
        return ok(o("success", true, "data", data, "credits", num(u.credits), "referral_points", num(u.points),
                "referral_cart_percentage", String.valueOf(rules.referral_cart_percentage),
                "max_referral_on_cart", String.valueOf(rules.max_referral_on_cart),
                "min_price_order", String.valueOf(rules.min_order),
                "free_delivery_above", String.valueOf(rules.free_delivery_above),
                "delivery_charges", String.valueOf(rules.delivery_charges), "timeslots", slots,
                "order_status", open ? 1 : 0, "highlightmsg", open ? "" : rules.closed_message,
                "name", u.name, "phone", u.phone));
    }

    private Reply updateCart(Req r) {
        Line l = lineByUid(r.user, r.s("cart_item_uid"));
        if (l == null) return err(202, "This item is no longer in your cart");
        int qty = r.i("quantity", 0);
        Product p = products.get(l.product);
        if (qty > p.limit) return err(405, "You can add only " + p.limit + " of " + p.name);
        if (qty <= 0) r.user.cart.remove(l);
        else l.qty = qty;
        return ok(o("success", true, "message", "Cart updated"));
    }

    private Reply deleteCart(Req r) {
        Line l = lineByUid(r.user, r.s("cart_item_uid"));
        if (l == null) return new Reply(202, o("message", "This item is no longer in your cart", "cart_count", r.user.cart.size()));
        r.user.cart.remove(l);
        return ok(o("message", "Item removed from cart", "cart_count", r.user.cart.size()));
    }

    private Reply removeFromCart(Req r) {
        int removed = 0;
        for (Line l : new ArrayList<>(r.user.cart)) {
            if (String.valueOf(l.product).equals(r.s("food_item_id"))
                    && (r.s("variant_uid").isEmpty() || l.variant.equals(r.s("variant_uid")))) {
                r.user.cart.remove(l);
                removed++;
            }
        }
        return new Reply(removed > 0 ? 200 : 202, o("message", removed > 0 ? "Item removed from cart" : "Item was not in your cart",
                "cart_count", r.user.cart.size()));
    }

    private Reply minusPopup(Req r) {
        JsonArray data = new JsonArray();
        for (Line l : r.user.cart) {
            if (!String.valueOf(l.product).equals(r.s("food_item_id"))) continue;
            Product p = products.get(l.product);
            Variant v = variant(p, l.variant);
            JsonObject vd = null;
            if (v != null) {
                JsonArray vad = new JsonArray();
                for (String g : groupOrder(l.product, l.variant, l.addons)) {
                    AddonGroup ag = groups.get(g);
                    JsonArray items = new JsonArray();
                    for (AddonItem i : ag.items) {
                        if (l.addons.get(g).contains(String.valueOf(i.id))) {
                            items.add(o("addonitem_name", i.name, "addon_item_id", i.id, "addonitem_price", i.price,
                                    "addon_item_status", i.status, "addonitem_tax_percentage", i.tax));
                        }
                    }
                    vad.add(o("addon_id", String.valueOf(ag.id), "addon_cat_name", ag.name, "addon_item_list", items));
                }
                vd = o("variant_id", v.id, "variant_mrp", v.mrp, "variant_sp", v.sp, "variant_name", v.name,
                        "variant_addon_data", vad.size() == 0 ? null : vad);
            }
            data.add(o("cart_item_uid", l.uid, "item_name", p.name, "quantity", String.valueOf(l.qty),
                    "addon_data", v == null ? chosen(l) : null, "variant_data", vd));
        }
        return data.size() == 0 ? err(202, "This item is not in your cart") : ok(o("success", true, "data", data));
    }

    private Reply minusPopupQuantity(Req r) {
        User u = r.user;
        Line l = lineByUid(u, r.s("cart_item_uid"));
        if (l == null) {
            return new Reply(202, o("message", "This item is no longer in your cart", "cart_count", u.cart.size(),
                    "quantity", 0, "food_id_count", 0));
        }
        Product p = products.get(l.product);
        int code = 200;
        String message = "Quantity updated";
        if ("2".equals(r.s("type"))) {
            if (l.qty >= p.limit) {
                code = 202;
                message = "You have selected maximum quantity.";
            } else {
                l.qty++;
            }
        } else if (--l.qty <= 0) {
            u.cart.remove(l);
            l.qty = 0;
            message = "Item removed from cart";
        }
        int productCount = 0;
        for (Line x : u.cart) if (x.product == l.product) productCount += x.qty;
        return new Reply(code, o("message", message, "cart_count", u.cart.size(), "quantity", l.qty,
                "food_id_count", productCount));
    }

    /** Merges the guest cart (a JSON array of {food_item_id, variant_uid, qty, addon_uid: [ids]}). */
    private Reply syncCart(Req r) {
        if (r.s("multi_option").isEmpty()) return ok(o("message", "Nothing to sync"));
        JsonArray items;
        try {
            items = new JsonParser().parse(r.s("multi_option")).getAsJsonArray();
        } catch (RuntimeException e) {
            return err(400, "Invalid cart");
        }
        int merged = 0;
        for (JsonElement e : items) {
            JsonObject j = e.getAsJsonObject();
            Product p = product(j.has("food_item_id") ? j.get("food_item_id").getAsString() : "");
            if (p == null || p.status == 0 || p.stock == 0) continue;
            String vuid = j.has("variant_uid") ? j.get("variant_uid").getAsString() : "";
            Variant v = variant(p, vuid);
            if (!p.variants.isEmpty() && v == null) continue;
            if (v == null) vuid = "";
            TreeMap<String, TreeSet<String>> addons = addonsOf(j, p, v);
            int qty = j.has("qty") ? j.get("qty").getAsInt() : 1;
            Line l = line(r.user, p.id, vuid, addons);
            if (l == null) l = newLine(r.user, p.id, vuid, addons);
            l.qty = Math.min(p.limit, l.qty + Math.max(1, qty));
            merged++;
        }
        return ok(o("message", merged + " items synced", "cart_count", r.user.cart.size()));
    }

    private Reply buyNowDetails(Req r) {
        Product p = product(r.s("product_id"));
        if (p == null) return err(405, "Product is not available");
        return ok(o("success", true, "delivery", String.valueOf(rules.delivery_charges),
                "free_delivery_above", String.valueOf(rules.free_delivery_above),
                "min_price_order", String.valueOf(rules.min_order), "tax", String.valueOf(p.tax),
                "credits", String.valueOf((int) r.user.credits), "referral_points", String.valueOf((int) r.user.points),
                "referral_cart_percentage", String.valueOf(rules.referral_cart_percentage),
                "max_referral_on_cart", String.valueOf(rules.max_referral_on_cart)));
    }

    private JsonObject cartItem(User u, Line l) {
        Product p = products.get(l.product);
        Variant v = variant(p, l.variant);
        Offer of = offerOf(p);
        JsonObject vd = null;
        if (v != null) {
            vd = vd(p, v, u);
            vd.add("variant_addon_data", chosen(l));
        }
        return o("id", String.valueOf(p.id), "cart_item_uid", l.uid, "item_name", p.name, "primary_image", img(p.image),
                "quantity", l.qty, "food_type", p.food_type, "item_limit", p.limit, "tax_percentage", p.tax,
                "item_mrp", String.valueOf(p.mrp), "item_sp", String.valueOf(p.sp), "offer_status", of == null ? 0 : 1,
                "offer_percentage", of == null ? "0" : String.valueOf(of.percentage),
                "item_status", v != null && v.status == 0 ? 0 : p.status, "stock_status", p.stock,
                "stock_message", p.stock_message == null ? "" : p.stock_message,
                "addon_data", v == null ? chosen(l) : null, "variant_data", vd);
    }

    /** The chosen add-on groups of a line, each with only its chosen items; null if none. */
    private JsonElement chosen(Line l) {
        if (l.addons.isEmpty()) return JsonNull.INSTANCE;
        JsonArray a = new JsonArray();
        for (String g : groupOrder(l.product, l.variant, l.addons)) a.add(ag(groups.get(g), l.addons.get(g)));
        return a;
    }

    /** The chosen groups' uids in the order the product (or its variant) lists them. */
    private List<String> groupOrder(int product, String variant, Map<String, TreeSet<String>> addons) {
        Product p = products.get(product);
        Variant v = variant(p, variant);
        List<String> out = new ArrayList<>();
        for (String g : v == null ? p.addons : v.addons) if (addons.containsKey(g)) out.add(g);
        return out;
    }

    /** The add-on choice in a multi_option object, kept to the groups and items the product offers. */
    private TreeMap<String, TreeSet<String>> addonsOf(JsonObject j, Product p, Variant v) {
        TreeMap<String, TreeSet<String>> out = new TreeMap<>();
        for (String g : v == null ? p.addons : v.addons) {
            if (!j.has(g) || !j.get(g).isJsonArray()) continue;
            TreeSet<String> ids = new TreeSet<>();
            for (JsonElement e : j.getAsJsonArray(g)) {
                for (AddonItem i : groups.get(g).items) if (String.valueOf(i.id).equals(e.getAsString())) ids.add(e.getAsString());
            }
            if (!ids.isEmpty()) out.put(g, ids);
        }
        return out;
    }

    private Line line(User u, int product, String variant, TreeMap<String, TreeSet<String>> addons) {
        for (Line l : u.cart) if (l.same(product, variant, addons)) return l;
        return null;
    }

    private Line newLine(User u, int product, String variant, TreeMap<String, TreeSet<String>> addons) {
        Line l = new Line();
        l.uid = "CI" + (++serial);
        l.product = product;
        l.variant = variant;
        l.addons = addons;
        u.cart.add(l);
        return l;
    }

    private Line lineByUid(User u, String uid) {
        for (Line l : u.cart) if (l.uid.equals(uid)) return l;
        return null;
    }

    // ---------------------------------------------------------------- wishlist

    private Reply wishlist(Req r) {
        JsonArray data = new JsonArray();
        for (int id : r.user.wishlist) data.add(pd(products.get(id), r.user));
        return data.size() == 0 ? new Reply(202, o("success", "false", "message", "Your wishlist is empty"))
                : ok(o("success", "true", "data", data));
    }

    private Reply toggleWishlist(Req r) {
        Product p = product(r.s("food_item_id"));
        if (p == null) return err(405, "Product is not available");
        if (r.user.wishlist.remove(p.id)) return new Reply(202, o("success", true, "message", "Removed from your wishlist"));
        r.user.wishlist.add(p.id);
        return ok(o("success", true, "message", "Added to your wishlist"));
    }

    // ---------------------------------------------------------------- addresses

    private Reply addresses(Req r) {
        JsonArray data = new JsonArray();
        for (Address a : r.user.addresses) data.add(addr(r.user, a));
        return data.size() == 0 ? err(202, "No saved addresses") : ok(o("success", true, "data", data));
    }

    private Reply lastUsedAddress(Req r) {
        Address a = r.user.chosen;
        if (a == null) return new Reply(202, o("success", false, "message", "No address yet", "data", null));
        JsonObject d = addr(r.user, a);
        d.addProperty("pincode_status", 1);
        d.addProperty("delivery_status", pincode(a.pincode) != null ? 1 : 0);
        d.addProperty("delivery_charges", String.valueOf(rules.delivery_charges));
        d.addProperty("free_delivery", String.valueOf(rules.free_delivery_above));
        return ok(o("success", true, "data", d));
    }

    private Reply saveAddress(Req r, Address a) {
        for (String k : new String[]{"address", "house", "city", "state", "pincode"}) {
            if (r.s(k).isEmpty()) return err(405, "Please fill in the " + k);
        }
        if (!r.s("type").matches("home|work|other")) return err(405, "Please choose home, work or other");
        if (pincode(r.s("pincode")) == null) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < rules.pincodes.size(); i++) {
                Pincode pc = rules.pincodes.get(i);
                list.add(o("id", String.valueOf(i + 1), "pincode", pc.pincode, "state", pc.state, "city", pc.city));
            }
            return new Reply(202, o("success", false, "message", "We don't deliver to " + r.s("pincode") + " yet", "pincode", list));
        }
        boolean added = a == null;
        if (added) {
            a = new Address();
            a.id = ++serial;
            r.user.addresses.add(a);
        }
        a.address = r.s("address");
        a.house = r.s("house");
        a.city = r.s("city");
        a.state = r.s("state");
        a.pincode = r.s("pincode");
        a.type = r.s("type");
        a.other_name = r.s("other_name");
        r.user.chosen = a;
        return ok(o("success", true, "message", added ? "Address added successfully" : "Address updated successfully"));
    }

    private Reply updateAddress(Req r) {
        Address a = address(r.user, r.s("address_id"));
        return a == null ? err(405, "Address not found") : saveAddress(r, a);
    }

    private Reply deleteAddress(Req r) {
        Address a = address(r.user, r.s("address_id"));
        if (a == null) return err(405, "Address not found");
        r.user.addresses.remove(a);
        if (r.user.chosen == a) {
            r.user.chosen = r.user.addresses.isEmpty() ? null : r.user.addresses.get(r.user.addresses.size() - 1);
        }
        return ok(o("success", true, "message", "Address deleted"));
    }

    private Reply chooseAddress(Req r) {
        Address a = address(r.user, r.s("address_id"));
        if (a == null) return new Reply(202, o("success", "false", "message", "Address not found"));
        r.user.chosen = a;
        return ok(o("success", "true", "message", "Delivery address changed"));
    }

    private JsonObject addr(User u, Address a) {
        return o("address_id", String.valueOf(a.id), "name", u.name, "phone", phone10(u.phone), "house", a.house,
                "address", a.address, "city", a.city, "state", a.state, "pincode", a.pincode, "type", a.type,
                "other_name", a.other_name, "priority", a == u.chosen ? "1" : "0");
    }

    private Address address(User u, String id) {
        for (Address a : u.addresses) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    private Pincode pincode(String code) {
        for (Pincode p : rules.pincodes) if (p.pincode.equals(code)) return p;
        return null;
    }

    // ---------------------------------------------------------------- orders

    private Reply orderCart(Req r) {
        User u = r.user;
        if (u.cart.isEmpty()) return err(405, "Your cart is empty");
        Address a = address(u, r.s("address_user"));
        if (a == null) return err(405, "Please choose a delivery address");
        Order o = placeOrder(r, a, "sub_total", "couponcode", "credits");
        for (Line l : u.cart) {
            OrderLine ol = new OrderLine();
            ol.uid = "OL" + (++serial);
            ol.product = l.product;
            ol.variant = l.variant;
            ol.qty = l.qty;
            ol.addons = l.addons;
            o.lines.add(ol);
        }
        u.cart.clear();
        return ok(o("success", true, "message", "Order placed successfully", "coins", o.coins, "order_id", o.id));
    }

    private Reply orderBuyNow(Req r) {
        Product p = product(r.s("product_id"));
        if (p == null || p.status == 0 || p.stock == 0) return err(405, "Product is not available");
        Address a = address(r.user, r.s("address_id"));
        if (a == null) return err(405, "Please choose a delivery address");
        Variant v = null;
        for (Variant x : p.variants) if (String.valueOf(x.id).equals(r.s("variant_id")) || x.uid.equals(r.s("variant_id"))) v = x;
        Order o = placeOrder(r, a, "subtotal", "coupon_code", "rewards");
        OrderLine ol = new OrderLine();
        ol.uid = "OL" + (++serial);
        ol.product = p.id;
        ol.variant = v == null ? "" : v.uid;
        ol.qty = Math.max(1, r.i("quantity", 1));
        o.lines.add(ol);
        return ok(o("success", true, "message", "Order placed successfully", "coins", o.coins, "order_id", o.id));
    }

    /** Creates the order from the client's amounts and debits the credits and points it used. */
    private Order placeOrder(Req r, Address a, String subtotalKey, String couponKey, String creditsKey) {
        User u = r.user;
        Order o = newOrder(u, a, System.currentTimeMillis());
        String[][] keys = {{"delivery", "delivery_amt"}, {"coupon", "coupon_amt"}, {"couponcode", couponKey},
                {"discount", "discount_amt"}, {"subtotal", subtotalKey}, {"tax", "tax_amt"}, {"final", "final_total"},
                {"payment_ref", "payment_ref"}, {"payment_mode", "payment_mode"}, {"delivery_type", "delivery_type"},
                {"delivery_date", "delivery_date"}, {"delivery_slot", "delivery_slot"},
                {"purchase_type", "purchase_type"}, {"note", "note"}};
        for (String[] k : keys) o.f.put(k[0], r.s(k[1]));
        o.creditsUsed = Math.max(0, Math.min(u.credits, r.d(creditsKey)));
        o.pointsUsed = Math.max(0, Math.min(u.points, r.d("referral_points")));
        if (o.creditsUsed > 0) {
            u.credits -= o.creditsUsed;
            log(u.creditLog, -o.creditsUsed, "Used on order #" + o.id, o.millis);
        }
        if (o.pointsUsed > 0) {
            u.points -= o.pointsUsed;
            log(u.referLog, -o.pointsUsed, "Used on order #" + o.id, o.millis);
        }
        o.coins = coins(o.f.get("final"));
        return o;
    }

    private Order newOrder(User u, Address a, long millis) {
        Order o = new Order();
        o.id = String.valueOf(++serial);
        o.user = u;
        o.millis = millis;
        o.date = time(millis, "yyyy-MM-dd HH:mm:ss");
        o.name = u.name;
        o.phone = phone10(u.phone);
        o.address = a.house + ", " + a.address + ", " + a.city + ", " + a.state + " - " + a.pincode;
        orders.add(o);
        return o;
    }

    private int coins(String finalTotal) {
        try {
            return (int) (Double.parseDouble(finalTotal) * rules.coins_percentage / 100);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private Reply orderSms(Req r) {
        Order o = order(r.user, r.s("order_id"));
        if (o == null) return err(405, "Order not found");
        smsOut.accept(r.user.phone, "Your order #" + o.id + " of Rs " + o.f.get("final") + " is placed. Thank you!");
        return ok(o("success", true, "message", "SMS sent"));
    }

    private Reply orders(Req r) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.user == r.user) list.add(0, o);
        if (list.isEmpty()) return err(202, "You have not ordered yet");
        return paged(list, r, o -> o("order_id", o.id, "order_date", o.date, "order_status", o.status, "order_list", items(o)));
    }

    private Reply orderDetails(Req r) {
        Order o = order(r.user, r.s("order_id"));
        if (o == null) return err(405, "Order not found");
        double addonTotal = 0;
        for (OrderLine l : o.lines) {
            for (Map.Entry<String, TreeSet<String>> e : l.addons.entrySet()) {
                for (AddonItem i : groups.get(e.getKey()).items) if (e.getValue().contains(String.valueOf(i.id))) addonTotal += i.price * l.qty;
            }
        }
        String mode = o.f.get("payment_mode");
        String modeText = "1".equals(mode) ? "Cash on delivery" : "2".equals(mode) ? "Online payment" : mode;
        return ok(o("success", true, "order_id", o.id, "order_date", o.date, "order_status", o.status,
                "name", o.name, "phone", o.phone, "address", o.address,
                "delivery_type", Math.max(0, toInt(o.f.get("delivery_type"))), "delivery_date", o.f.get("delivery_date"),
                "delivery_slot", o.f.get("delivery_slot"), "subtotal", v(o, "subtotal"), "cart_total", v(o, "subtotal"),
                "addon_total", num(addonTotal), "coupon", v(o, "coupon"), "discount", v(o, "discount"), "tax", v(o, "tax"),
                "saving", num(toDouble(v(o, "discount")) + toDouble(v(o, "coupon"))), "delivery", v(o, "delivery"),
                "referral", num(o.pointsUsed), "credits", num(o.creditsUsed), "coins", String.valueOf(o.coins),
                "final_total", v(o, "final"), "payment_mode", modeText, "items", o.lines.size(), "item_list", items(o)));
    }

    private String v(Order o, String key) {
        String s = o.f.get(key);
        return s == null || s.isEmpty() ? "0" : s;
    }

    private JsonArray items(Order o) {
        JsonArray a = new JsonArray();
        for (OrderLine l : o.lines) {
            Product p = products.get(l.product);
            Variant v = variant(p, l.variant);
            JsonArray addons = new JsonArray();
            for (String uid : groupOrder(l.product, l.variant, l.addons)) {
                AddonGroup g = groups.get(uid);
                JsonArray list = new JsonArray();
                for (AddonItem i : g.items) {
                    if (l.addons.get(uid).contains(String.valueOf(i.id))) {
                        list.add(o("addon_item_id", String.valueOf(i.id), "addonitem_name", i.name, "addonitem_price", String.valueOf(i.price)));
                    }
                }
                addons.add(o("addon_cat_name", g.name, "addon_item_list", list));
            }
            Rating x = rating(o.user, p.id, false);
            JsonArray images = new JsonArray();
            if (x != null) for (String[] i : x.images) images.add(o("image_uid", i[0], "image", root + "/admin/" + i[1]));
            a.add(o("id", String.valueOf(p.id), "u_product_id", l.uid, "item_name", p.name,
                    "variant_name", v == null ? null : v.name, "variant_id", v == null ? null : String.valueOf(v.id),
                    "primary_image", img(p.image), "quantity", l.qty, "order_status", l.cancelled ? 4 : o.status,
                    "user_cancellation_request", l.cancelled ? 1 : 0, "addon_data", addons.size() == 0 ? null : addons,
                    "rating_data", x == null || x.stars == 0 ? null : ratingData(x), "rating_image_data", images));
        }
        return a;
    }

    private Reply reorder(Req r) {
        Order o = order(r.user, r.s("order_id"));
        if (o == null) return err(405, "Order not found");
        int added = 0;
        for (OrderLine ol : o.lines) {
            Product p = products.get(ol.product);
            if (p.status == 0 || p.stock == 0) continue;
            Line l = line(r.user, ol.product, ol.variant, ol.addons);
            if (l == null) l = newLine(r.user, ol.product, ol.variant, new TreeMap<>(ol.addons));
            l.qty = Math.min(p.limit, l.qty + ol.qty);
            added++;
        }
        return added == 0 ? new Reply(202, o("success", false, "message", "None of these items are available now"))
                : ok(o("success", true, "message", added + " items added to your cart"));
    }

    private Reply cancelItem(Req r) {
        Order o = order(r.user, r.s("order_id"));
        if (o == null) return err(405, "Order not found");
        OrderLine line = null;
        for (OrderLine l : o.lines) if (l.uid.equals(r.s("u_product_id"))) line = l;
        if (line == null) return err(405, "Item not found in this order");
        if (line.cancelled || o.status >= 2) {
            return new Reply(202, o("success", false, "message", "This item can no longer be cancelled"));
        }
        line.cancelled = true;
        boolean all = true;
        for (OrderLine l : o.lines) all &= l.cancelled;
        if (all) {
            o.status = 4;
            User u = o.user;
            if (o.creditsUsed > 0) {
                u.credits += o.creditsUsed;
                log(u.creditLog, o.creditsUsed, "Refund for cancelled order #" + o.id, System.currentTimeMillis());
            }
            if (o.pointsUsed > 0) {
                u.points += o.pointsUsed;
                log(u.referLog, o.pointsUsed, "Refund for cancelled order #" + o.id, System.currentTimeMillis());
            }
        }
        inbox.add("Cancel " + o.id + "/" + line.uid + ": " + r.s("reason") + " " + r.s("comment"));
        return ok(o("success", true, "message", "Cancellation requested"));
    }

    /** Moves an order on (0 placed, 1 packed, 2 dispatched, 3 completed, 4 cancelled); completion pays the coins. */
    boolean setOrderStatus(String orderId, int status) {
        for (Order o : orders) {
            if (!o.id.equals(orderId)) continue;
            if (status == 3 && o.status != 3 && o.coins > 0) {
                o.user.points += o.coins;
                log(o.user.referLog, o.coins, "Coins for order #" + o.id, System.currentTimeMillis());
            }
            o.status = status;
            return true;
        }
        return false;
    }

    private Order order(User u, String id) {
        for (Order o : orders) if (o.user == u && o.id.equals(id)) return o;
        return null;
    }

    // ---------------------------------------------------------------- referral and credits

    private Reply referEarn(Req r) {
        int[] ref = referrals(r.user);
        return ok(o("success", true, "referral_code", r.user.code,
                "invite_referral_message", String.format(rules.invite_message, r.user.code),
                "signup_referral_message", rules.signup_message, "signup_points", String.valueOf(rules.signup_points),
                "all_referral", ref[0], "pending", ref[1], "earned", ref[2]));
    }

    /** {all, pending (no order yet), earned (ordered)} of the users who joined with u's code. */
    private int[] referrals(User u) {
        int[] n = new int[3];
        for (User x : users) {
            if (x.referredBy != u) continue;
            n[0]++;
            boolean ordered = false;
            for (Order o : orders) ordered |= o.user == x && o.status != 4;
            n[ordered ? 2 : 1]++;
        }
        return n;
    }

    private Reply logs(Req r, List<LogEntry> log) {
        boolean credit = log == r.user.creditLog;
        Reply page = paged(log, r, e -> o("id", e.id, "amount", e.amount, "type", e.type, "date", e.date, "reason", e.reason));
        JsonObject meta = page.body.getAsJsonObject().getAsJsonObject("meta");
        meta.addProperty("credit_points", num(r.user.credits));
        meta.addProperty("reward_points", num(r.user.points));
        meta.addProperty("message", credit ? rules.credit_message : rules.refer_message);
        meta.addProperty("terms", credit ? rules.credit_terms : rules.refer_terms);
        return page;
    }

    private void log(List<LogEntry> log, double amount, String reason, long millis) {
        LogEntry e = new LogEntry();
        e.id = String.valueOf(++serial);
        e.amount = num(Math.abs(amount));
        e.type = amount < 0 ? "minus" : "plus";
        e.date = time(millis, "yyyy-MM-dd HH:mm:ss");
        e.reason = reason;
        log.add(0, e);
    }

    // ---------------------------------------------------------------- products as the app sees them

    private JsonObject pd(Product p, User u) {
        Offer of = offerOf(p);
        int qty = 0;
        if (u != null) for (Line l : u.cart) if (l.product == p.id) qty += l.qty;
        JsonArray variants = new JsonArray();
        for (Variant v : p.variants) variants.add(vd(p, v, u));
        return o("id", String.valueOf(p.id), "item_name", p.name, "item_description", p.description,
                "primary_image", img(p.image), "item_url", "https://shop.example/a/" + p.id,
                "item_mrp", String.valueOf(p.mrp), "item_sp", String.valueOf(p.sp),
                "offer_status", of == null ? 0 : 1, "offer_percentage", of == null ? "0" : String.valueOf(of.percentage),
                "offer_name", of == null ? "" : of.name, "offer_end_time", of == null ? "" : time(of.end, "yyyy/MM/dd HH:mm:ss"),
                "food_type", p.food_type, "item_limit", String.valueOf(p.limit), "stock_status", p.stock,
                "stock_message", p.stock_message == null ? "" : p.stock_message, "item_status", p.status,
                "wishlist_status", u != null && u.wishlist.contains(p.id) ? 1 : 0,
                "product_cart_status", qty > 0 ? 1 : 0, "product_cart_qty", qty, "can_review", canReview(u, p) ? 1 : 0,
                "variant_add_status", p.variants.isEmpty() ? 0 : 1, "variant_data", p.variants.isEmpty() ? null : variants,
                "addon_data", groupsJson(p.addons));
    }

    private JsonObject vd(Product p, Variant v, User u) {
        int qty = 0;
        if (u != null) for (Line l : u.cart) if (l.product == p.id && l.variant.equals(v.uid)) qty += l.qty;
        return o("variant_id", String.valueOf(v.id), "variant_uid", v.uid, "variant_name", v.name,
                "variant_mrp", String.valueOf(v.mrp), "variant_sp", String.valueOf(v.sp), "variant_status", v.status,
                "variant_addon_status", v.addons.isEmpty() ? 0 : 1, "variant_addon_data", groupsJson(v.addons),
                "variant_cart_status", qty > 0 ? 1 : 0, "variant_cart_qty", qty);
    }

    private JsonElement groupsJson(List<String> uids) {
        if (uids.isEmpty()) return JsonNull.INSTANCE;
        JsonArray a = new JsonArray();
        for (String g : uids) a.add(ag(groups.get(g), null));
        return a;
    }

    /** An add-on group; with only != null, just those items. */
    private JsonObject ag(AddonGroup g, Set<String> only) {
        JsonArray items = new JsonArray();
        for (AddonItem i : g.items) {
            if (only != null && !only.contains(String.valueOf(i.id))) continue;
            items.add(o("addon_item_id", String.valueOf(i.id), "addonitem_name", i.name,
                    "addonitem_description", i.description, "addonitem_image", img(i.image == null ? "addon_" + i.id : i.image),
                    "addonitem_price", String.valueOf(i.price), "addonitem_tax_percentage", String.valueOf(i.tax),
                    "addon_item_status", String.valueOf(i.status)));
        }
        return o("addon_id", String.valueOf(g.id), "addon_uid", g.uid, "addon_cat_uid", g.cat_uid,
                "addon_cat_name", g.name, "addon_cat_description", g.description, "required_status", g.required,
                "can_select", g.can_select, "required_custom", g.required_custom, "addon_item_list", items);
    }

    private boolean canReview(User u, Product p) {
        if (u == null) return false;
        for (Order o : orders) {
            if (o.user != u || o.status != 3) continue;
            for (OrderLine l : o.lines) if (l.product == p.id && !l.cancelled) return true;
        }
        return false;
    }

    private Offer offerOf(Product p) {
        for (Offer of : activeOffers()) if (of.products.contains(p.id)) return of;
        return null;
    }

    private List<Offer> activeOffers() {
        List<Offer> list = new ArrayList<>();
        for (Offer of : offers.values()) if (of.end > System.currentTimeMillis()) list.add(of);
        return list;
    }

    private Offer activeOffer(String id) {
        Offer of = offers.get(toInt(id));
        return of != null && of.end > System.currentTimeMillis() ? of : null;
    }

    private Product product(String id) {
        return products.get(toInt(id));
    }

    private Variant variant(Product p, String uid) {
        for (Variant v : p.variants) if (v.uid.equals(uid)) return v;
        return null;
    }

    private boolean isOpen() {
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return now >= minutes(rules.open_time) && now < minutes(rules.close_time);
    }

    // ---------------------------------------------------------------- users and tokens

    private User newUser(String phone, String password, String name) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.name = name;
        users.add(u);
        return u;
    }

    private Reply token(User u, String message) {
        String t = UUID.nameUUIDFromBytes(("token-" + tokens.size() + "-" + u.phone).getBytes()).toString().replace("-", "");
        tokens.put(t, u);
        return ok(o("success", true, "message", message, "token", t, "phone", u.phone, "name", u.name));
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User userByCode(String code) {
        for (User u : users) if (u.code != null && u.code.equalsIgnoreCase(code)) return u;
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private <T> Reply paged(List<T> all, Req r, Function<T, JsonObject> f) {
        int size = rules.page_size;
        int last = Math.max(1, (all.size() + size - 1) / size);
        int page = Math.max(1, r.i("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(f.apply(all.get(i)));
        return ok(o("success", true, "data", data, "meta", o("current_page", page, "last_page", last)));
    }

    String img(String name) {
        return root + "/img/" + name + ".png";
    }

    static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    static Reply err(int code, String message) {
        return new Reply(code, o("success", false, "message", message));
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) j.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) j.add(k, (JsonElement) v);
            else if (v instanceof Number) j.addProperty(k, (Number) v);
            else if (v instanceof Boolean) j.addProperty(k, (Boolean) v);
            else j.addProperty(k, v.toString());
        }
        return j;
    }

    /** A whole number without decimals, else up to two decimals. */
    static String num(double d) {
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String phone10(String phone) {
        String d = phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static int minutes(String hhmm) {
        String[] s = hhmm.split(":");
        return Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1]);
    }
}
