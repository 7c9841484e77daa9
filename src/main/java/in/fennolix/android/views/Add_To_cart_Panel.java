/*
 * A compound LinearLayout that inflates the add-to-cart panel for one product and drives its add
 * button, quantity stepper and wishlist icon. initCart reads the product's server cart flags and
 * the local Room cart to choose between the add button and the stepper, then binds the click
 * listeners. For a logged-out user every change is written only to the local Room cart through
 * addToLocalCart. For a logged-in user, addToCart and deleteItem call the server first and write
 * the result into the local cart on success. initWishlist or initCart must run before any click,
 * because they set the shared data, productId and productDetail fields.
 */
package in.fennolix.android.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.AdOnListingAdapter;
import in.fennolix.android.adapters.AddOnAdapter;
import in.fennolix.android.adapters.VariantsAdapter;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.callback.OnAdonQuantityUpdate;
import in.fennolix.android.callback.OnAlertPopupClickListener;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.callback.OnMinusPopupUpdate;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.AddToWishListModel;
import in.fennolix.android.model.CartListResponse;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.addon.AdOnMinusResponse;
import in.fennolix.android.model.product_detail.Data;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The panel holds one product at a time in the data field. Calling initCart or initWishlist again
 * with another product rebinds the views and listeners to it.
 */
public class Add_To_cart_Panel extends LinearLayout {

    /**
     * Holds the add button. After initCart, either this layout or quantityLayout is visible, never
     * both.
     */
    private RelativeLayout add_to_cart_layout;
    private Button buy_now;
    /**
     * The inflated root. Because inflate is given this panel as its parent, the lookups below find
     * the children inside the panel.
     */
    private View view;
    private Context context;
    /**
     * WISHLIST_FLAG and BUYNOW_FLAG are keys passed to userLoginRequest to choose the action that
     * runs after a successful login. They are compile-time constants, which lets them serve as
     * switch case labels.
     */
    private final String WISHLIST_FLAG = "wishlist";
    private final String BUYNOW_FLAG = "buynow";
    /**
     * Spinner shown in place of the addToCart text while an ADD_ITEM request is in flight.
     */
    private LinearLayout add_cart_progress;
    private ProgressBar wishlist_progressbar;
    private UserPreferences mPref;
    protected GlobalConstant mConstant;
    protected ApiInterface2 apiInterface;
    private TextView addToCart;
    /**
     * Set by initWishlist, initCart and makeAddToCartReq, and read by makeWishListUpdationReq as
     * the product to toggle.
     */
    String productId;
    private ImageView addToWishList_tv;
    private LinearLayout quantityLayout;
    private ImageView minus, plus;
    private TextView productQuantity;
    /**
     * Spinner that replaces productQuantity while an UPDATE_ITEM request or deleteItem is in
     * flight.
     */
    private ProgressBar update_progressbar;

    /**
     * Room database from the shared singleton. addToLocalCart and deleteItemFromLocalCart query
     * and change it directly inside those methods.
     */
    private AppDatabase db;
    /**
     * ADD_ITEM and UPDATE_ITEM are passed to addToCart as its operation. They only choose which
     * spinner and views are toggled; they do not change the request sent.
     */
    private int ADD_ITEM = 1;
    private int UPDATE_ITEM = 2;
    /**
     * The product last passed to initWishlist or initCart. The wishlist callback writes its new
     * status back into this object.
     */
    HomeResponsePojo.ProductData data;
    /**
     * multi_option and addon_options are captured from local cart rows in the minus handler and
     * reused later. addToCart sends this multi_option field to the server, not its selected_option
     * argument. deleteItem passes it on to addToLocalCart.
     */
    String multi_option;
    String addon_options;
    /**
     * Set to the decremented quantity just before an add-on decrement is written.
     */
    int Quantity_AddOn;
    /**
     * Host fragment that opens the add-on bottom sheet and receives the wishlist and cart update
     * callbacks.
     */
    ProductDetail productDetail;

    /**
     * All three constructors store the context before calling setup, because setup needs it for
     * the database, the preferences and the inflater.
     */
    public Add_To_cart_Panel(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    /**
     * Constructor used when the panel is inflated from XML with attributes.
     */
    public Add_To_cart_Panel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    public Add_To_cart_Panel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup();
    }

    /**
     * Opens the Room database, loads the preferences and builds an API client with the stored user
     * token, then inflates the layout and caches every child view. Each network method builds the
     * client again before its call, so the request uses the token stored at that moment, not the
     * one read here.
     */
    private void setup() {
        db = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());
        mPref = new UserPreferences();
        mPref.preferencesInitialize(context);
        mConstant = new GlobalConstant();
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this panel as the root attaches the layout's children to it.
        view = mInflater.inflate(R.layout.add_to_cart_panel, this);
        addToWishList_tv = view.findViewById(R.id.addToWishList_tv);
        addToCart = view.findViewById(R.id.addToCart);
        buy_now = view.findViewById(R.id.buy_now);
        add_cart_progress = view.findViewById(R.id.add_cart_progress);
        wishlist_progressbar = view.findViewById(R.id.wishlist_progressbar);
        add_to_cart_layout = view.findViewById(R.id.add_to_cart_layout);
        quantityLayout = view.findViewById(R.id.quantityLayout);
        minus = view.findViewById(R.id.minus);
        plus = view.findViewById(R.id.plus);
        productQuantity = view.findViewById(R.id.productQuantity);
        update_progressbar = view.findViewById(R.id.update_progressbar);
    }

    /**
     * Stores the product and the host fragment, then sets the icon. A wishlist_status of 1 shows
     * the favorited drawable and any other value shows the unfavorite drawable. A click from a
     * logged-out user opens the login dialog with WISHLIST_FLAG, so the toggle runs only after the
     * login succeeds. A logged-in user toggles at once.
     */
    public void initWishlist(ProductDetail productDetail, FragmentManager fragmentManager, HomeResponsePojo.ProductData data) {
        productId = data.getId();
        this.data = data;
        this.productDetail=productDetail;
        if (data.getWishlist_status() == 1) {
            addToWishList_tv.setImageDrawable(getResources().getDrawable(R.drawable.favorited_icon));
        } else {
            addToWishList_tv.setImageDrawable(getResources().getDrawable(R.drawable.unfavorite_icon));
        }

        addToWishList_tv.setOnClickListener(view -> {
            if (!mPref.isUserLoggedin()) {
                userLoginRequest(fragmentManager, WISHLIST_FLAG);
            } else {
                makeWishListUpdationReq();
            }
        });
    }

    /**
     * Lets a caller set the add spinner (pv) and the add text (cv) directly. For example,
     * View.VISIBLE and View.GONE show the spinner and hide the text.
     */
    public void setCartProgressVisibility(int pv, int cv) {
        add_cart_progress.setVisibility(pv);
        addToCart.setVisibility(cv);
    }

    /**
     * Decides which controls to show, first from local cart rows for this product and then, for
     * logged-in users, from the server flags carried in data. A matching local row overrides those
     * flags. An item_status of 0 overrides everything. The click listeners are bound last,
     * capturing the arguments of this call.
     */
    public void initCart(ProductDetail productDetail, HomeResponsePojo.ProductData data, CommonRefreshListener commonRefreshListener, OnAdonQuantityUpdate onAdonQuantityUpdate, VariantsAdapter variantsAdapter) {
        productId = data.getId();
        this.data = data;
        this.productDetail=productDetail;
        // Every row with this product id overwrites the flags and counts, so the last matching row
        // decides. found marks a plain quantity match and isFindQty marks an add-on quantity
        // match. Each branch clears the other flag.
        List<CartItem> itemList = getCachedCartList();
        boolean found = false;
        int quantity = 0;
        boolean isFindQty = false;
        int quantity1 = 0;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId().equalsIgnoreCase(data.getId())) {
                // The selected variant has no add-ons and its name equals the row's variant name,
                // ignoring case. The row's plain quantity is used.
                if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name()) && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 0) {
                    quantity = itemList.get(i).getQuantity();
                    found = true;
                    isFindQty = false;
                } else if (data.getVariant_data() == null && data.getAddon_data() == null && (itemList.get(i).getVariant_name() == null || itemList.get(i).getVariant_name().isEmpty())) {
                    quantity = itemList.get(i).getQuantity();
                    found = true;
                    isFindQty = false;
                } else if (data.getVariant_add_status() == 0 && data.getAddon_data() != null) {
                    quantity1 = itemList.get(i).getAddon_quantity();
                    found = false;
                    isFindQty = true;
                } else if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1 && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name())) {
                    quantity1 = itemList.get(i).getAddon_quantity();
                    found = false;
                    isFindQty = true;
                }
            }
        }

        // Logged out: the local cart is the only source of quantities.
        if (!mPref.isUserLoggedin()) {
            if (found) {
                if (quantity != 0) {
                    quantityLayout.setVisibility(View.VISIBLE);
                    add_to_cart_layout.setVisibility(GONE);
                    productQuantity.setText("" + quantity);
                } else {
                    quantityLayout.setVisibility(GONE);
                    add_to_cart_layout.setVisibility(View.VISIBLE);
                }

            } else if (isFindQty) {
                if (quantity1 != 0) {
                    quantityLayout.setVisibility(View.VISIBLE);
                    add_to_cart_layout.setVisibility(GONE);
                    int finalTotal = 0;
                    // getAll is queried again on each pass. The index i is also used to read
                    // itemList in the variant branch.
                    for (int i = 0; i < db.userDao().getAll().size(); i++) {
                        if (data.getId().equalsIgnoreCase(db.userDao().getAll().get(i).getId())) {
                            if (data.getAddon_data() != null) {
                                finalTotal = finalTotal + db.userDao().getAll().get(i).getAddon_count();
                            } else if (data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1 && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name())) {
                                finalTotal = finalTotal + db.userDao().getAll().get(i).getAddon_count();
                            }
                        }
                    }
                    productQuantity.setText("" + finalTotal);
                } else {
                    quantityLayout.setVisibility(GONE);
                    add_to_cart_layout.setVisibility(View.VISIBLE);
                }

            } else {
                quantityLayout.setVisibility(GONE);
                add_to_cart_layout.setVisibility(View.VISIBLE);
                if (data.getStock_status() == 1) {
                    addToCart.setText("Add to cart");
                    addToCart.setTextColor(getResources().getColor(R.color.white));
                } else {
                    addToCart.setText("Out Of Stock");
                    addToCart.setBackgroundColor(getResources().getColor(R.color.dark_silver));
                    addToCart.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else {
            // Logged in: with variants, a variant_cart_status of 1 shows the stepper with
            // variant_cart_qty, whatever the variant's add-on status. Otherwise the add or
            // out-of-stock button is shown.
            if (data.getVariant_data() != null) {
                if (data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 0 && data.getVariant_data().get(data.getSelected_varient()).getVariant_cart_status() == 1) {
                    quantityLayout.setVisibility(View.VISIBLE);
                    add_to_cart_layout.setVisibility(GONE);
                    productQuantity.setText("" + data.getVariant_data().get(data.getSelected_varient()).getVariant_cart_qty());
                } else if (data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1 && data.getVariant_data().get(data.getSelected_varient()).getVariant_cart_status() == 1) {
                    quantityLayout.setVisibility(View.VISIBLE);
                    add_to_cart_layout.setVisibility(GONE);
                    productQuantity.setText("" + data.getVariant_data().get(data.getSelected_varient()).getVariant_cart_qty());
                } else {
                    quantityLayout.setVisibility(GONE);
                    add_to_cart_layout.setVisibility(View.VISIBLE);
                    if (data.getStock_status() == 1) {
                        addToCart.setText("Add to cart");
                        addToCart.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        addToCart.setText("Out Of Stock");
                        addToCart.setBackgroundColor(getResources().getColor(R.color.dark_silver));
                        addToCart.setTextColor(getResources().getColor(R.color.black));
                    }
                }

            } else if (data.getVariant_data() == null && data.getAddon_data() != null && data.getProduct_cart_status() == 1) {
                quantityLayout.setVisibility(View.VISIBLE);
                add_to_cart_layout.setVisibility(GONE);
                productQuantity.setText("" + data.getProduct_cart_qty());
            } else {
                if (data.getProduct_cart_status() == 1) {
                    quantityLayout.setVisibility(View.VISIBLE);
                    add_to_cart_layout.setVisibility(GONE);
                    productQuantity.setText("" + data.getProduct_cart_qty());
                } else {
                    quantityLayout.setVisibility(GONE);
                    add_to_cart_layout.setVisibility(View.VISIBLE);
                    if (data.getStock_status() == 1) {
                        addToCart.setText("Add to cart");
                        addToCart.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        addToCart.setText("Out Of Stock");
                        addToCart.setBackgroundColor(getResources().getColor(R.color.dark_silver));
                        addToCart.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }

            // A local match overrides the server flags above. A local quantity of 0 switches back
            // to the add button even when the server reported the item in the cart.
            if (found) {
                if (quantity != 0) {
                    quantityLayout.setVisibility(View.VISIBLE);
                    add_to_cart_layout.setVisibility(GONE);
                    productQuantity.setText("" + quantity);
                } else {
                    quantityLayout.setVisibility(GONE);
                    add_to_cart_layout.setVisibility(View.VISIBLE);
                }

            }else if (isFindQty) {
                if (quantity1 != 0) {
                    quantityLayout.setVisibility(View.VISIBLE);
                    add_to_cart_layout.setVisibility(GONE);
                    productQuantity.setText("" + quantity1);
                } else {
                    quantityLayout.setVisibility(GONE);
                    add_to_cart_layout.setVisibility(View.VISIBLE);
                }

            }

        }

        // An unavailable item forces the grey "Item not available" button, even if the stepper was
        // chosen above.
        if(data.getItem_status()==0){
            quantityLayout.setVisibility(View.GONE);
            add_to_cart_layout.setVisibility(View.VISIBLE);
            addToCart.setText("Item not available");
            addToCart.setBackgroundColor(getResources().getColor(R.color.dark_silver));
            addToCart.setTextColor(getResources().getColor(R.color.black));
        }

        // setOnClickListener replaces any earlier listener, so each initCart call rebinds the
        // buttons to the current data and callbacks.
        init_ClickListener(data, commonRefreshListener, onAdonQuantityUpdate, variantsAdapter);
    }

    /**
     * Binds plus, add and minus. Each handler reads the local cart at click time, so it works from
     * the latest rows rather than from the state seen by initCart.
     */
    private void init_ClickListener(HomeResponsePojo.ProductData data, CommonRefreshListener commonRefreshListener, OnAdonQuantityUpdate onAdonQuantityUpdate, VariantsAdapter variantsAdapter) {
        plus.setOnClickListener(new OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // Unlike initCart, this lookup ignores the add-on status. Any row for the selected
                // variant, or any unnamed row of a variant-less product, supplies the quantity.
                List<CartItem> itemList = getCachedCartList();
                boolean found = false;
                int quantity = 0;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getId().equalsIgnoreCase(data.getId())) {
                        if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name())) {
                            quantity = itemList.get(i).getQuantity();
                            found = true;
                        } else if (data.getVariant_data() == null && (itemList.get(i).getVariant_name() == null || itemList.get(i).getVariant_name().isEmpty())) {
                            quantity = itemList.get(i).getQuantity();
                            found = true;
                        }
                    }
                }

                // Without a local row, the quantity comes from the server fields in data. For
                // example, variant_cart_qty 2 with item_limit "5" sends 3.
                if (!found) {
                    if (data.getVariant_data() != null) {
                        quantity = data.getVariant_data().get(data.getSelected_varient()).getVariant_cart_qty();
                    } else {
                        quantity = data.getProduct_cart_qty();
                    }

                }
                if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 0) {
                    // item_limit is parsed as an int on every click. A missing or non-numeric
                    // value throws NumberFormatException. At quantity 5 with limit "5" only a
                    // toast is shown and no request is made.
                    if (quantity < Integer.parseInt(data.getItem_limit())) {
                        quantity = quantity + 1;
                        String variantId = data.getVariant_data().get(data.getSelected_varient()).getVariant_uid();
                        if (!mPref.isUserLoggedin()) {
                            // Logged out: the new count is written locally with an add-on quantity
                            // of 0 and no options.
                            addToLocalCart(data, quantity, 0, commonRefreshListener, "", "");
                        } else {
                            // Logged in: UPDATE_ITEM shows the stepper spinner. Type 2 is sent
                            // with increments and type 1 with decrements.
                            addToCart(variantId, quantity, null,  UPDATE_ITEM, data.getId(), data, commonRefreshListener, 0, "", "", 2, variantsAdapter);
                        }
                    } else {
                        AppLog.getInstance().printToast(context, "You have selected maximum quantity.");
                    }
                } else if (data.getAddon_data() != null && data.getVariant_data() == null) {
                    // Add-on products are not incremented here. The bottom sheet is opened with
                    // onAdonQuantityUpdate so it can report the new quantity.
                    productDetail.showBottomSheetFragment(data, null,onAdonQuantityUpdate);
                } else if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1) {
                    productDetail.showBottomSheetFragment(data, null,onAdonQuantityUpdate);
                } else {
                    // Variant-less, add-on-less products: same limit check, but no variant uid is
                    // sent.
                    if (quantity < Integer.parseInt(data.getItem_limit())) {
                        quantity = quantity + 1;
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart(data, quantity, 0, commonRefreshListener, "", "");
                        } else {
                            addToCart("", quantity, null,  UPDATE_ITEM, data.getId(), data, commonRefreshListener, 0, "", "", 2, variantsAdapter);
                        }
                    } else {
                        AppLog.getInstance().printToast(context, "You have selected maximum quantity.");
                    }

                }


            }
        });

        // Handles the first add. Unavailable items ignore the click. A stock_status of 0 leaves
        // the click without effect, 1 proceeds, and any other value shows the server's
        // stock_message.
        add_to_cart_layout.setOnClickListener(new OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                if(data.getItem_status()==0){
                    return;
                }
                if(data.getStock_status()==0){

                }else if(data.getStock_status()==1){
                    // Plain product: quantity 1 with ADD_ITEM, so the add button's spinner is
                    // used.
                    if (data.getVariant_data() == null && data.getAddon_data() == null) {
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart(data, 1, 0, commonRefreshListener, "", "");
                        } else {
                            addToCart("", 1, null,  ADD_ITEM, data.getId(), data, commonRefreshListener, 0, "", "", 2, variantsAdapter);
                        }

                    } else if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 0) {
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart(data, 1, 0, commonRefreshListener, "", "");
                        } else {
                            addToCart(data.getVariant_data().get(data.getSelected_varient()).getVariant_uid(), 1, null, ADD_ITEM, data.getId(), data, commonRefreshListener, 0, "", "", 2, variantsAdapter);
                        }

                    } else if (data.getVariant_data() == null && data.getAddon_data() != null) {
                        productDetail.showBottomSheetFragment(data, commonRefreshListener, null);
                    } else if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1) {
                        productDetail.showBottomSheetFragment(data, commonRefreshListener, null);
                    }
                }else{
                    AppLog.getInstance().printToast(context, ""+data.getStock_message());
                }

            }
        });


        // Decrements one unit. Unlike plus, this lookup reads the add-on quantity for add-on rows.
        // A variant-less, add-on-less product matches any row with its id, whatever the variant
        // name.
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<CartItem> itemList = getCachedCartList();
                boolean found = false;
                int quantity = 0;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getId().equalsIgnoreCase(data.getId())) {
                        if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name()) && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 0) {
                            quantity = itemList.get(i).getQuantity();
                            found = true;
                        } else if (data.getVariant_data() == null && data.getAddon_data() == null) {
                            quantity = itemList.get(i).getQuantity();
                            found = true;
                        } else if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name()) && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1) {
                            quantity = itemList.get(i).getAddon_quantity();
                            found = true;
                        } else if (data.getVariant_data() == null && data.getAddon_data() != null) {
                            quantity = itemList.get(i).getAddon_quantity();
                            found = true;
                        }
                    }
                }

                if (!found) {
                    if (data.getVariant_data() != null) {
                        quantity = data.getVariant_data().get(data.getSelected_varient()).getVariant_cart_qty();
                    } else {
                        quantity = data.getProduct_cart_qty();
                    }
                }
                // Variant without add-ons: reaching 0 deletes the row instead of updating it. For
                // example, 1 becomes 0 and calls deleteItem or deleteItemFromLocalCart. A quantity
                // of 0 does nothing.
                if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 0) {
                    if (quantity != 0) {
                        quantity = quantity - 1;
                        String variantId = data.getVariant_data().get(data.getSelected_varient()).getVariant_uid();
                        if (quantity == 0) {
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(data, commonRefreshListener);
                            } else {
                                deleteItem(data.getId(), quantity, "", variantId, data, 0, commonRefreshListener, variantsAdapter);
                            }
                        } else {
                            if (!mPref.isUserLoggedin()) {
                                addToLocalCart(data, quantity, 0, commonRefreshListener, "", "");
                            } else {
                                addToCart(variantId, quantity, null,  UPDATE_ITEM, data.getId(), data, commonRefreshListener, 0, "", "", 1, variantsAdapter);
                            }
                        }
                    }
                } else if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1) {
                    ArrayList<String> addon_details = new ArrayList<>();
                    List<CartItem> tempitemList = new ArrayList<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        if (itemList.get(i).getId().equalsIgnoreCase(data.getId()) && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name())) {
                            tempitemList.add(itemList.get(i));
                        }
                    }

                    // Both branches append the row's string and the nested loop removes nothing,
                    // so addon_details ends with one entry per row.
                    for (int i = 0; i < tempitemList.size(); i++) {
                        if (addon_details.contains(tempitemList.get(i).getAddon_data())) {
                            addon_details.add(tempitemList.get(i).getAddon_data());
                            for (int i1 = 0; i1 < addon_details.size(); i1++) {
                                for (int j = i1 + 1; j < addon_details.size(); j++) {
                                }
                            }
                        } else {
                            addon_details.add(tempitemList.get(i).getAddon_data());
                            multi_option = tempitemList.get(i).getMulti_option();
                            addon_options = tempitemList.get(i).getAddon_data();
                        }
                        AppLog.getInstance().printLog(context, "" + addon_details.size());
                    }
                    // Logged out: a quantity of 1 removes every row for this variant. Above 1, a
                    // single add-on entry is decremented with the captured options. Several
                    // entries show the popup that sends the user to the cart.
                    if (!mPref.isUserLoggedin()) {
                        if (quantity == 1) {
                            quantity = quantity - 1;
                            String variantId = data.getVariant_data().get(data.getSelected_varient()).getVariant_uid();
                            String name = data.getVariant_data().get(data.getSelected_varient()).getVariant_name();
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(data, commonRefreshListener);
                            } else {
                                deleteItem(data.getId(), quantity, name, variantId, data, 0, commonRefreshListener, variantsAdapter);
                            }
                        } else if (quantity > 1) {
                            if (addon_details.size() == 1) {
                                quantity = quantity - 1;
                                if (!mPref.isUserLoggedin()) {
                                    // The decremented count is passed both as the quantity and as
                                    // the add-on quantity.
                                    Quantity_AddOn = quantity;
                                    addToLocalCart(data, quantity, Quantity_AddOn, commonRefreshListener, multi_option, addon_options);
                                } else {
                                    Quantity_AddOn = quantity;
                                    addToCart("", quantity, null,  UPDATE_ITEM, data.getId(), data, commonRefreshListener, Quantity_AddOn, multi_option, addon_options, 1, variantsAdapter);
                                }
                            } else {
                                showMultiplePopup();
                            }
                        }
                    } else {
                        showAdonMinusDialog(data.getId(), data.getVariant_data().get(data.getSelected_varient()).getVariant_name(), data, commonRefreshListener);
                    }

                } else if (data.getVariant_data() == null && data.getAddon_data() != null) {
                    ArrayList<String> addon_details = new ArrayList<>();
                    List<CartItem> tempitemList = new ArrayList<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        if (itemList.get(i).getId().equalsIgnoreCase(data.getId())) {
                            tempitemList.add(itemList.get(i));
                        }
                    }

                    // A repeated string is appended and then the pairwise loop removes later
                    // duplicates, so the list keeps distinct strings. For example, rows "A", "A",
                    // "B" give [A] after the second row and [A, B] after the third, so the popup
                    // is shown.
                    for (int i = 0; i < tempitemList.size(); i++) {
                        if (addon_details.contains(tempitemList.get(i).getAddon_data())) {
                            addon_details.add(tempitemList.get(i).getAddon_data());
                            for (int i1 = 0; i1 < addon_details.size(); i1++) {
                                for (int j = i1 + 1; j < addon_details.size(); j++) {
                                    if (addon_details.get(i1).equals(addon_details.get(j))) {
                                        addon_details.remove(j);
                                        j--;
                                    }
                                }
                            }
                        } else {
                            addon_details.add(tempitemList.get(i).getAddon_data());
                            multi_option = tempitemList.get(i).getMulti_option();
                            addon_options = tempitemList.get(i).getAddon_data();
                        }
                        AppLog.getInstance().printLog(context, "" + addon_details.size());
                    }
                    // Logged-out rules match the variant case above, without a variant uid or
                    // name.
                    if (!mPref.isUserLoggedin()) {
                        if (quantity == 1) {
                            quantity = quantity - 1;
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(data, commonRefreshListener);
                            } else {
                                deleteItem(data.getId(), quantity, "", "", data, 0, commonRefreshListener, variantsAdapter);
                            }
                        } else if (quantity > 1) {
                            if (addon_details.size() == 1) {
                                quantity = quantity - 1;
                                if (!mPref.isUserLoggedin()) {
                                    Quantity_AddOn = quantity;
                                    addToLocalCart(data, quantity, Quantity_AddOn, commonRefreshListener, multi_option, addon_options);
                                } else {
                                    Quantity_AddOn = quantity;
                                    addToCart("", quantity, null,  UPDATE_ITEM, data.getId(), data, commonRefreshListener, Quantity_AddOn, multi_option, addon_options, 1, variantsAdapter);
                                }
                            } else {
                                showMultiplePopup();
                            }
                        }
                    } else {
                        // Logged in: the minus popup opens only when a quantity is known to be in
                        // the cart.
                        if (quantity > 0) {
                            showAdonMinusDialog(data.getId(), "", data, commonRefreshListener);
                        }
                    }
                } else {
                    // Plain product: same decrement-or-delete rule as the variant case. At 0 only
                    // the toast is shown.
                    if (quantity != 0) {
                        quantity = quantity - 1;
                        if (quantity == 0) {
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(data, commonRefreshListener);
                            } else {
                                deleteItem(data.getId(), quantity, "", "", data, 0, commonRefreshListener, variantsAdapter);
                            }
                        } else {
                            if (!mPref.isUserLoggedin()) {
                                addToLocalCart(data, quantity, 0, commonRefreshListener, "", "");
                            } else {
                                addToCart("", quantity, null,  UPDATE_ITEM, data.getId(), data, commonRefreshListener, 0, "", "", 1, variantsAdapter);
                            }
                        }
                    } else {
                        AppLog.getInstance().printToast(context, "You have selected maximum quantity.");
                    }
                }
            }
        });

    }

    /**
     * Opens a non-cancelable dialog and fills it from getMinusPopup for the product. The dialog is
     * shown at once and its spinner covers the wait. Only a 200 response shows and fills the list.
     * The adapter's onQuantityUpdate writes the reported add-on quantity into the local cart with
     * quantity 0 and no options.
     */
    private void showAdonMinusDialog(String id, String variant_name, HomeResponsePojo.ProductData productData, CommonRefreshListener commonRefreshListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogSlideAnim);
        builder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.addon_item_list, null);
        builder.setView(view);
        ImageView cancel = view.findViewById(R.id.close);
        ProgressBar progress_bar = view.findViewById(R.id.progress_bar);
        RecyclerView rv = view.findViewById(R.id.adon_item_list_rv);
        TextView productName = view.findViewById(R.id.product_name);
        AlertDialog alertDialog = builder.create();

        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        progress_bar.setVisibility(View.VISIBLE);
        apiInterface.getMinusPopup(id).enqueue(new Callback<AdOnMinusResponse>() {
            @Override
            public void onResponse(Call<AdOnMinusResponse> call, Response<AdOnMinusResponse> response) {
                progress_bar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    rv.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                    rv.setLayoutManager(gridLayoutManager);
                    // The adapter receives the variant name, the dialog and the list along with
                    // the response data. The variant name is "" for variant-less products.
                    AdOnListingAdapter adOnListingAdapter = new AdOnListingAdapter(context, response.body().getData(), variant_name, new OnMinusPopupUpdate() {
                        @Override
                        public void onQuantityUpdate(int quantity) {
                            addToLocalCart(productData, 0, quantity, commonRefreshListener, null, null);
                        }
                    }, alertDialog, rv);
                    rv.setAdapter(adOnListingAdapter);
                } else {
                    int unused = response.code();

                }
            }

            @Override
            public void onFailure(Call<AdOnMinusResponse> call, Throwable t) {
                // A failed call hides the spinner and shows a connection error. The dialog stays
                // open until close is pressed.
                progress_bar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.internet_connection_error));

            }
        });
        alertDialog.show();
        cancel.setOnClickListener(view1 -> alertDialog.dismiss());
    }

    /**
     * Shows the same dialog layout, but lists the given rows through AddOnAdapter and makes no
     * network call.
     */
    private void showAddonDialog(HomeResponsePojo.ProductData data, ArrayList<String> addon_details, String multi_option, List<CartItem> tempitemList, String addon_options) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogSlideAnim);
        builder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.addon_item_list, null);
        builder.setView(view);
        ImageView cancel = view.findViewById(R.id.close);
        RecyclerView rv = view.findViewById(R.id.adon_item_list_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        rv.setLayoutManager(gridLayoutManager);
        AddOnAdapter adOnAdapter = new AddOnAdapter(context, data, addon_details, multi_option, tempitemList, addon_options);
        rv.setAdapter(adOnAdapter);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        cancel.setOnClickListener(view1 -> alertDialog.dismiss());
    }

    /**
     * Tells the user that several add-on combinations exist. OK casts the context to MainActivity
     * to open the cart list, so it requires the panel to live in that activity. Cancel does
     * nothing.
     */
    public void showMultiplePopup() {
        Dialogs.showAltertPopup1(context, "", "You have added different variations of this item. Please visit the cart to" +
                "remove them separately ", new OnAlertPopupClickListener() {
            @Override
            public void onOkButtonpressed() {
                ((MainActivity) context).loadFragment(new MyCartList(), true);
            }

            @Override
            public void onCancelButtonPressed() {

            }
        });

    }

    /**
     * Deletes every local row with this product id that matches the branch rules. For a variant
     * product that means each row of the selected variant, including every add-on combination. For
     * a variant-less product it means every row with the id. Then it calls Config.stopServices and
     * Config.getCartList with (true, true), as addToLocalCart does, and refreshes the caller.
     */
    private void deleteItemFromLocalCart(HomeResponsePojo.ProductData data, CommonRefreshListener commonRefreshListener) {
        List<CartItem> itemList = getCachedCartList();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId().equalsIgnoreCase(data.getId())) {
                if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name()) && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 0) {
                    db.userDao().delete(itemList.get(i));
                } else if (data.getVariant_data() == null && data.getAddon_data() == null) {
                    db.userDao().delete(itemList.get(i));
                } else if (data.getVariant_data() != null && data.getVariant_data().get(data.getSelected_varient()).getVariant_name().equalsIgnoreCase(itemList.get(i).getVariant_name()) && data.getVariant_data().get(data.getSelected_varient()).getVariant_addon_status() == 1) {
                    db.userDao().delete(itemList.get(i));
                } else if (data.getVariant_data() == null && data.getAddon_data() != null) {
                    db.userDao().delete(itemList.get(i));
                }
            }
        }
        Config.stopServices();
        Config.getCartList(context, true, true);
        commonRefreshListener.onRefresh();
    }

    /**
     * Removes the product and variant from the server cart. It disables variant switching while in
     * flight and re-enables it on any response. The failure path re-enables it and hides the
     * spinner as well.
     */
    private void deleteItem(String id, int quantity, String s, String variant_uid, HomeResponsePojo.ProductData data, int quantity_addOn, CommonRefreshListener commonRefreshListener, VariantsAdapter variantsAdapter) {
        // Hides the count and shows the stepper spinner while the removal is in flight.
        productQuantity.setVisibility(View.GONE);
        update_progressbar.setVisibility(View.VISIBLE);
        if(variantsAdapter!=null){
            variantsAdapter.isClickable=false;
        }


        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        apiInterface.removeFromCart(id, variant_uid).enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                if(variantsAdapter!=null){
                    variantsAdapter.isClickable=true;
                }
                productQuantity.setVisibility(View.VISIBLE);
                update_progressbar.setVisibility(View.GONE);
                // On a 200 response the local row is rewritten with the passed quantity (0 from
                // every caller). addToLocalCart replaces this product's rows, so initCart later
                // finds quantity 0 and shows the add button. Other codes only restore the views.
                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(context, true, false);
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    addToLocalCart(data, quantity, 0, commonRefreshListener, multi_option, null);
                    commonRefreshListener.onRefresh();
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                if(variantsAdapter!=null){
                    variantsAdapter.isClickable=true;
                }
                productQuantity.setVisibility(View.VISIBLE);
                update_progressbar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.internet_connection_error));

            }
        });

    }

    /**
     * Replaces this product's local rows with one new row built from data and the selected
     * variant. The row's addon_count is derived from the rows it replaces. Any later read of the
     * local cart sees the change.
     */
    private void addToLocalCart(HomeResponsePojo.ProductData data, int quantity, int quantity_addOn, CommonRefreshListener commonRefreshListener, String multi_option, String addon_options) {
        CartItem cartItem = new CartItem();
        cartItem.setId(data.getId());
        cartItem.setProduct_name(data.getItem_name());
        cartItem.setProduct_image(data.getPrimary_image());
        cartItem.setQuantity(quantity);
        cartItem.setAddon_quantity(quantity_addOn);
        String variant_name = "";
        if (data.getVariant_data() != null) {
            cartItem.setVariant_uid(data.getVariant_data().get(data.getSelected_varient()).getVariant_uid());
            cartItem.setVariant_name(data.getVariant_data().get(data.getSelected_varient()).getVariant_name());
            variant_name = data.getVariant_data().get(data.getSelected_varient()).getVariant_name();
            // Prices are parsed as doubles and formatted with two decimals in US locale. For
            // example, "12.5" becomes "12.50" with a dot on any device locale. A null or
            // non-numeric price throws.
            cartItem.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(data.getVariant_data().get(data.getSelected_varient()).getVariant_mrp())));
            cartItem.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(data.getVariant_data().get(data.getSelected_varient()).getVariant_sp())));
        } else {
            cartItem.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(data.getItem_mrp())));
            cartItem.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(data.getItem_sp())));
            cartItem.setVariant_name("");
        }
        // No add-ons is stored as null, as the other cart writers do, never as "".
        cartItem.setAddon_data(addon_options == null || addon_options.isEmpty() ? null : addon_options);
        cartItem.setMulti_option(multi_option);
        cartItem.setOffer_status(data.getOffer_status());
        cartItem.setOffer_percentage("" + data.getOffer_percentage());

        boolean found = false;
        int addon_count = 1;
        // getAll is queried again for each check, so deletions show at once. i-- re-checks the
        // same index against the smaller table after each delete. With a variant only rows of that
        // variant name are replaced; without one, every row of the product is replaced.
        for (int i = 0; i < db.userDao().getAll().size(); i++) {
            if (data.getId().equalsIgnoreCase(db.userDao().getAll().get(i).getId())) {
                if (!variant_name.equalsIgnoreCase("")) {
                    if (variant_name.equalsIgnoreCase(db.userDao().getAll().get(i).getVariant_name())) {
                        addon_count = db.userDao().getAll().get(i).getAddon_count();
                        db.userDao().delete(db.userDao().getAll().get(i));
                        i--;
                        found = true;
                    }
                } else if (variant_name.equalsIgnoreCase("")) {
                    addon_count = db.userDao().getAll().get(i).getAddon_count();
                    db.userDao().delete(db.userDao().getAll().get(i));
                    i--;
                    found = true;
                }
            }
        }

        // A replaced row lowers the count by one from the last replaced row's addon_count. For
        // example, 3 becomes 2. With no earlier row the count starts at 1.
        if (found) {
            addon_count = addon_count - 1;
            cartItem.setAddon_count(addon_count);
        } else {
            addon_count = 1;
            cartItem.setAddon_count(addon_count);
        }
        // The new row is inserted only after the old ones are deleted, then the cart services are
        // restarted and the caller is refreshed.
        db.userDao().insertAll(cartItem);
        Config.stopServices();
        Config.getCartList(context, true, true);
        commonRefreshListener.onRefresh();
    }

    /**
     * Sends a cart add or update for a logged-in user and mirrors the result locally.
     * selected_option must not be null because equalsIgnoreCase is called on it. An empty option
     * makes the sent add-on quantity equal quantity, so plain updates send the full count.
     */
    private void addToCart(String variant_uid, int quantity, Object s, int operation, String productId, HomeResponsePojo.ProductData data, CommonRefreshListener commonRefreshListener, int quantity_addOn, String selected_option, String addon_options, int type, VariantsAdapter variantsAdapter) {
        if (selected_option.equalsIgnoreCase("")) {
            quantity_addOn = quantity;
        }
        // ADD_ITEM swaps the add text for its spinner and UPDATE_ITEM swaps the count for the
        // stepper spinner. Any other value shows no spinner.
        if (operation == ADD_ITEM) {
            addToCart.setVisibility(View.GONE);
            add_cart_progress.setVisibility(View.VISIBLE);
        }else if(operation == UPDATE_ITEM){
            productQuantity.setVisibility(View.GONE);
            update_progressbar.setVisibility(View.VISIBLE);
        }

        // Variant switching is blocked while the request is in flight and released in both
        // callbacks.
        if(variantsAdapter!=null){
            variantsAdapter.isClickable=false;
        }
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        // quantity_addOn is reassigned above, so an effectively final copy is needed for the
        // anonymous callback.
        int finalQuantity_addOn = quantity_addOn;
        // The quantity and the type travel as strings. The variant uid is "" for variant-less
        // products.
        apiInterface.addToCart(productId, ""+quantity_addOn, variant_uid, multi_option, "" + type).enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                if(variantsAdapter!=null){
                    variantsAdapter.isClickable=true;
                }
                if (operation == ADD_ITEM) {
                    add_to_cart_layout.setVisibility(View.VISIBLE);
                    addToCart.setVisibility(View.VISIBLE);
                    add_cart_progress.setVisibility(View.GONE);
                }else if(operation == UPDATE_ITEM){
                    productQuantity.setVisibility(View.VISIBLE);
                    update_progressbar.setVisibility(View.GONE);
                }
                // On 200 the cart list is reloaded with (true, false) before the local write. A
                // 202 shows the message and writes locally without that reload. Other codes only
                // restore the views.
                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(context, true, false);
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    // The same value is stored as both the quantity and the add-on quantity of the
                    // local row.
                    addToLocalCart(data, finalQuantity_addOn, finalQuantity_addOn, commonRefreshListener, multi_option, addon_options);
                    commonRefreshListener.onRefresh();
                } else if (response.code() == 202) {
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    addToLocalCart(data, finalQuantity_addOn, finalQuantity_addOn, commonRefreshListener, multi_option, addon_options);
                    commonRefreshListener.onRefresh();
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                if(variantsAdapter!=null){
                    variantsAdapter.isClickable=true;
                }
                if (operation == ADD_ITEM) {
                    addToCart.setVisibility(View.VISIBLE);
                    add_cart_progress.setVisibility(View.GONE);
                }else if(operation == UPDATE_ITEM){
                    productQuantity.setVisibility(View.VISIBLE);
                    update_progressbar.setVisibility(View.GONE);
                }
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.internet_connection_error));

            }
        });

    }

    /**
     * Returns a fresh read of all local cart rows each time, so the handlers see changes made
     * since initCart.
     */
    private List<CartItem> getCachedCartList() {
        return MySingleton.getInstance().getRoomInstance(context, new GlobalConstant()).userDao().getAll();
    }

    /**
     * Adds the product using the selections held in ProductDetail's static fields. A non-empty
     * selected color id takes precedence over the selected variant id. The sub-variant id is sent
     * with it. The progress dialog needs the context to be an Activity. A 200 or 202 response
     * marks data as added and notifies productDetail.
     */
    private void makeAddToCartReq(Data data, ProductDetail productDetail) {
        productId = data.getId();
        SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) context, "Loading...");
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        String variantId;
        if (ProductDetail.selected_color_id != null && !ProductDetail.selected_color_id.isEmpty()) {
            variantId = ProductDetail.selected_color_id;
        } else {
            variantId = ProductDetail.selected_varient_id_;
        }

        apiInterface.addToCart(productId, ProductDetail.selected_subvarient_id, variantId).enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(context, true, false);
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    data.setAdded_to_cart(1);
                    productDetail.onCartUpdate();
                } else if (response.code() == 202) {
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    data.setAdded_to_cart(1);
                    productDetail.onCartUpdate();
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                pDialog.dismiss();
                // The failure path dismisses the progress dialog before the error toast, so the
                // screen is not left blocked.
                AppLog.getInstance().printToast(context, getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });

    }

    /**
     * Shows the login dialog. On success the deferred action for the flag runs: WISHLIST_FLAG
     * toggles the wishlist and BUYNOW_FLAG runs nothing. Cancelling only shows a toast.
     */
    private void userLoginRequest(FragmentManager fragmentManager, String flag) {
        LoginDialog.getInstance(context, new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                AppLog.getInstance().printToast(context, "Login Cancelled");
            }

            @Override
            public void onSuccess() {
                switch (flag) {
                    case WISHLIST_FLAG:
                        makeWishListUpdationReq();
                        break;

                    case BUYNOW_FLAG:
                        break;

                }
            }
        }).show(fragmentManager, "dialog");
    }

    /**
     * Toggles the wishlist on the server. While waiting, the icon is hidden with INVISIBLE so it
     * keeps its space and the spinner shows. A 200 response sets data's status to 1 and a 202 sets
     * it to 0. The icon drawable is not changed here; only data is updated before
     * productDetail.onwishlistUpdate is called.
     */
    private void makeWishListUpdationReq() {
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        wishlist_progressbar.setVisibility(View.VISIBLE);
        addToWishList_tv.setVisibility(View.INVISIBLE);
        apiInterface.updateWishlist(productId).enqueue(new Callback<AddToWishListModel>() {
            @Override
            public void onResponse(Call<AddToWishListModel> call, Response<AddToWishListModel> response) {
                wishlist_progressbar.setVisibility(View.INVISIBLE);
                addToWishList_tv.setVisibility(View.VISIBLE);
                if (response.code() == 200) {
                    data.setWishlist_status(1);
                } else if (response.code() == 202) {
                    data.setWishlist_status(0);
                }
                // Runs for every response code; the toast is shown whenever the response has a
                // body.
                productDetail.onwishlistUpdate();
                if (response.body() != null) {
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddToWishListModel> call, Throwable t) {
                // On failure the status stays unchanged, the icon returns and a connection error
                // toast is shown.
                wishlist_progressbar.setVisibility(View.INVISIBLE);
                addToWishList_tv.setVisibility(View.VISIBLE);
                AppLog.getInstance().printToast(context, getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    /**
     * Changes only whether buy_now accepts clicks. The panel itself binds no listener to it.
     */
    public void setBuyNowClickablity(boolean clickablity) {
        buy_now.setClickable(clickablity);
    }

}
