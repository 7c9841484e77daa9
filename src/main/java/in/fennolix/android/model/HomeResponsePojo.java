/*
 * Models the home feed: a list of sections plus paging info in Meta. Each Datum section has a type
 * and name and may carry products (ProductData) or banners (Banner). Products and variants hand
 * their variant and add-on lists through CommonUtils helpers rather than returning the raw fields.
 * Besides the server values, ProductData holds selection state: a chosen variant index and one
 * list of chosen add-on strings per entry. The app changes this state through its setters and list
 * helpers.
 */
package in.fennolix.android.model;

import in.fennolix.android.model.product_detail.OptionalImage;
import in.fennolix.android.model.product_detail.Rating;
import in.fennolix.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeResponsePojo {


  /**
   * Raw sections, read only through getData, which drops null entries.
   */
  private List<Datum> data = null;
  private Meta meta = null;


  public Meta getMeta() {
    return meta;
  }
  /**
   * Builds a new list on every call by copying the non-null sections in order, so [A, null, B]
   * gives [A, B]; edits to the returned list leave data unchanged, but the Datum objects are
   * shared.
   */
  public List<Datum> getData() {
   ArrayList<HomeResponsePojo.Datum> list= new ArrayList<>();

   for (int i=0;i<data.size();i++){

     if (data.get(i) != null)
       list.add(data.get(i));

   }

    return list;
  }

  /**
   * Paging info: current_page and last_page are both zero when absent.
   */
  public class Meta {
    private int current_page;
    private int last_page;

    public int getCurrent_page() {
      return current_page;
    }

    public int getLast_page() {
      return last_page;
    }
  }

  /**
   * One selectable add-on item; its price and tax percentage are kept as strings.
   */
  public class AddOnItemList {

    String addonitem_tax_percentage;

    String addonitem_image;
    String addon_item_status;
    String addon_item_id;

    public String getAddon_item_id() {
      return addon_item_id;
    }

    String addonitem_name;
    String addonitem_description;
    String addonitem_price;
    public String getAddonitem_name() {
      return addonitem_name;
    }
    public String getAddonitem_description() {
      return addonitem_description;
    }
    public String getAddonitem_image() {
      return addonitem_image;
    }

    public String getAddon_item_status() {
      return addon_item_status;
    }

    public String getAddonitem_price() {
      return addonitem_price;
    }

    public String getAddonitem_tax_percentage() {
      return addonitem_tax_percentage;
    }

  }

  /**
   * An add-on category with its items; required_status, required_custom and can_select are boxed
   * Integers and may be null.
   */
  public class AddOnData {
    String addon_id;
    String addon_cat_name;
    String addon_uid;
    String addon_cat_description;
    Integer required_status;

    public String getAddon_id() {
      return addon_id;
    }

    public Integer getRequired_status() {
      return required_status;
    }

    public Integer getRequired_custom() {
      return required_custom;
    }

    public Integer getCan_select() {
      return can_select;
    }

    public String getAddon_cat_uid() {
      return addon_cat_uid;
    }

    Integer required_custom;
    Integer can_select;
    String addon_cat_uid;
    private List<AddOnItemList> addon_item_list = null;

    public String getAddon_cat_name() {
      return addon_cat_name;
    }
    public String getAddon_uid() {
      return addon_uid;
    }
    public String getAddon_cat_description() {
      return addon_cat_description;
    }
    public List<AddOnItemList> getAddon_item_list() {
      return addon_item_list;
    }
  }

  /**
   * A banner's image and title, plus an open type and an open id as strings.
   */
  public class Banner {
    String banner_open_type;
    String banner_open_id;
    String banner_image;
    String title;

    public String getBanner_open_type() {
      return banner_open_type;
    }


    public String getBanner_open_id() {
      return banner_open_id;
    }

    public String getBanner_image() {
      return banner_image;
    }

    public String getTitle() {
      return title;
    }
  }

  /**
   * One home section; productdata or bannerdata holds its entries, and either may be null.
   */
  public class Datum {

    private String type;
    private String name;
    private String openid;
    private String offer_name;
    private String offer_end_time;

    private List<ProductData> productdata = null;
    private List<Banner> bannerdata = null;

    public List<Banner> getBannerdata() {
      return bannerdata;
    }


    public String getType() {
      return type;
    }



    public String getName() {
      return name;
    }

    public String getOpenid() {
      return openid;
    }

    public String getOffer_name() {
      return offer_name;
    }

    public String getOffer_end_time() {
      return offer_end_time;
    }

    public List<ProductData> getProductdata() {
      return productdata;
    }


  }

  /**
   * A product as shown on the home feed, with price, stock, cart and wishlist values from the
   * reply, plus selection state that the setters below change.
   */
  public class ProductData {

    String id;
    String item_name;
    String item_description;
    String primary_image;
    int wishlist_status;

    int product_cart_status;
    int product_cart_qty;

    private Rating rating = null;

    public int getProduct_cart_status() {
      return product_cart_status;
    }

    public int getProduct_cart_qty() {
      return product_cart_qty;
    }

    public String getItem_url() {
      return item_url;
    }

    String item_url;
    String stock_message;
    int stock_status;

    public String getStock_message() {
      return stock_message;
    }

    public int getStock_status() {
      return stock_status;
    }

    String item_limit;

    public String getItem_limit() {
      return item_limit;
    }

    public String getId() {
      return id;
    }

    public String getItem_name() {
      return item_name;
    }

    public String getItem_description() {
      return item_description;
    }

    public String getPrimary_image() {
      return primary_image;
    }

    String item_mrp;

    /**
     * Apart from wishlist_status, item_sp is the only reply value with a setter, so it can be
     * overwritten after the data is filled.
     */
    public void setItem_sp(String item_sp) {
      this.item_sp = item_sp;
    }

    String item_sp;
    String offer_percentage;
    int food_type;
    int offer_status;
    private List<VariantData> variant_data = null;

    int variant_add_status;


    String offer_name;
    String offer_end_time;

    int can_review;
    int item_status;

    /**
     * Autoboxes the int field, so this never returns null despite its Integer type;
     * getOffer_status works the same way.
     */
    public Integer getVariant_add_status() {
      return variant_add_status;
    }

    /**
     * Returns whatever CommonUtils.preorderListVarients gives for variant_data, not the raw field.
     */
    public List<VariantData> getVariant_data() {
      return CommonUtils.getInstance().preorderListVarients(variant_data);
    }

    private List<AddOnData> addon_data = null;


    public String getItem_mrp() {
      return item_mrp;
    }

    public String getItem_sp() {
      return item_sp;
    }

    public String getOffer_percentage() {
      return offer_percentage;
    }

    public int getFood_type() {
      return food_type;
    }

    public Integer getOffer_status() {
      return offer_status;
    }

    /**
     * Passes addon_data through CommonUtils.preorderListVariantAddOn and returns that helper's
     * result.
     */
    public List<AddOnData> getAddon_data() {
     List<AddOnData> temp= CommonUtils.getInstance().preorderListVariantAddOn(addon_data);
      return temp;
    }

    /**
     * Index of the chosen variant, 0 by default.
     */
    int selected_varient = 0;
    /**
     * One inner list of add-on strings per entry; it starts empty rather than null.
     */
    private ArrayList<ArrayList<String>> selected_addon = new ArrayList<>();

    public ArrayList<ArrayList<String>> getSelected_addon() {
      return selected_addon;
    }

    /**
     * Stores the caller's list object itself, so later changes through this object also show in
     * the caller's list.
     */
    public void setSelected_addon(ArrayList<ArrayList<String>> selected_addon) {
      this.selected_addon = selected_addon;
    }

    /**
     * The parameter shadows the field. The strings are copied into a new list before it is
     * appended, so later edits to the caller's list do not reach the stored one.
     */
    public void setItemInAddOnList(ArrayList<String> selected_addon) {
      ArrayList<String> localAddOnList = new ArrayList<>();
for (int i=0;i<selected_addon.size();i++)
      localAddOnList.add(selected_addon.get(i));

      this.selected_addon.add(localAddOnList);
    }

    /**
     * Inserts the caller's list itself, not a copy, and shifts later entries up; with 2 entries,
     * position 1 puts it between them, and a position outside 0 to size throws
     * IndexOutOfBoundsException.
     */
    public void setItemInAddOnList(ArrayList<String> selected_addon, int position) {
      this.selected_addon.add(position,selected_addon);
    }
    /**
     * Appends each inner list of temp by reference after any existing entries; call clearMainList
     * first to replace the entries instead of adding to them.
     */
    public void setMainList(ArrayList<ArrayList<String>> temp) {
      for (int i=0;i<temp.size();i++){
        this.selected_addon.add(temp.get(i));
      }
    }

    public void clearMainList( ) {
      this.selected_addon.clear();
    }



    /**
     * Returns the stored inner list, not a copy, so edits to it change selected_addon; the index
     * must be below the list size.
     */
    public ArrayList<String> getItemFromAddOnList(int varientPosition) {
      return this.selected_addon.get(varientPosition);
    }

    public int getSelected_varient() {
      return selected_varient;
    }

    public void setSelected_varient(int selected_varient) {
      this.selected_varient = selected_varient;
    }

    public int getItem_status() {
      return item_status;
    }

    public String getOffer_name() {
      return offer_name;
    }

    public String getOffer_end_time() {
      return offer_end_time;
    }


    private List<OptionalImage> optional_images = null;

    public List<OptionalImage> getOptional_images() {
      return optional_images;
    }


    public int getCan_review() {
      return can_review;
    }

    public int getWishlist_status() {
      return wishlist_status;
    }

    /**
     * The Integer is unboxed into the int field, so the argument must not be null.
     */
    public void setWishlist_status(Integer wishlist_status) {
      this.wishlist_status = wishlist_status;
    }

    public Rating getRating() {
      return rating;
    }
  }


  /**
   * A variant's id, name, uid and prices as strings, with boxed status values and its own add-on
   * categories.
   */
  public class VariantData {
    String variant_id ,variant_name,variant_uid,variant_mrp,variant_sp;
    Integer variant_status;

    Integer variant_addon_status;

    private List<AddOnData> variant_addon_data = null;

    public int getVariant_cart_status() {
      return variant_cart_status;
    }

    public int getVariant_cart_qty() {
      return variant_cart_qty;
    }

    int variant_cart_status;
       int variant_cart_qty;

    public String getVariant_id() {
      return variant_id;
    }

    public String getVariant_name() {
      return variant_name;
    }

    public String getVariant_uid() {
      return variant_uid;
    }

    public String getVariant_mrp() {
      return variant_mrp;
    }

    public String getVariant_sp() {
      return variant_sp;
    }

    public Integer getVariant_status() {
      return variant_status;
    }

    public Integer getVariant_addon_status() {
      return variant_addon_status;
    }

    /**
     * Returns variant_addon_data after CommonUtils.preorderListVariantAddOn, not the raw field.
     */
    public List<AddOnData> getVariant_addon_data() {

      List<AddOnData> temp =  CommonUtils.getInstance().preorderListVariantAddOn(variant_addon_data);
      return temp;
    }
  }

}
