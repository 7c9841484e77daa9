/*
 * Maps Android layout resource ids and root-view tags to concrete binding classes, so the data
 * binding runtime can build a binding for an inflated view. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. That number selects a switch case, which
 * checks the view's tag against the expected "layout/<name>_0" string before constructing the
 * matching binding. getLayoutId runs the other way, from tag string back to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names through
 * InnerBrLookup. The tables are static and filled once in static initializers, so each of the 43
 * layouts must appear consistently in every table and in the switch.
 */
package in.fennolix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.databinding.ActivityForgotPasswordBindingImpl;
import in.fennolix.android.databinding.ActivityLoginBindingImpl;
import in.fennolix.android.databinding.ActivitySearchProductsBindingImpl;
import in.fennolix.android.databinding.ActivitySearchResultBindingImpl;
import in.fennolix.android.databinding.ActivitySignupBindingImpl;
import in.fennolix.android.databinding.ActivityUserValidationBindingImpl;
import in.fennolix.android.databinding.ApplyCouponLayoutBindingImpl;
import in.fennolix.android.databinding.ChangePaaswordFragmentBindingImpl;
import in.fennolix.android.databinding.DialogAddAddressBindingImpl;
import in.fennolix.android.databinding.DialogChooseAddressBindingImpl;
import in.fennolix.android.databinding.DialogChoosePaymentMethodBindingImpl;
import in.fennolix.android.databinding.FragBulkOrderBindingImpl;
import in.fennolix.android.databinding.FragmentCartListBindingImpl;
import in.fennolix.android.databinding.FragmentCreditLogsBindingImpl;
import in.fennolix.android.databinding.FragmentHomeBindingImpl;
import in.fennolix.android.databinding.FragmentImagePreviewModelBindingImpl;
import in.fennolix.android.databinding.FragmentMyOrdersBindingImpl;
import in.fennolix.android.databinding.FragmentProductDetailBindingImpl;
import in.fennolix.android.databinding.FragmentReferFriendBindingImpl;
import in.fennolix.android.databinding.FragmentReferedPointsBindingImpl;
import in.fennolix.android.databinding.FragmentRestaurantDetailsBindingImpl;
import in.fennolix.android.databinding.FragmentZoomInPagerBindingImpl;
import in.fennolix.android.databinding.HomeDataPanelBindingImpl;
import in.fennolix.android.databinding.HomeOfferPanelBindingImpl;
import in.fennolix.android.databinding.LoginDialogBindingImpl;
import in.fennolix.android.databinding.MyAccountFragBindingImpl;
import in.fennolix.android.databinding.MyOrderedProductsDetailFragmentBindingImpl;
import in.fennolix.android.databinding.MySavedAddressesFragmentBindingImpl;
import in.fennolix.android.databinding.OfferListFragmentBindingImpl;
import in.fennolix.android.databinding.OfferProductListFragmentBindingImpl;
import in.fennolix.android.databinding.OtpDialogBindingImpl;
import in.fennolix.android.databinding.ProductListFragmentBindingImpl;
import in.fennolix.android.databinding.ProfileFragmentBindingImpl;
import in.fennolix.android.databinding.QuantityMinusDialogBindingImpl;
import in.fennolix.android.databinding.RateAppDialogBindingImpl;
import in.fennolix.android.databinding.ReviewDialogModelBindingImpl;
import in.fennolix.android.databinding.ShowCouponLayoutBindingImpl;
import in.fennolix.android.databinding.SignupDialogBindingImpl;
import in.fennolix.android.databinding.SubCategoriesFragmentBindingImpl;
import in.fennolix.android.databinding.UpdateNumberValidationBindingImpl;
import in.fennolix.android.databinding.UserValidationDialogBindingImpl;
import in.fennolix.android.databinding.VerifyNumberFragmentBindingImpl;
import in.fennolix.android.databinding.YoutubePlayerDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state, and every method reads only the static tables, so instances
 * are interchangeable. Unknown ids produce null or 0 rather than exceptions, which leaves the
 * caller free to try other mappers. Only a known layout whose view has a missing or mismatched tag
 * throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 43 and none equals 0. SparseIntArray.get returns 0 for a key
   * it does not hold, and getDataBinder treats any value not above 0 as a layout this mapper does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCTS = 3;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 4;

  private static final int LAYOUT_ACTIVITYSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYUSERVALIDATION = 6;

  private static final int LAYOUT_APPLYCOUPONLAYOUT = 7;

  private static final int LAYOUT_CHANGEPAASWORDFRAGMENT = 8;

  private static final int LAYOUT_DIALOGADDADDRESS = 9;

  private static final int LAYOUT_DIALOGCHOOSEADDRESS = 10;

  private static final int LAYOUT_DIALOGCHOOSEPAYMENTMETHOD = 11;

  private static final int LAYOUT_FRAGBULKORDER = 12;

  private static final int LAYOUT_FRAGMENTCARTLIST = 13;

  private static final int LAYOUT_FRAGMENTCREDITLOGS = 14;

  /**
   * Values only need to be unique and positive. The static block and the switch both refer to the
   * constant by name, so renumbering one constant changes both places together. Two constants
   * sharing a value would stop the switch compiling, because of duplicate case labels.
   */
  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTIMAGEPREVIEWMODEL = 16;

  private static final int LAYOUT_FRAGMENTMYORDERS = 17;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 18;

  private static final int LAYOUT_FRAGMENTREFERFRIEND = 19;

  private static final int LAYOUT_FRAGMENTREFEREDPOINTS = 20;

  private static final int LAYOUT_FRAGMENTRESTAURANTDETAILS = 21;

  private static final int LAYOUT_FRAGMENTZOOMINPAGER = 22;

  private static final int LAYOUT_HOMEDATAPANEL = 23;

  private static final int LAYOUT_HOMEOFFERPANEL = 24;

  private static final int LAYOUT_LOGINDIALOG = 25;

  private static final int LAYOUT_MYACCOUNTFRAG = 26;

  private static final int LAYOUT_MYORDEREDPRODUCTSDETAILFRAGMENT = 27;

  private static final int LAYOUT_MYSAVEDADDRESSESFRAGMENT = 28;

  private static final int LAYOUT_OFFERLISTFRAGMENT = 29;

  private static final int LAYOUT_OFFERPRODUCTLISTFRAGMENT = 30;

  private static final int LAYOUT_OTPDIALOG = 31;

  private static final int LAYOUT_PRODUCTLISTFRAGMENT = 32;

  private static final int LAYOUT_PROFILEFRAGMENT = 33;

  private static final int LAYOUT_QUANTITYMINUSDIALOG = 34;

  private static final int LAYOUT_RATEAPPDIALOG = 35;

  private static final int LAYOUT_REVIEWDIALOGMODEL = 36;

  private static final int LAYOUT_SHOWCOUPONLAYOUT = 37;

  private static final int LAYOUT_SIGNUPDIALOG = 38;

  private static final int LAYOUT_SUBCATEGORIESFRAGMENT = 39;

  private static final int LAYOUT_UPDATENUMBERVALIDATION = 40;

  private static final int LAYOUT_USERVALIDATIONDIALOG = 41;

  private static final int LAYOUT_VERIFYNUMBERFRAGMENT = 42;

  /**
   * The highest local id, 43, equals the number of layouts and the initial capacity given to both
   * lookup tables below.
   */
  private static final int LAYOUT_YOUTUBEPLAYERDIALOG = 43;

  /**
   * Keyed by R.layout resource id and valued by the local constant. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so a lookup over 43 entries takes about six
   * comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each layout
    // is put exactly once. Adding a layout needs a constant, a put here, a case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup. Leaving out the put or the case makes getDataBinder
    // return null for it, and leaving out the tag entry makes getLayoutId return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_products, LAYOUT_ACTIVITYSEARCHPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_validation, LAYOUT_ACTIVITYUSERVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apply_coupon_layout, LAYOUT_APPLYCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_paasword_fragment, LAYOUT_CHANGEPAASWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_address, LAYOUT_DIALOGADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_address, LAYOUT_DIALOGCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_payment_method, LAYOUT_DIALOGCHOOSEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_bulk_order, LAYOUT_FRAGBULKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_list, LAYOUT_FRAGMENTCARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_logs, LAYOUT_FRAGMENTCREDITLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_preview_model, LAYOUT_FRAGMENTIMAGEPREVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_orders, LAYOUT_FRAGMENTMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_friend, LAYOUT_FRAGMENTREFERFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refered_points, LAYOUT_FRAGMENTREFEREDPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restaurant_details, LAYOUT_FRAGMENTRESTAURANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoom_in_pager, LAYOUT_FRAGMENTZOOMINPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_data_panel, LAYOUT_HOMEDATAPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_offer_panel, LAYOUT_HOMEOFFERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog, LAYOUT_LOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_account_frag, LAYOUT_MYACCOUNTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ordered_products_detail_fragment, LAYOUT_MYORDEREDPRODUCTSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_saved_addresses_fragment, LAYOUT_MYSAVEDADDRESSESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_list_fragment, LAYOUT_OFFERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_product_list_fragment, LAYOUT_OFFERPRODUCTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_dialog, LAYOUT_OTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_fragment, LAYOUT_PRODUCTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quantity_minus_dialog, LAYOUT_QUANTITYMINUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_app_dialog, LAYOUT_RATEAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_dialog_model, LAYOUT_REVIEWDIALOGMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_coupon_layout, LAYOUT_SHOWCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_dialog, LAYOUT_SIGNUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_categories_fragment, LAYOUT_SUBCATEGORIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_number_validation, LAYOUT_UPDATENUMBERVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_validation_dialog, LAYOUT_USERVALIDATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_number_fragment, LAYOUT_VERIFYNUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_player_dialog, LAYOUT_YOUTUBEPLAYERDIALOG);
  }

  /**
   * Builds a new binding for one inflated root view on every call; nothing is cached here. It
   * returns null when the layout id is outside this table, and throws when the id is known but the
   * view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id never put in the static block comes back as 0 here, skips the tag check entirely and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this table, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a fall-through. Because this throws
      // instead of returning null, no other mapper is tried for that view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag of some non-String type never matches
      // and ends in that case's IllegalArgumentException instead of a ClassCastException.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_forgot_password maps to 1 and lands here. A tag of
        // "layout/activity_forgot_password_0" yields an ActivityForgotPasswordBindingImpl wrapping
        // the view, and any other tag throws.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          // The expected tag is exactly the key stored for this layout in InnerLayoutIdLookup.
          // Calling getLayoutId with it therefore gives back the same resource id that selected
          // this case.
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, stops a view from another layout being
          // wrapped by the wrong binding class. The message includes the tag actually found.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPRODUCTS: {
          if ("layout/activity_search_products_0".equals(tag)) {
            return new ActivitySearchProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERVALIDATION: {
          if ("layout/activity_user_validation_0".equals(tag)) {
            return new ActivityUserValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLYCOUPONLAYOUT: {
          if ("layout/apply_coupon_layout_0".equals(tag)) {
            return new ApplyCouponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPAASWORDFRAGMENT: {
          // This literal and the key in InnerLayoutIdLookup must match character for character. If
          // the layout resource is renamed, both strings and the R.layout reference change
          // together, or this case throws for every view.
          if ("layout/change_paasword_fragment_0".equals(tag)) {
            return new ChangePaaswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_paasword_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDADDRESS: {
          if ("layout/dialog_add_address_0".equals(tag)) {
            return new DialogAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEADDRESS: {
          if ("layout/dialog_choose_address_0".equals(tag)) {
            return new DialogChooseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPAYMENTMETHOD: {
          if ("layout/dialog_choose_payment_method_0".equals(tag)) {
            return new DialogChoosePaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGBULKORDER: {
          if ("layout/frag_bulk_order_0".equals(tag)) {
            return new FragBulkOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_bulk_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTLIST: {
          if ("layout/fragment_cart_list_0".equals(tag)) {
            return new FragmentCartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITLOGS: {
          if ("layout/fragment_credit_logs_0".equals(tag)) {
            return new FragmentCreditLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_logs is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_home maps to local id 15. Only the tag "layout/fragment_home_0"
        // passes; a view tagged "layout/fragment_home_1" throws with that value in the message.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEPREVIEWMODEL: {
          if ("layout/fragment_image_preview_model_0".equals(tag)) {
            return new FragmentImagePreviewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_preview_model is invalid. Received: " + tag);
        }
        // If app code has replaced the root view's tag with its own String, for example "orders",
        // this check fails. The call then throws "The tag for fragment_my_orders is invalid.
        // Received: orders".
        case  LAYOUT_FRAGMENTMYORDERS: {
          if ("layout/fragment_my_orders_0".equals(tag)) {
            return new FragmentMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERFRIEND: {
          if ("layout/fragment_refer_friend_0".equals(tag)) {
            return new FragmentReferFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFEREDPOINTS: {
          if ("layout/fragment_refered_points_0".equals(tag)) {
            return new FragmentReferedPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refered_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTAURANTDETAILS: {
          if ("layout/fragment_restaurant_details_0".equals(tag)) {
            return new FragmentRestaurantDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restaurant_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZOOMINPAGER: {
          if ("layout/fragment_zoom_in_pager_0".equals(tag)) {
            return new FragmentZoomInPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoom_in_pager is invalid. Received: " + tag);
        }
        // Layouts named as panels take the same path as full screens: the resource id maps to a
        // local id, the tag is checked, and a fresh binding is built on each call.
        case  LAYOUT_HOMEDATAPANEL: {
          if ("layout/home_data_panel_0".equals(tag)) {
            return new HomeDataPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_data_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEOFFERPANEL: {
          if ("layout/home_offer_panel_0".equals(tag)) {
            return new HomeOfferPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_offer_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOG: {
          if ("layout/login_dialog_0".equals(tag)) {
            return new LoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFRAG: {
          if ("layout/my_account_frag_0".equals(tag)) {
            return new MyAccountFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_account_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDEREDPRODUCTSDETAILFRAGMENT: {
          if ("layout/my_ordered_products_detail_fragment_0".equals(tag)) {
            return new MyOrderedProductsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ordered_products_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSAVEDADDRESSESFRAGMENT: {
          if ("layout/my_saved_addresses_fragment_0".equals(tag)) {
            return new MySavedAddressesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_saved_addresses_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERLISTFRAGMENT: {
          if ("layout/offer_list_fragment_0".equals(tag)) {
            return new OfferListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERPRODUCTLISTFRAGMENT: {
          if ("layout/offer_product_list_fragment_0".equals(tag)) {
            return new OfferProductListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_product_list_fragment is invalid. Received: " + tag);
        }
        // Trace: R.layout.otp_dialog maps to 31. The view must carry the tag "layout/otp_dialog_0"
        // to get an OtpDialogBindingImpl.
        case  LAYOUT_OTPDIALOG: {
          if ("layout/otp_dialog_0".equals(tag)) {
            return new OtpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTFRAGMENT: {
          if ("layout/product_list_fragment_0".equals(tag)) {
            return new ProductListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUANTITYMINUSDIALOG: {
          if ("layout/quantity_minus_dialog_0".equals(tag)) {
            return new QuantityMinusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quantity_minus_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEAPPDIALOG: {
          if ("layout/rate_app_dialog_0".equals(tag)) {
            return new RateAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWDIALOGMODEL: {
          if ("layout/review_dialog_model_0".equals(tag)) {
            return new ReviewDialogModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_dialog_model is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWCOUPONLAYOUT: {
          if ("layout/show_coupon_layout_0".equals(tag)) {
            return new ShowCouponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPDIALOG: {
          if ("layout/signup_dialog_0".equals(tag)) {
            return new SignupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCATEGORIESFRAGMENT: {
          if ("layout/sub_categories_fragment_0".equals(tag)) {
            return new SubCategoriesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_categories_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATENUMBERVALIDATION: {
          if ("layout/update_number_validation_0".equals(tag)) {
            return new UpdateNumberValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_number_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVALIDATIONDIALOG: {
          if ("layout/user_validation_dialog_0".equals(tag)) {
            return new UserValidationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_validation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYNUMBERFRAGMENT: {
          if ("layout/verify_number_fragment_0".equals(tag)) {
            return new VerifyNumberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_number_fragment is invalid. Received: " + tag);
        }
        // Last case, local id 43. All 43 local ids have a case, so a positive localizedLayoutId
        // always either returns a binding or throws before leaving the switch.
        case  LAYOUT_YOUTUBEPLAYERDIALOG: {
          if ("layout/youtube_player_dialog_0".equals(tag)) {
            return new YoutubePlayerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for youtube_player_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. The null tells the
    // caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload taking an array of root views. For every input it returns null, after two checks: it
   * rejects null or empty arrays first, then throws if a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the table is touched, so views[0] below is always in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout it must be non-null, the same
      // rule the single-view overload applies.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case table follows the tag check, so both a tagged known layout and an unknown id end
    // here with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. A result of 0 means not found,
   * matching the convention of the forward table. For example, "layout/otp_dialog_0" gives
   * R.layout.otp_dialog, while "layout/otp_dialog_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key yields null. Unboxing that null would throw
    // NullPointerException, which is why the ternary turns a miss into 0 first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for ids 0 to 8, such as 5 giving "model". Any other id, including
   * negatives, gives null, because SparseArray.get returns null for a missing key. The result is
   * passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh ArrayList holding one new mapper from the androidx baseAdapters library on each
   * call. The capacity of 1 matches that single element, and callers may change the list without
   * affecting this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its static block runs the first time convertBrIdToString reads sKeys, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 covers the nine entries below, keyed 0 through 8 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is the entry named "_all"; ids 1 to 8 each name a single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "userPassword");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "toastMessage");
      sKeys.put(4, "userPhone");
      sKeys.put(5, "model");
      sKeys.put(6, "category");
      sKeys.put(7, "error");
      // Keys must equal the numeric ids callers pass in. Shifting one entry would make
      // convertBrIdToString report a different name for that id.
      sKeys.put(8, "object");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. Like InnerBrLookup, it is filled lazily on
   * first access. HashMap rounds the requested 43 up to a table of 64 buckets, with a resize
   * threshold of 48 at the default load factor of 0.75, so the 43 puts below never trigger a
   * resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is the same literal the matching switch case in getDataBinder compares against. A
      // second put with the same key would silently replace the first entry's resource id.
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_search_products_0", R.layout.activity_search_products);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_user_validation_0", R.layout.activity_user_validation);
      sKeys.put("layout/apply_coupon_layout_0", R.layout.apply_coupon_layout);
      sKeys.put("layout/change_paasword_fragment_0", R.layout.change_paasword_fragment);
      sKeys.put("layout/dialog_add_address_0", R.layout.dialog_add_address);
      sKeys.put("layout/dialog_choose_address_0", R.layout.dialog_choose_address);
      sKeys.put("layout/dialog_choose_payment_method_0", R.layout.dialog_choose_payment_method);
      sKeys.put("layout/frag_bulk_order_0", R.layout.frag_bulk_order);
      sKeys.put("layout/fragment_cart_list_0", R.layout.fragment_cart_list);
      sKeys.put("layout/fragment_credit_logs_0", R.layout.fragment_credit_logs);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_image_preview_model_0", R.layout.fragment_image_preview_model);
      sKeys.put("layout/fragment_my_orders_0", R.layout.fragment_my_orders);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_refer_friend_0", R.layout.fragment_refer_friend);
      sKeys.put("layout/fragment_refered_points_0", R.layout.fragment_refered_points);
      sKeys.put("layout/fragment_restaurant_details_0", R.layout.fragment_restaurant_details);
      sKeys.put("layout/fragment_zoom_in_pager_0", R.layout.fragment_zoom_in_pager);
      sKeys.put("layout/home_data_panel_0", R.layout.home_data_panel);
      sKeys.put("layout/home_offer_panel_0", R.layout.home_offer_panel);
      sKeys.put("layout/login_dialog_0", R.layout.login_dialog);
      sKeys.put("layout/my_account_frag_0", R.layout.my_account_frag);
      sKeys.put("layout/my_ordered_products_detail_fragment_0", R.layout.my_ordered_products_detail_fragment);
      sKeys.put("layout/my_saved_addresses_fragment_0", R.layout.my_saved_addresses_fragment);
      sKeys.put("layout/offer_list_fragment_0", R.layout.offer_list_fragment);
      sKeys.put("layout/offer_product_list_fragment_0", R.layout.offer_product_list_fragment);
      sKeys.put("layout/otp_dialog_0", R.layout.otp_dialog);
      sKeys.put("layout/product_list_fragment_0", R.layout.product_list_fragment);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/quantity_minus_dialog_0", R.layout.quantity_minus_dialog);
      sKeys.put("layout/rate_app_dialog_0", R.layout.rate_app_dialog);
      sKeys.put("layout/review_dialog_model_0", R.layout.review_dialog_model);
      sKeys.put("layout/show_coupon_layout_0", R.layout.show_coupon_layout);
      sKeys.put("layout/signup_dialog_0", R.layout.signup_dialog);
      sKeys.put("layout/sub_categories_fragment_0", R.layout.sub_categories_fragment);
      sKeys.put("layout/update_number_validation_0", R.layout.update_number_validation);
      sKeys.put("layout/user_validation_dialog_0", R.layout.user_validation_dialog);
      sKeys.put("layout/verify_number_fragment_0", R.layout.verify_number_fragment);
      // Final entry, bringing the count to 43. This matches the constants and
      // INTERNAL_LAYOUT_ID_LOOKUP, so every layout the forward path accepts can also be resolved
      // from its tag.
      sKeys.put("layout/youtube_player_dialog_0", R.layout.youtube_player_dialog);
    }
  }
}
