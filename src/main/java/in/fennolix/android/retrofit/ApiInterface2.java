/*
 * Declares the HTTP endpoints of a food-ordering backend, which Retrofit turns into a working
 * implementation at runtime. The endpoints cover catalogue and search, cart and wishlist, login
 * and profile, addresses, coupons and credits, ratings and reviews, checkout, orders and static
 * content pages. Each method only describes a request: nothing reaches the network until the
 * returned Call is executed or enqueued, and a Call runs once unless cloned. Paths are relative,
 * so they resolve against the base URL of the Retrofit instance that creates this interface, and
 * response bodies are parsed into each Call's model type by its converters.
 */
package in.fennolix.android.retrofit;

import in.fennolix.android.model.AddAddressResponse;
import in.fennolix.android.model.AddToWishListModel;
import in.fennolix.android.model.AllReviewsPojo;
import in.fennolix.android.model.ApplyCouponresponse;
import in.fennolix.android.model.AutoCompleteSearchResponse;
import in.fennolix.android.model.BrandsResponse;
import in.fennolix.android.model.BuyNowResponse;
import in.fennolix.android.model.ByCartResponse;
import in.fennolix.android.model.CartCountResponse;
import in.fennolix.android.model.CartListResponse;
import in.fennolix.android.model.CategoriesPojo;
import in.fennolix.android.model.ChangePasswordPojo;
import in.fennolix.android.model.CheckLoginResponse;
import in.fennolix.android.model.ChooseAddressResponse;
import in.fennolix.android.model.CommonResponse;
import in.fennolix.android.model.ContactUsPojo;
import in.fennolix.android.model.DeleteAddressPojo;
import in.fennolix.android.model.FAQResponse;
import in.fennolix.android.model.ForceUpdateResponse;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.LastUsedAddressResponse;
import in.fennolix.android.model.OfferproductsPojo;
import in.fennolix.android.model.OffersResponse;
import in.fennolix.android.model.QuantityUpdateResponse;
import in.fennolix.android.model.Refer_Earn_Model;
import in.fennolix.android.model.ReferedPointsPojo;
import in.fennolix.android.model.RelatedproductsPojo;
import in.fennolix.android.model.RestaurantDetailsResponse;
import in.fennolix.android.model.ReviewModel;
import in.fennolix.android.model.SearchproductsPojo;
import in.fennolix.android.model.Sliders;
import in.fennolix.android.model.UpdateNumberResponse;
import in.fennolix.android.model.UpdateProfile;
import in.fennolix.android.model.UpdatecartResponsepojo;
import in.fennolix.android.model.ViewAddressResponse;
import in.fennolix.android.model.ViewProfileResponse;
import in.fennolix.android.model.WishlistResponse;
import in.fennolix.android.model.addon.AdOnMinusResponse;
import in.fennolix.android.model.cart_model.Data;
import in.fennolix.android.model.cart_model.TaxDetailsResponse;
import in.fennolix.android.model.coupon_listing.CouponListingResponse;
import in.fennolix.android.model.my_orders.MyOrdersResponse;
import in.fennolix.android.model.order_detail.CancelOrderResponse;
import in.fennolix.android.model.order_detail.OrderDetailResponse;
import in.fennolix.android.model.product_detail.ProductDetailModel;
import in.fennolix.android.model.product_detail._View;
import in.fennolix.android.model.rating_model.RatingModel;
import in.fennolix.android.model.rating_reviews.RatingReviewsModel;
import in.fennolix.android.mvvm_model.FCMResponse;
import in.fennolix.android.mvvm_model.Login_Register_Model;
import in.fennolix.android.mvvm_model.SubCategoryResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Holds no state of its own, so one instance can build any number of Calls. Several paths come in
 * pairs whose second name ends in auth and whose parameters match the first; no method takes a
 * header or token, so whatever marks a signed-in request is not added here.
 */
public interface ApiInterface2 {

    /**
     * Takes no parameters, so this is a plain GET of sliders with the whole payload parsed into
     * Sliders.
     */
    @GET("sliders")
    Call<Sliders> sliders();

    @GET("allcategories")
    Call<CategoriesPojo> viewAllCategories();

    @FormUrlEncoded
    @POST("viewallbrands")
    Call<BrandsResponse> getBrands(@Field("subcat_id") String subcat_id);

    @FormUrlEncoded
    @POST("subcategory")
    Call<SubCategoryResponse> getSubcategories(@Field("cat_id") String cat_id);

    /**
     * The page number is passed as text, for example "2", and is sent exactly as given with no
     * range check.
     */
    @FormUrlEncoded
    @POST("viewallcatitems")
    Call<RelatedproductsPojo> getProductlistByCategory(@Field("cat_id") String cat_id,
                                                       @Field("page") String page);

    /**
     * Same form as getProductlistByCategory, but posted to the auth-suffixed path, so a caller
     * chooses between the two by path alone.
     */
    @FormUrlEncoded
    @POST("viewallcatitemsauth")
    Call<RelatedproductsPojo> getProductlistByCategoryAuth(@Field("cat_id") String cat_id, @Field("page") String page);

    @FormUrlEncoded
    @POST("viewallrecomlayoutitems")
    Call<RelatedproductsPojo> getProductlistByRecommended(@Field("recom_id") String recom_id,
                                                          @Field("page") String page);

    @FormUrlEncoded
    @POST("viewallrecomlayoutitemsauth")
    Call<RelatedproductsPojo> getProductlistByRecommendedAuth(@Field("recom_id") String recom_id,
                                                              @Field("page") String page);

    /**
     * Builds the same request as getProductlistByRecommended: the argument travels in the recom_id
     * field to viewallrecomlayoutitems.
     */
    @FormUrlEncoded
    @POST("viewallrecomlayoutitems")
    Call<RelatedproductsPojo> getProductlistBySubcategory(@Field("recom_id") String recom_id,
                                                          @Field("page") String page);

    /**
     * First of two overloads on the GET search path; each non-null argument becomes a query
     * parameter, so q "rice", page "1", min_price "50" and a null max_price give
     * search?search_text=rice&page=1&min_price=50.
     */
    @GET("search")
    Call<SearchproductsPojo> searchProducts(@Query("search_text")String q, @Query("page")String page,
                                            @Query("min_price")String min_price, @Query("max_price")String max_price);

    /**
     * Retrofit picks this overload by argument count. The first argument, although named
     * search_text, is sent as food_type and the second as search_text, so argument order matters.
     */
    @GET("search")
    Call<SearchproductsPojo>searchProducts(@Query("food_type")String search_text,@Query("search_text")String f_text,@Query("page")String page);


    /**
     * Retrofit URL-encodes the query value, so spaces or an ampersand in the typed text do not
     * split the parameter.
     */
    @GET("autocomplete")
    Call<AutoCompleteSearchResponse> autocomplete(@Query("search_text")String q);

    /**
     * Auth twin of the three-argument search, with the same mapping: the first argument goes to
     * food_type and the second to search_text.
     */
    @GET("searchauth")
    Call<SearchproductsPojo>searchProductsAuth(@Query("food_type")String search_text,@Query("search_text")String f_text,@Query("page")String page);

    /**
     * The parameter named product_id is sent under the form name food_item_id.
     */
    @FormUrlEncoded
    @POST("item_description")
    Call<ProductDetailModel> productDetail(@Field("food_item_id") String product_id);

    @FormUrlEncoded
    @POST("item_description_auth")
    Call<ProductDetailModel> productDetailAuth(@Field("food_item_id") String product_id);

    /**
     * This and the next two methods share one shape: a single product_id field, with the body
     * parsed into a nested type of _View.
     */
    @FormUrlEncoded
    @POST("specifications")
    Call<_View.AllSpecifications> viewallSpecifications(@Field("product_id")String product_id);

    @FormUrlEncoded
    @POST("features")
    Call<_View.AllFeatures> viewallFeatures(@Field("product_id")String product_id);

    @FormUrlEncoded
    @POST("keyhighlights")
    Call<_View.AllKeyHighlights> viewallKeyhighlights(@Field("product_id")String product_id);

    /**
     * This five-field overload is chosen over the three-field one by argument count. A null
     * variant_uid or multi_option is dropped from the form, so an item without options can pass
     * null.
     */
    @FormUrlEncoded
    @POST("addtocart")
    Call<CartListResponse> addToCart(@Field("food_item_id")String product_id, @Field("qty") String qty,
                                     @Field("variant_uid")String variant_uid, @Field("multi_option") String multi_option, @Field("type") String type);

    /**
     * Posts to the same addtocart path as the overload above, but sends product_id, variant_id and
     * color_id instead of food_item_id and qty, so the two overloads are not interchangeable.
     */
    @FormUrlEncoded
    @POST("addtocart")
    Call<CartListResponse> addToCart(@Field("product_id")String product_id,
                                     @Field("variant_id")String variant_id,
                                     @Field("color_id") String color_id);

    /**
     * A Call<JSONObject> needs a converter on the Retrofit instance that can produce org.json
     * objects; without one, Retrofit throws IllegalArgumentException when the method is first
     * used.
     */
    @FormUrlEncoded
    @POST("addtocartstatus")
    Call<JSONObject> addtocartstatus(@Field("product_id")String product_id,
                                     @Field("variant_id")String variant_id,
                                     @Field("color_id") String color_id);


    /**
     * A POST with no form fields: Retrofit sends an empty body, and the response is read into the
     * cart Data model.
     */
    @POST("viewcart")
    Call<Data> getCartList();

    @POST("cartcount")
    Call<CartCountResponse> getCartCount();

    /**
     * Retrofit writes the int quantity with String.valueOf, so 3 becomes quantity=3; zero or a
     * negative count is sent unchanged.
     */
    @FormUrlEncoded
    @POST("updatecart")
    Call<UpdatecartResponsepojo> updateCart(@Field("cart_item_uid")String cart_uid, @Field("quantity")int qty);

    /**
     * Removes by cart line id, whereas removeFromCart below identifies the line by item id plus
     * variant_uid.
     */
    @FormUrlEncoded
    @POST("deletecart")
    Call<CartListResponse> deleteCart(@Field("cart_item_uid")String cart_uid);

    @FormUrlEncoded
    @POST("removefromcart")
    Call<CartListResponse> removeFromCart(@Field("food_item_id")String prod_id, @Field("variant_uid") String variant_uid);

    @POST("viewwishlist")
    Call<WishlistResponse> getWishList();

    /**
     * Sends only the item id, with no add or remove flag in the request.
     */
    @FormUrlEncoded
    @POST("addwishlist")
    Call<AddToWishListModel> updateWishlist(@Field("food_item_id")String food_item_id);

    @FormUrlEncoded
    @POST("checklogin")
    Call<CheckLoginResponse> checklogin(@Field("phone")String phone);

    @FormUrlEncoded
    @POST("contactus")
    Call<ContactUsPojo> contactUs(@Field("full_name")String full_name, @Field("phone")String phone,
                                  @Field("message")String message,@Field("email")String email);

    @FormUrlEncoded
    @POST("updatepassword")
    Call<ChangePasswordPojo> changePassword(@Field("old_pass")String oldPass, @Field("new_pass")String newPass);

    @FormUrlEncoded
    @POST("updateprofile")
    Call<UpdateProfile> updateProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updatephone")
    Call<UpdateNumberResponse> updateNumber(@Field("phone")String phone);

    @POST("viewaddress")
    Call<ViewAddressResponse> viewAddresses();

    @POST("lastusedaddress")
    Call<LastUsedAddressResponse> getLastUsedAddress();

    /**
     * The seven fields are bound by position. Pincode is a String, so a leading zero survives.
     */
    @FormUrlEncoded
    @POST("addaddress")
    Call<AddAddressResponse> addAddress(@Field("address")String address, @Field("house")String house,
                                        @Field("city")String city, @Field("state")String state,
                                        @Field("type")String type, @Field("pincode") String pincode, @Field("other_name")String other_name);

    @FormUrlEncoded
    @POST("updateaddress")
    Call<AddAddressResponse> updateaddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("deleteaddress")
    Call<DeleteAddressPojo> deleteAdress(@Field("address_id")String address_id);

    /**
     * Only the address id is sent; the response type is specific to this call.
     */
    @FormUrlEncoded
    @POST("chooseaddress")
    Call<ChooseAddressResponse> chooseAddresses(@Field("address_id")String address_id);

    @POST("referearn")
    Call<Refer_Earn_Model> refer_earn();

    @GET("couponlisting")
    Call<CouponListingResponse> getCouponList();

    @FormUrlEncoded
    @POST("applycoupon")
    Call<ApplyCouponresponse> applyCoupon(@Field("coupon")String coupon_code);

    /**
     * Credit and referral logs are both paged GETs parsed into the same ReferedPointsPojo, so the
     * model must fit both bodies.
     */
    @GET("creditlogs")
    Call<ReferedPointsPojo> creditlogs(@Query("page") String page);

    @GET("referlogs")
    Call<ReferedPointsPojo> refer_logs(@Query("page") String page);

    /**
     * Posts to register1. A null referral is dropped from the form, so sign-up without a code can
     * pass null.
     */
    @FormUrlEncoded
    @POST("register1")
    Call<Login_Register_Model> register(@Field("phone") String phone,
                                        @Field("password") String password,
                                        @Field("name") String name,
                                        @Field("referral") String referral);

    /**
     * Login sends a name alongside phone and password; Retrofit omits the name field when it is
     * null.
     */
    @FormUrlEncoded
    @POST("login")
    Call<Login_Register_Model> login(@Field("phone") String phone,
                                     @Field("password") String password,
                                     @Field("name") String name);

    /**
     * Sends the phone and the new password only, with no old password, unlike changePassword.
     */
    @FormUrlEncoded
    @POST("reset")
    Call<Login_Register_Model> resetPassword(@Field("phone") String phone,
                                             @Field("password") String password);


    /**
     * Signed-in and guest home feeds take the same page parameter and share HomeResponsePojo.
     */
    @GET("homeauth")
    Call<HomeResponsePojo> getHomeAuthData(@Query("page") String page);

    @GET("home")
    Call<HomeResponsePojo> getHomeData(@Query("page") String page);

    /**
     * getOffers and getOfferProductlist hit paths that differ only by a trailing s, and they parse
     * into different models.
     */
    @GET("offerzone")
    Call<OffersResponse> getOffers(@Query("page") String page);

    @GET("offerzones")
    Call<OfferproductsPojo> getOfferProductlist(@Query("page") String page);


    /**
     * This and the next five content pages all parse into FAQResponse, so that one model must fit
     * every body.
     */
    @GET("about")
    Call<FAQResponse> getAbout();

    @GET("copyright")
    Call<FAQResponse> getCopyright();

    @GET("faq")
    Call<FAQResponse> FAQ();

    @GET("terms")
    Call<FAQResponse> getTerms();

    @GET("privacy")
    Call<FAQResponse> getPrivacy();

    @GET("customer_support")
    Call<FAQResponse> getCustomerSupport();

    @FormUrlEncoded
    @POST("rating_pop")
    Call<RatingReviewsModel> getRating(@Field("food_item_id") String food_item_id);

    /**
     * Retrofit writes the float star with String.valueOf, so 4.5f goes out as star=4.5 and 4f as
     * star=4.0.
     */
    @FormUrlEncoded
    @POST("add_rating")
    Call<RatingModel> addRatingStar(@Field("food_item_id") String food_item_id, @Field("star") float star);

    /**
     * Both ids are needed to remove one image from one rating; the reply reuses RatingModel.
     */
    @FormUrlEncoded
    @POST("delete_review_images")
    Call<RatingModel> deleteReviewImage(@Field("rating_uid") String rating_uid, @Field("image_uid") String image_uid);

    /**
     * The plain and auth variants of related items take the same single food_item_id field.
     */
    @FormUrlEncoded
    @POST("related_items")
    Call<RelatedproductsPojo> getRelatedproducts(@Field("food_item_id") String food_item_id);

    @FormUrlEncoded
    @POST("related_items_auth")
    Call<RelatedproductsPojo> getRelatedproductsauth(@Field("food_item_id") String food_item_id);

    /**
     * Reviews are paged by the page field, while related items above are not paged.
     */
    @FormUrlEncoded
    @POST("viewitemratings")
    Call<AllReviewsPojo> getReviews(@Field("food_item_id") String food_item_id,@Field("page") String page);

    /**
     * A multipart request: each RequestBody carries its own media type, set by the caller. The
     * unnamed part array adds one part per element, each carrying its own name and filename
     * headers; a null array adds no image parts.
     */
    @Multipart
    @POST("add_review")
    Call<ReviewModel> addReview(@Part("food_item_id") RequestBody item_id,
                                @Part("star") RequestBody star,
                                @Part("comment") RequestBody comment,
                                @Part MultipartBody.Part[] imagefiles);

    /**
     * A GET with no parameters; all of its data comes back in RestaurantDetailsResponse.
     */
    @GET("restaurant_details")
    Call<RestaurantDetailsResponse> getRestaurantDetails();

    /**
     * Every bulk-order value, including counts and delivery_date, is sent as caller-formatted text
     * with no parsing here.
     */
    @FormUrlEncoded
    @POST("bulkorder")
    Call<CommonResponse> bulkorder(@Field("full_name")String full_name, @Field("phone") String phone,
                                   @Field("number_of_meals") String number_of_meals,
                                   @Field("occasion") String occasion,
                                   @Field("no_of_people") String no_of_people,
                                   @Field("delivery_date") String delivery_date,
                                   @Field("message") String message);

    /**
     * Each amount travels as preformatted text, for example "120.00", so the caller owns rounding.
     * The argument payment_mode_id is sent under payment_mode, and null fields are dropped from
     * the form.
     */
    @FormUrlEncoded
    @POST("addorderbuynow")
    Call<BuyNowResponse> buyNow(@Field("product_id") String product_id,
                                @Field("product_name") String product_name,
                                @Field("product_mrp") String product_mrp,
                                @Field("product_sp") String product_sp,
                                @Field("quantity") String quantity,
                                @Field("address_id") String address_id,
                                @Field("delivery_amt") String delivery_amt,
                                @Field("coupon_amt") String coupon_amt,
                                @Field("coupon_code") String coupon_code,
                                @Field("discount_amt") String discount_amt,
                                @Field("saving_amt") String saving_amt,
                                @Field("subtotal") String subtotal,
                                @Field("rewards") String rewards,
                                @Field("referral_points") String referral_points,
                                @Field("tax_amt") String tax_amt,
                                @Field("final_total") String final_total,
                                @Field("payment_ref") String payment_ref,
                                @Field("payment_mode") String payment_mode_id,
                                @Field("color_id") String color_id,
                                @Field("color_name") String color_name,
                                @Field("variant_title") String variant_title,
                                @Field("variant_id") String variant_id,
                                @Field("variant_name") String variant_name);

    /**
     * This is the first step of decreasing an item with add-ons; the quantity change itself goes
     * through getUpdatedQuantity with a cart_item_uid and a type string.
     */
    @FormUrlEncoded
    @POST("minuspopup")
    Call<AdOnMinusResponse> getMinusPopup(@Field("food_item_id") String food_item_id);

    @FormUrlEncoded
    @POST("minuspopupquantity")
    Call<QuantityUpdateResponse> getUpdatedQuantity(@Field("cart_item_uid") String cart_item_uid,
                                                    @Field("type") String type);

    /**
     * Like addtocartstatus, depends on a JSONObject converter; it posts an empty body.
     */
    @POST("stopoffer")
    Call<JSONObject> stopOffer();

    @FormUrlEncoded
    @POST("sendsms")
    Call<JSONObject> sendSMS(@Field("order_id")String order_id);

    /**
     * Call<Void> uses Retrofit's built-in converter, which discards the body, so only the HTTP
     * status shows whether the sync succeeded.
     */
    @FormUrlEncoded
    @POST("sync-cart")
    Call<Void> syncData(@Field("multi_option") String multi_option);


    /**
     * The parameter is product_id, as in buyNow, and the reply is parsed into the cart package's
     * TaxDetailsResponse.
     */
    @FormUrlEncoded
    @POST("buynowdetails")
    Call<TaxDetailsResponse> getTaxDetails(@Field("product_id") String product_id);

    /**
     * delivery_type is the only int and is written as decimal text. This call sends address_user
     * and couponcode where buyNow uses address_id and coupon_code, so field names cannot be copied
     * between the two.
     */
    @FormUrlEncoded
    @POST("addordercart")
    Call<ByCartResponse> addOrderByCart(@Field("address_user") String address_user,
                                        @Field("delivery_amt") String delivery_amt,
                                        @Field("coupon_amt") String coupon_amt,
                                        @Field("couponcode") String couponcode,
                                        @Field("discount_amt") String discount_amt,
                                        @Field("sub_total") String sub_total,
                                        @Field("credits") String credits,
                                        @Field("referral_points") String referral_points,
                                        @Field("tax_amt") String tax_amt,
                                        @Field("final_total") String final_total,
                                        @Field("payment_ref") String payment_ref,
                                        @Field("payment_mode") String payment_mode,
                                        @Field("delivery_type") int delivery_type,
                                        @Field("delivery_date") String delivery_date,
                                        @Field("delivery_slot") String delivery_slot,
                                        @Field("purchase_type") String purchase_type,
                                        @Field("note")String note);

    /**
     * Order history is paged by a form field, unlike the log endpoints, which page by query.
     */
    @FormUrlEncoded
    @POST("vieworders")
    Call<MyOrdersResponse> viewMyOrders(@Field("page")String page);

    @FormUrlEncoded
    @POST("vieworder_details")
    Call<OrderDetailResponse> viewOrderDetail(@Field("order_id")String order_id);

    /**
     * Sends only the order id; the reply uses the shared CommonResponse.
     */
    @FormUrlEncoded
    @POST("reorder")
    Call<CommonResponse> reorder(@Field("order_id")String order_id);

    /**
     * u_product_id picks one line of the order; reason and comment are free text, and either is
     * dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("cancel_item_final")
    Call<CancelOrderResponse> cancelOrder(@Field("order_id")String order_id,
                                          @Field("u_product_id")String u_product_id,
                                          @Field("reason")String reason,
                                          @Field("comment")String comment);

    @POST("viewprofile")
    Call<ViewProfileResponse> viewProfile();

    /**
     * A parameterless GET; the reply is parsed into ForceUpdateResponse.
     */
    @GET("versioncheck")
    Call<ForceUpdateResponse> checkVersion();

    @FormUrlEncoded
    @POST("viewallofferitems")
    Call<RelatedproductsPojo> getProductlistByOffer(@Field("offer_id") String offer_id,
                                                    @Field("page") String page);

    /**
     * Auth twin of getProductlistByOffer, with identical offer_id and page fields.
     */
    @FormUrlEncoded
    @POST("viewallofferitemsauth")
    Call<RelatedproductsPojo> getProductlistByOfferAuth(@Field("offer_id") String offer_id, @Field("page") String page);

    /**
     * The push token goes in a form field named access_token.
     */
    @FormUrlEncoded
    @POST("add_token")
    Call<FCMResponse> sendDeviceToken(@Field("access_token")String access_token);



}
