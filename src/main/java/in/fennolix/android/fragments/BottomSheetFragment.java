/*
 * Shows one product in a full-width dialog pinned to the bottom of the screen, where the user
 * picks a variant, add-on options and a quantity and then adds the choice to the cart. getInstance
 * stores the product and two callbacks in static fields that the view setup and cart code read.
 * onCreateView binds the views, builds the variant and add-on lists, fills in name, image and unit
 * price, and wires the buttons. The add-to-cart click reads the current cart rows from Room and
 * checks the new total against the item limit. It then calls addToLocalCart for a guest or
 * addToCart for a logged-in user, and the checkValidation methods turn the product's
 * selected-add-on lists into the JSON or text strings those writes store and send.
 */
package in.fennolix.android.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.BottomSheetQuantitiesAdapter;
import in.fennolix.android.adapters.ExtrasAdapter;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.callback.OnAdonQuantityUpdate;
import in.fennolix.android.callback.OnVarientSelectListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.CartListResponse;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.LocalCartAddonModel;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetFragment extends DialogFragment {

    /**
     * View fields are bound in initViews and stay null when onCreateView returns early without a
     * product.
     */
    TextView dialogProductName;
    ImageView closeDialog;
    TextView currency;
    TextView productPrice;
    ImageView productImage;
    ImageView minus;
    ImageView plus;
    TextView productQuantity;
    LinearLayout quantityLayout;
    TextView txtExtras;
    RecyclerView extras_rv;
    RecyclerView varients_recyclerView;
    TextView currency1;
    public TextView totalAmountTextView;
    Button addToCart;
    /**
     * These three are static, so they are shared by every instance. Opening a second sheet
     * replaces the product and listeners for any sheet still showing, and they are not restored
     * after the fragment is recreated; a sheet recreated without its product closes.
     */
    static HomeResponsePojo.ProductData productModel;
    /**
     * Set in onCreateView from getContext(); used for toasts and the Room instance, and cast to
     * Activity for the progress dialog.
     */
    Context mContext;
    BottomSheetQuantitiesAdapter quantitiesAdapter;
    /**
     * Number of units picked in this sheet. It starts at 1, and the plus and minus buttons keep it
     * between 1 and the product's item_limit. addToLocalCart and addToCart read it as
     * this.quantity even where a parameter named quantity is in scope.
     */
    private int quantity = 1;
    private int count = 1;
    private String price;
    /**
     * Room database from the singleton, set in onCreateView; addToLocalCart and addToCart read and
     * change cart rows through it.
     */
    private AppDatabase db;
    RelativeLayout dialogRelativeLayout;
    private NestedScrollView nestedscrollview;


    public double productPriceWithQuantity;
    /**
     * JSON object that checkValidationOnSelectedItems and checkValidationOnSelectedItems1 add keys
     * to and then return as text. Because it is a field, keys from an earlier call stay in the
     * result until the field is replaced with a new object, which initViews, addToLocalCart (after
     * its first validation) and addToCart do.
     */
    public JSONObject extraJsonArray;

    /**
     * Rebuilt for each add-to-cart request with the token stored at that moment.
     */
    ApiInterface2 apiInterface;
    static CommonRefreshListener commonRefreshListener;
    static OnAdonQuantityUpdate onAdonQuantityUpdate;
    /**
     * Preferences wrapper, initialised in onCreateView; isUserLoggedin chooses between the local
     * Room path and the server path on every add.
     */
    private UserPreferences mPref;

    GlobalConstant mConstant;

    /**
     * Position in variant_data of the chosen variant, seeded from
     * productModel.getSelected_varient() and changed in this class only by the variant listener.
     * Some lookups in the cart code use productModel.getSelected_varient() instead, so both
     * indexes take part in choosing a variant.
     */
    int selected_varient;

    /**
     * Stores the arguments in the static fields and returns a fragment with no arguments Bundle,
     * so it must be called before each show. The product must be non-null for the sheet to build a
     * view. The cart code calls commonRefreshListener when it is non-null and onAdonQuantityUpdate
     * otherwise, so one of the two must be non-null.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static BottomSheetFragment getInstance(HomeResponsePojo.ProductData productModel, CommonRefreshListener commonRefreshListener, OnAdonQuantityUpdate onAdonQuantityUpdate) {
        BottomSheetFragment.productModel = productModel;
        BottomSheetFragment.commonRefreshListener = commonRefreshListener;
        BottomSheetFragment.onAdonQuantityUpdate = onAdonQuantityUpdate;
        return new BottomSheetFragment();
    }

    /**
     * Order matters here: initViews binds every view and reads the currency, so it runs before
     * anything touches a view, and mPref and db are set before the click handlers that use them. A
     * product with neither variant nor add-on data keeps only the details panel, with the button
     * under it. Otherwise the variant list is built and, when the product has its own add-on data,
     * the add-on list is seeded from it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A sheet restored after the process was killed has no product in the static field, so
        // it has no view and closes in onActivityCreated.
        if (productModel == null) {
            return null;
        }
        mContext = getContext();
        View view = View.inflate(getContext(), R.layout.fragment_bottom_sheet, null);

        initViews(view);
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        mConstant = new GlobalConstant();

        db = MySingleton.getInstance().getRoomInstance(mContext, new GlobalConstant());

        if ((productModel.getVariant_data() == null) && (productModel.getAddon_data() == null)) {
            Window window = getDialog().getWindow();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addToCart.getLayoutParams();
            // Remove the rule to align the button at the bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            // Place the button below the product details
            layoutParams.addRule(RelativeLayout.BELOW, R.id.product_detail_panel);
            // Apply the new layout parameters to the button
            addToCart.setLayoutParams(layoutParams);

            // nestedscrollview is looked up only in this branch, so the field stays null for
            // products with variants or add-ons.
            nestedscrollview = view.findViewById(R.id.nestedscrollview);
            nestedscrollview.setVisibility(View.GONE);

        } else {
            // initVarientsAdapter hides txtExtras when there is no variant data. init_Extras then
            // replaces the add-on selections with one list per product-level group.
            initVarientsAdapter();
            if (productModel.getAddon_data() != null) {
                init_Extras(productModel.getAddon_data());
            }
        }
        showTheViewItems();
        allClikesOnViews();
        return view;
    }

    /**
     * requestFeature must be called before the dialog's content is set, so the title bar is
     * dropped here, right after the dialog is created, and not in onCreateView or onStart.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Runs on every start, after the dialog window exists, so the full width, wrapped height,
     * white background and bottom gravity are applied again each time the sheet becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is
        // changed only when one exists.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT; // Match the width of the screen
            int height = ViewGroup.LayoutParams.WRAP_CONTENT; // Wrap the height of the content
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * The enter and exit animation style is written straight into the window's attributes.
     * dismissAllowingStateLoss closes a sheet that has no product without throwing if the host's
     * state has already been saved.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.popup_window_animation;
        if (productModel == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * After the fragment's own handling, the dismissal is passed on to the host activity when it
     * implements DialogInterface.OnDismissListener. The host is told whichever way the sheet
     * closed: the close button, a cart write or any other dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        final Activity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     * Replaces the product's add-on selections with a new outer list, then makes one
     * setItemInAddOnList call per group of addon_model, in the same order. The checkValidation
     * methods read selection k together with group k. Picks are item positions kept as strings and
     * parsed back to index getAddon_item_list. The list passed for a required group with
     * can_select 1 holds "0", the first item; every other group is passed an empty list.
     */
    private void init_Extras(List<HomeResponsePojo.AddOnData> addon_model) {
        productModel.setSelected_addon(new ArrayList<ArrayList<String>>());
        ArrayList<String> strings = new ArrayList<>();
        for (int j = 0; j < addon_model.size(); j++) {
            strings.clear();
            if (addon_model.get(j).getRequired_status() == 1) {
                if (addon_model.get(j).getCan_select() == 1) {
                    strings.add(0 + "");
                    productModel.setItemInAddOnList(strings);
                } else if (addon_model.get(j).getCan_select() == 3) {
                    productModel.setItemInAddOnList(strings);
                } else {
                    productModel.setItemInAddOnList(strings);
                }
            } else {
                productModel.setItemInAddOnList(strings);
            }
        }
        // A one-column grid, so the add-on groups are listed one per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        extras_rv.setLayoutManager(gridLayoutManager);
        ExtrasAdapter extrasAdapter = new ExtrasAdapter(getActivity(), addon_model, productModel);
        extras_rv.setAdapter(extrasAdapter);
    }

    /**
     * Builds the variant picker when the product has variant data. On a pick, the listener records
     * the new position. It swaps the add-on list for the variant's own groups when the variant has
     * any; otherwise the previous groups and selections stay. It then shows the variant's selling
     * price after any offer.
     */
    private void initVarientsAdapter() {

        if (productModel.getVariant_data() == null) {
            txtExtras.setVisibility(View.GONE);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            varients_recyclerView.setLayoutManager(gridLayoutManager);
            selected_varient = productModel.getSelected_varient();

            // The adapter gets the starting position and the product model; the listener is how a
            // pick reaches this fragment.
            quantitiesAdapter = new BottomSheetQuantitiesAdapter(getActivity(), selected_varient, productModel, new OnVarientSelectListener() {
                @Override
                public void onVarientSelect(int position) {
                    selected_varient = position;
                    if (productModel.getVariant_data().get(position).getVariant_addon_data() != null) {
                        init_Extras(productModel.getVariant_data().get(position).getVariant_addon_data());
                    }
                    // Example: variant_sp "200" with offer_status 1 and offer_percentage "10"
                    // gives 200 - 20 = 180.0. It is shown as a plain double such as "180.0",
                    // unlike showTheViewItems, which formats with ##.##.
                    Double price = Double.parseDouble(productModel.getVariant_data().get(position).getVariant_sp());
                    if (productModel.getOffer_status() == 1) {
                        Double offerPrice = generateOfferPrice(Integer.parseInt(productModel.getOffer_percentage()), price);
                        price = price - offerPrice;
                    }
                    productPrice.setText("" + (price));
                    setPrice();
                }
            });
            varients_recyclerView.setAdapter(quantitiesAdapter);
        }
    }

    /**
     * Binds the views of R.layout.fragment_bottom_sheet. The host activity is cast to MainActivity
     * to read its currency text, so the sheet can only be shown from a MainActivity; any other
     * host throws ClassCastException here.
     */
    private void initViews(View view) {
        dialogProductName = view.findViewById(R.id.dialogProductName);
        closeDialog = view.findViewById(R.id.close_dialog);
        currency = view.findViewById(R.id.currency);
        currency.setText(((MainActivity) getActivity()).currency);

        productPrice = view.findViewById(R.id.productPrice);
        productImage = view.findViewById(R.id.productImage);
        minus = view.findViewById(R.id.minus);
        plus = view.findViewById(R.id.plus);
        productQuantity = view.findViewById(R.id.productQuantity);
        quantityLayout = view.findViewById(R.id.quantityLayout);
        txtExtras = view.findViewById(R.id.txtExtras);
        extras_rv = view.findViewById(R.id.extras_rv);
        varients_recyclerView = view.findViewById(R.id.varients_recyclerView);
        currency1 = view.findViewById(R.id.currency1);
        currency1.setText(((MainActivity) getActivity()).currency);

        totalAmountTextView = view.findViewById(R.id.totalAmount);
        addToCart = view.findViewById(R.id.addToCart);
        dialogRelativeLayout = view.findViewById(R.id.dialogRelativeLayout);

        // Each newly created view starts with an empty add-on JSON object.
        extraJsonArray = new JSONObject();
    }

    /**
     * Loads the primary image with a placeholder and error image, shows the name, and computes the
     * unit price shown next to the currency. The total amount view is not written here, and
     * setPrice only updates the quantity label.
     */
    private void showTheViewItems() {
        Picasso.with(getActivity()).load(productModel.getPrimary_image()).placeholder(R.drawable.item_not_added).error(R.drawable.item_not_added).into(productImage);
        dialogProductName.setText(productModel.getItem_name());

        Double price = Double.parseDouble(productModel.getItem_sp());

        if (productModel.getOffer_status() == 1) {
            Double offerPrice = generateOfferPrice(Integer.parseInt(productModel.getOffer_percentage()), price);
            price = price - offerPrice;
        }
        // Example: item_sp "250" with offer 15 gives 250 - 37.5 = 212.5, shown as "212.5". The
        // ##.## pattern keeps at most two decimals and drops trailing zeros, so 180.0 shows as
        // "180", and the separator follows the device locale. offer_percentage goes through
        // Integer.parseInt, so a value such as "12.5" throws NumberFormatException.
        productPrice.setText("" + (new DecimalFormat("##.##").format(price)));
        setPrice();
    }

    /**
     * Wires the close, plus, minus and add-to-cart buttons; the quantity buttons change only the
     * local count.
     */
    private void allClikesOnViews() {
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item_limit is parsed on every tap. With a limit of "5" the count goes 1, 2, ...
                // 5, and a sixth tap only shows the toast; no cart data changes here.
                if (quantity < Integer.parseInt(productModel.getItem_limit())) {
                    quantity = quantity + 1;
                    setPrice();
                } else {
                    AppLog.getInstance().printToast(mContext, "You have selected maximum quantity.");
                }
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1, so a tap at 1 does nothing.
                if (quantity != 1) {
                    quantity = quantity - 1;
                    setPrice();
                }
            }
        });

        addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click handles three product shapes: product-level add-on data; otherwise a
                // chosen variant with variant_addon_status 1; otherwise a variant with status 0. A
                // product with neither add-on data nor variants, or a variant whose status is
                // neither 0 nor 1, matches none of them, so the click does nothing there.
                List<HomeResponsePojo.AddOnData> addonDataList = productModel.getAddon_data();
                if (addonDataList != null) {
                    // A non-null commonRefreshListener marks the caller that adds a fresh item
                    // with the quantity picked in this sheet. With no listener the existing cart
                    // line is found and its quantity goes up by the picked quantity.
                    if (commonRefreshListener != null) {
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart("", "", productModel.getAddon_data(), BottomSheetFragment.this.quantity, productModel.getSelected_addon(), 1, 0);
                        }else {
                            addToCart("", productModel.getAddon_data(), BottomSheetFragment.this.quantity, "", 1, 2, 0);
                        }
                    } else {

                        // Looks for this product's rows in the cached cart. For a product without
                        // variants, quantity and addonquantity come from the matching row's
                        // addon_quantity and addon_count. The loop does not stop at a match, so
                        // the last matching row wins. When no row matched, the product model's own
                        // product_cart_qty is used instead.
                        List<CartItem> all = getCachedCartList();
                        int addonquantity = 0;
                        int quantity = 0;
                        boolean flag = false;
                        for (int i = 0; i < all.size(); i++) {
                            if (all.get(i).getId().equalsIgnoreCase(productModel.getId())) {
                                if (productModel.getVariant_data() == null && productModel.getAddon_data() != null) {
                                    quantity = all.get(i).getAddon_quantity();
                                    addonquantity = all.get(i).getAddon_count();
                                    flag = true;
                                } else if (productModel.getVariant_data() != null) {

                                } else if (all.get(i).getVariant_name() == null || all.get(i).getVariant_name().isEmpty()) {
                                    if (productModel.getAddon_data() == null) {
                                        quantity = all.get(i).getQuantity();
                                        flag = true;
                                    }
                                } else {
                                    if (productModel.getVariant_data() != null) {

                                    }
                                }
                            }
                        }
                        if (!flag) {
                            quantity = productModel.getProduct_cart_qty();
                        }

                        if (productModel.getAddon_data() != null) {
                            // Example: 3 already in the cart, 2 picked, item_limit "5": 3 + 2 = 5
                            // passes and 5 is passed on, while picking 3 would make 6 and only
                            // shows the toast. The total becomes addToLocalCart's quantity, stored
                            // as addon_quantity, or addToCart's quantity parameter, and
                            // addonquantity is passed as count.
                            if (quantity + BottomSheetFragment.this.quantity <= Integer.parseInt(productModel.getItem_limit())) {
                                quantity = quantity + BottomSheetFragment.this.quantity;

                                if (!mPref.isUserLoggedin()) {
                                    addToLocalCart("", "", productModel.getAddon_data(), quantity, productModel.getSelected_addon(), addonquantity, 0);
                                }else {
                                    addToCart("",  productModel.getAddon_data(), quantity, "",  addonquantity, 2, 0);
                                }
                            } else {
                                AppLog.getInstance().printToast(mContext, "You have selected maximum quantity.");
                            }
                        }
                    }
                } else {
                    // Variant whose add-ons are on. A row matches when it has the same product id
                    // and the same variant name as productModel.getSelected_varient(); its
                    // addon_quantity is taken. With no match, the variant's own cart count from
                    // the model is used.
                    if (productModel.getVariant_data() != null && productModel.getVariant_data().get(selected_varient).getVariant_addon_status() == 1) {

                        List<CartItem> all = getCachedCartList();
                        int quantity = 0;
                        boolean flag = false;
                        for (int i = 0; i < all.size(); i++) {
                            if (all.get(i).getId().equalsIgnoreCase(productModel.getId())) {

                                if (productModel.getVariant_data() != null && productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_name().equalsIgnoreCase(all.get(i).getVariant_name()) && productModel.getVariant_data().get(selected_varient).getVariant_addon_status() == 1) {
                                    quantity = all.get(i).getAddon_quantity();
                                    flag = true;
                                } else if (productModel.getVariant_data() != null) {
                                    if (productModel.getVariant_data().get(selected_varient).getVariant_addon_status() == 0) {
                                        quantity = all.get(i).getQuantity();
                                    }
                                } else if (all.get(i).getVariant_name() == null || all.get(i).getVariant_name().isEmpty()) {
                                    quantity = all.get(i).getQuantity();
                                    flag = true;
                                }
                            }
                        }
                        if (!flag) {
                            quantity = productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_cart_qty();
                        }

                        // Quantity 0 means the variant is not in the cart yet, so it is added with
                        // the picked quantity.
                        if (quantity == 0) {

                            if (!mPref.isUserLoggedin()) {
                                addToLocalCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_name(), productModel.getVariant_data().get(selected_varient).getVariant_addon_data(), BottomSheetFragment.this.quantity, productModel.getSelected_addon(), 1, 0);
                            }else {
                                addToCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_addon_data(), BottomSheetFragment.this.quantity, productModel.getVariant_data().get(selected_varient).getVariant_name(), 1, 2, 0);
                            }
                        } else {
                            // Example: 2 in the cart, 1 picked and item_limit "3" gives 3, and the
                            // line is written. With 3 already in the cart, the toast is shown and
                            // nothing is written. The sheet stays open, and the refresh or
                            // quantity callback still runs.
                            if (productModel.getVariant_data() != null && productModel.getVariant_data().get(selected_varient).getVariant_addon_status() == 1) {

                                if (quantity + BottomSheetFragment.this.quantity <= Integer.parseInt(productModel.getItem_limit())) {
                                    quantity = quantity + BottomSheetFragment.this.quantity;

                                    if (!mPref.isUserLoggedin()) {
                                        addToLocalCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_name(), productModel.getVariant_data().get(selected_varient).getVariant_addon_data(), quantity, productModel.getSelected_addon(), 1, 0);
                                    }else {
                                        addToCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_addon_data(), quantity, productModel.getVariant_data().get(selected_varient).getVariant_name(), 1, 2, 0);
                                    }
                                } else {
                                    AppLog.getInstance().printToast(mContext, "You have selected maximum quantity.");

                                    if (commonRefreshListener != null) {
                                        commonRefreshListener.onRefresh();
                                    } else {
                                        onAdonQuantityUpdate.onQuantityUpdate();
                                    }

                                }
                            }
                        }


                    } else if (productModel.getVariant_data() != null && productModel.getVariant_data().get(selected_varient).getVariant_addon_status() == 0) {

                        List<CartItem> all = getCachedCartList();
                        int quantity = 0;
                        boolean flag = false;
                        for (int i = 0; i < all.size(); i++) {
                            if (all.get(i).getId().equalsIgnoreCase(productModel.getId())) {

                                // A row matches on the same variant name as
                                // productModel.getSelected_varient(), and its quantity field, the
                                // unit count, is taken.
                                if (productModel.getVariant_data() != null && productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_name().equalsIgnoreCase(all.get(i).getVariant_name()) && productModel.getVariant_data().get(selected_varient).getVariant_addon_status() == 0) {
                                    quantity = all.get(i).getQuantity();
                                    flag = true;
                                } else if (productModel.getVariant_data() != null) {

                                } else if (all.get(i).getVariant_name() == null || all.get(i).getVariant_name().isEmpty()) {
                                    quantity = all.get(i).getQuantity();
                                    flag = true;
                                }
                            }
                        }

                        if (!flag) {
                            quantity = productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_cart_qty();
                        }

                        if (quantity == 0) {
                            if (!mPref.isUserLoggedin()) {
                                // Not in the cart yet, so the row's quantity is just the picked
                                // count.
                                addToLocalCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_name(), null, 0, null, 1, BottomSheetFragment.this.quantity);
                            }else {
                                addToCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_addon_data(), BottomSheetFragment.this.quantity, productModel.getVariant_data().get(selected_varient).getVariant_name(), 1, 2, BottomSheetFragment.this.quantity);
                            }
                        } else {
                            if (productModel.getVariant_data() != null && productModel.getVariant_data().get(selected_varient).getVariant_addon_status() == 0) {
                                // Example: 2 in the cart and 1 picked with item_limit "4" makes
                                // local_quantity 3. The product's item_limit is the bound here
                                // too, not a per-variant value.
                                if (quantity + BottomSheetFragment.this.quantity <= Integer.parseInt(productModel.getItem_limit())) {
                                    quantity = quantity + BottomSheetFragment.this.quantity;

                                    if (!mPref.isUserLoggedin()) {
                                        addToLocalCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_name(), null, 0, null, 1, quantity);
                                    }else {
                                        addToCart(productModel.getVariant_data().get(selected_varient).getVariant_uid(), productModel.getVariant_data().get(selected_varient).getVariant_addon_data(), quantity, productModel.getVariant_data().get(selected_varient).getVariant_name(), 1, 2, quantity);
                                    }
                                } else {
                                    AppLog.getInstance().printToast(mContext, "You have selected maximum quantity.");
                                    if (commonRefreshListener != null) {
                                        commonRefreshListener.onRefresh();
                                    } else {
                                        onAdonQuantityUpdate.onQuantityUpdate();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads every cart row through the same singleton call that set db. The DAO returns a List, so
     * the query runs synchronously on the calling thread, which is the main thread for the click
     * handler.
     */
    private List<CartItem> getCachedCartList() {
        return MySingleton.getInstance().getRoomInstance(mContext, new GlobalConstant()).userDao().getAll();
    }

    /**
     * Writes one cart row to Room. A row for the same product, variant name and add-on selection
     * is deleted and written again with its addon_count raised by the picked quantity. If a
     * required add-on group has no selection, it returns without writing anything.
     */
    public void addToLocalCart(String variant_uid, String variant_name, List<HomeResponsePojo.AddOnData> addon_data, final int quantity, ArrayList<ArrayList<String>> selected_addon, final int count, final int local_quantity) {

        CartItem item = new CartItem();
        int flag = 0;

        item.setId(productModel.getId());
        item.setProduct_name(productModel.getItem_name());
        item.setProduct_image(productModel.getPrimary_image());
        item.setSelected_addon(selected_addon);
        // quantity on the row is the unit count used for variants without add-ons; the add-on
        // paths pass 0 as local_quantity.
        item.setQuantity(local_quantity);
        // For a product with variants, the name comes from productModel.getSelected_varient() and
        // replaces the variant_name argument, while the prices come from selected_varient. Prices
        // are stored with two decimals and a dot whatever the device locale, so "199.5" becomes
        // "199.50".
        if (productModel.getVariant_data() != null) {
            item.setVariant_uid(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_uid());
            item.setVariant_name(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_name());
            variant_name = productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_name();
            item.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(productModel.getVariant_data().get(selected_varient).getVariant_mrp())));
            item.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(productModel.getVariant_data().get(selected_varient).getVariant_sp())));
        } else {
            item.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(productModel.getItem_mrp())));
            item.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(productModel.getItem_sp())));

        }
        item.setQuantity(local_quantity);
        item.setAddon_quantity(quantity);
        // These overwrite the variant values set above. The uid is always the argument, and the
        // calls from addToCart pass "". The name is the argument or, for a product with variants,
        // the model's name taken above.
        item.setVariant_uid(variant_uid);
        item.setVariant_name(variant_name);


        // First pass: validates the selections. A required group with nothing picked shows a toast
        // and ends the method before anything is written. On success, mulit maps add-on ids to
        // item-id arrays. It is built on top of whatever extraJsonArray already holds, since that
        // object is cleared only after this call.
        String mulit = null;

        if (addon_data != null) {

            ArrayList<String> addons_id = new ArrayList<>();
            ArrayList<ArrayList<String>> seletedAddons = productModel.getSelected_addon();

            for (int pos = 0; pos < addon_data.size(); pos++) {
                addons_id.add(addon_data.get(pos).getAddon_uid());
            }
            mulit = checkValidationOnSelectedItems(seletedAddons, addons_id, addon_data, false);
            if (mulit == null) {
                return;
            }
        }
        item.setMulti_option(mulit);
        item.setOffer_status(productModel.getOffer_status());
        item.setOffer_percentage(productModel.getOffer_percentage());


        //for room only
        extraJsonArray = new JSONObject();

        // multiOption is the readable form kept in the row's addon_data and used to find an
        // existing row: one JSON object per group with its id, name and the picked items' names
        // and prices.
        String multiOption = null;
        //for room only
        if (addon_data != null) {
            ArrayList<String> addons_id = new ArrayList<>();
            ArrayList<ArrayList<String>> seletedAddons = productModel.getSelected_addon();

            for (int pos = 0; pos < addon_data.size(); pos++) {
                addons_id.add(addon_data.get(pos).getAddon_uid());
            }
            multiOption = checkValidationOnSelectedItemsForLocalDataBase(seletedAddons, addons_id, addon_data);
            if (multiOption == null) {
                return;
            }
        }


        // multiOption2 is the flat list of picked item names from every group, in ArrayList text
        // form such as "[Cheese, Olives]".
        String multiOption2 = null;
        //for room only
        if (addon_data != null) {
            ArrayList<String> addons_id = new ArrayList<>();
            ArrayList<ArrayList<String>> seletedAddons = productModel.getSelected_addon();

            for (int pos = 0; pos < addon_data.size(); pos++) {
                addons_id.add(addon_data.get(pos).getAddon_uid());
            }
            multiOption2 = checkValidationOnSelectedItemsForLocalDataBase1(seletedAddons, addon_data);
            if (multiOption == null) {
                return;
            }
        }
        item.setMulti_option2(multiOption2);
        AppLog.getInstance().printLog(mContext, multiOption2);


        // Rows are matched on the sorted characters of the add-on JSON, so two strings holding the
        // same characters in any order count as the same selection. For example, "ab" and "ba"
        // both become "ab".
        String tempStringForGettingUniqueValueAddon = null;
        char tempArray1[] = null;
        String tempStringForGettingUniqueValue = null;
        char tempArray2[] = null;

        if (addon_data != null) {
            tempArray1 = multiOption.toCharArray();
            Arrays.sort(tempArray1);
            tempStringForGettingUniqueValueAddon = new String(tempArray1);
        }

        // addon_data stays null for rows without add-ons, and the matching below relies on that
        // null.
        item.setAddon_data(multiOption);

        // Scans the cart for a row with this product id whose variant name also matches, ignoring
        // case, when variant_name is not empty. Both rows must have no add-on data, or equal
        // sorted add-on strings. The first such row is deleted and its addon_count kept for the
        // new row. variant_name must not be null here.
        int addonCount = 1;
        for (int j = 0; j < db.userDao().getAll().size(); j++) {

            if (db.userDao().getAll().get(j).getAddon_data() != null) {
                tempArray2 = db.userDao().getAll().get(j).getAddon_data().toCharArray();
                Arrays.sort(tempArray2);
                tempStringForGettingUniqueValue = new String(tempArray2);
                AppLog.getInstance().printLog(mContext, tempStringForGettingUniqueValue);
            }


            if (productModel.getId().equalsIgnoreCase(db.userDao().getAll().get(j).getId())) {
                if (!variant_name.equalsIgnoreCase("")) {
                    if (variant_name.equalsIgnoreCase(db.userDao().getAll().get(j).getVariant_name())) {
                        if ((multiOption == null) && (db.userDao().getAll().get(j).getAddon_data() == null)) {
                            addonCount = db.userDao().getAll().get(j).getAddon_count();
                            db.userDao().delete(db.userDao().getAll().get(j));
                            flag = 1;
                            break;
                        } else if ((multiOption != null) && (db.userDao().getAll().get(j).getAddon_data() != null)) {
                            if (tempStringForGettingUniqueValueAddon.equals(tempStringForGettingUniqueValue)) {
                                addonCount = db.userDao().getAll().get(j).getAddon_count();
                                db.userDao().delete(db.userDao().getAll().get(j));
                                flag = 1;
                                break;
                            }
                        }
                    }
                } else if (variant_name.equalsIgnoreCase("")) {

                    if ((multiOption == null) && (db.userDao().getAll().get(j).getAddon_data() == null)) {
                        addonCount = db.userDao().getAll().get(j).getAddon_count();
                        db.userDao().delete(db.userDao().getAll().get(j));
                        flag = 1;
                        break;
                    } else if ((multiOption != null) && (db.userDao().getAll().get(j).getAddon_data() != null)) {
                        if (tempStringForGettingUniqueValueAddon.equals(tempStringForGettingUniqueValue)) {
                            addonCount = db.userDao().getAll().get(j).getAddon_count();
                            db.userDao().delete(db.userDao().getAll().get(j));
                            flag = 1;
                            break;
                        }
                    }
                }
            }
        }

        if (flag != 0) {
            // Example: an existing line with addon_count 2 and a picked quantity of 1 is replaced
            // by one with count 3. A new line starts at the picked quantity.
            addonCount += this.quantity;
            item.setAddon_count(addonCount);
            AppLog.getInstance().printToast(mContext, getResources().getString(R.string.item_update_to_cart));

        } else {
            // Both branches use the field this.quantity, the picked amount, not the quantity
            // parameter that went into addon_quantity.
            addonCount = this.quantity;
            item.setAddon_count(addonCount);
            AppLog.getInstance().printToast(mContext, getResources().getString(R.string.item_added_to_cart));
        }

        // Third form, mulit1: the add-on id map plus qty set to the final addonCount, variant_uid
        // from selected_varient (or "" without variants), and food_item_id. It is built in the
        // object cleared above, so with addonCount 3 it carries "qty":3.
        String mulit1 = null;
        //for room only
        if (addon_data != null) {
            ArrayList<String> addons_id = new ArrayList<>();
            ArrayList<ArrayList<String>> seletedAddons = productModel.getSelected_addon();

            for (int pos = 0; pos < addon_data.size(); pos++) {
                addons_id.add(addon_data.get(pos).getAddon_uid());
            }
            mulit1 = checkValidationOnSelectedItems1(seletedAddons, addons_id, addon_data, addonCount, true);
            if (mulit1 == null) {
                return;
            }
        }
        item.setMulti_option1(mulit1);
        // The matching row, if any, was deleted above, so this insert replaces it rather than
        // adding a second line. Then the sheet closes and the refresh callback runs, or the
        // quantity callback when there is no refresh callback.
        db.userDao().insertAll(item);
        Config.stopServices();
        Config.getCartList(mContext, true, true);
        getDialog().dismiss();
        if (commonRefreshListener != null) {
            commonRefreshListener.onRefresh();
        } else {
            onAdonQuantityUpdate.onQuantityUpdate();
        }
    }

    /**
     * Sends one add-to-cart request for a logged-in user. On a 200 or 202 reply, it mirrors the
     * line into Room through addToLocalCart with the same arguments but an empty variant uid.
     * fromDialog goes to the request as text; count and local_quantity are only forwarded to
     * addToLocalCart.
     */
    private void addToCart(final String variant_uid, List<HomeResponsePojo.AddOnData> addon_data, int quantity, String variant_name, int count, int fromDialog, int local_quantity) {
        // Cleared first so the id map built next starts empty.
        extraJsonArray = new JSONObject();

        // mulit1 is the add-on id map sent to the server. When every group is optional and none is
        // picked, the map is "{}" and is sent as an empty string. A null from failed validation
        // also becomes "", but the next validation then returns before any request is made.
        String mulit1 = null;
        if (addon_data != null) {
            ArrayList<String> addons_id = new ArrayList<>();
            ArrayList<ArrayList<String>> seletedAddons = productModel.getSelected_addon();

            for (int pos = 0; pos < addon_data.size(); pos++) {
                addons_id.add(addon_data.get(pos).getAddon_uid());
            }
            mulit1 = checkValidationOnSelectedItems(seletedAddons, addons_id, addon_data, false);
            ArrayList<ArrayList<String>> stringid = new ArrayList<>();

            if (mulit1 == null || mulit1.equalsIgnoreCase("{}")) {
                mulit1 = "";
            }
        }

        //for room only
        String multiOption = null;
        // Validates again and builds the readable add-on text, which here is used only to match
        // Room rows.
        if (addon_data != null) {
            ArrayList<String> addons_id = new ArrayList<>();
            ArrayList<ArrayList<String>> seletedAddons = productModel.getSelected_addon();

            for (int pos = 0; pos < addon_data.size(); pos++) {
                addons_id.add(addon_data.get(pos).getAddon_uid());
            }
            multiOption = checkValidationOnSelectedItemsForLocalDataBase(seletedAddons, addons_id, addon_data);
            if (multiOption == null) {
                return;
            }
        }


        String tempStringForGettingUniqueValueAddon = null;
        char tempArray1[] = null;
        String tempStringForGettingUniqueValue = null;
        char tempArray2[] = null;

        // Uses the same sorted-character comparison as addToLocalCart, so a row counts as the same
        // line in both methods.
        if (addon_data != null) {
            tempArray1 = multiOption.toCharArray();
            Arrays.sort(tempArray1);
            tempStringForGettingUniqueValueAddon = new String(tempArray1);
        }

        int addonCount = 1;
        CartItem removed = null;
        // This only reads addonCount and is not used for the request. The row is deleted only in
        // the branch for a variant with no add-ons, and put back if the request fails.
        for (int j = 0; j < db.userDao().getAll().size(); j++) {

            if (db.userDao().getAll().get(j).getAddon_data() != null) {
                tempArray2 = db.userDao().getAll().get(j).getAddon_data().toCharArray();
                Arrays.sort(tempArray2);
                tempStringForGettingUniqueValue = new String(tempArray2);
                AppLog.getInstance().printLog(mContext, tempStringForGettingUniqueValue);
            }


            if (productModel.getId().equalsIgnoreCase(db.userDao().getAll().get(j).getId())) {
                if (!variant_name.equalsIgnoreCase("")) {
                    if (variant_name.equalsIgnoreCase(db.userDao().getAll().get(j).getVariant_name())) {
                        if ((multiOption == null) && (db.userDao().getAll().get(j).getAddon_data() == null)) {
                            addonCount = db.userDao().getAll().get(j).getAddon_count();
                            removed = db.userDao().getAll().get(j);
                            db.userDao().delete(removed);
                            break;

                        } else if ((multiOption != null) && (db.userDao().getAll().get(j).getAddon_data() != null)) {
                            if (tempStringForGettingUniqueValueAddon.equals(tempStringForGettingUniqueValue)) {
                                addonCount = db.userDao().getAll().get(j).getAddon_count();
                                break;
                            }
                        }
                    }
                } else if (variant_name.equalsIgnoreCase("")) {

                    if ((multiOption == null) && (db.userDao().getAll().get(j).getAddon_data() == null)) {
                        addonCount = db.userDao().getAll().get(j).getAddon_count();
                        break;
                    } else if ((multiOption != null) && (db.userDao().getAll().get(j).getAddon_data() != null)) {
                        if (tempStringForGettingUniqueValueAddon.equals(tempStringForGettingUniqueValue)) {
                            addonCount = db.userDao().getAll().get(j).getAddon_count();
                            break;
                        }
                    }
                }
            }
        }


        final CartItem removedRow = removed;
        // mContext is cast to Activity for the progress dialog, so the fragment must still be
        // attached to its activity when the request is made.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) mContext, "Loading...");
        Api api = new Api();
        mConstant.getClass();
        mConstant.getClass();
        // The client is built with the user token stored under user_table in preferences.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        // The server gets the quantity picked in this sheet; each call adds that many units.
        Call<CartListResponse> call = apiInterface.addToCart(productModel.getId(), "" + this.quantity, variant_uid, mulit1, "" + fromDialog);
        call.enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                pDialog.dismiss();
                getDialog().dismiss();
                mConstant.getClass();
                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(mContext, true, false);
                    addToLocalCart("", variant_name, addon_data, quantity, productModel.getSelected_addon(), count, local_quantity);
                    if (commonRefreshListener != null) {
                        commonRefreshListener.onRefresh();
                    } else {
                        onAdonQuantityUpdate.onQuantityUpdate();
                    }

                } else {
                    mConstant.getClass();
                    if (response.code() == 202) {
                        addToLocalCart("", variant_name, addon_data, quantity, productModel.getSelected_addon(), count, local_quantity);
                        if (commonRefreshListener != null) {
                            commonRefreshListener.onRefresh();
                        } else {
                            onAdonQuantityUpdate.onQuantityUpdate();
                        }
                    } else {
                        mConstant.getClass();
                        if (response.code() == 401) {
                            mPref.clearUserPref("user_table");
                            mPref.clearUserPref("booking_table");
                            mPref.clearUserPref("search_table");
                            mPref.clearUserPref("session_table");
                            Config.moveTo(getActivity(), Login.class);
                            getActivity().finishAffinity();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                pDialog.dismiss();
                if (removedRow != null) {
                    db.userDao().insertAll(removedRow);
                }
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.internet_connection_error));
            }
        });

    }


    /**
     * Returns null, after a toast naming the first required group with no pick; otherwise returns
     * the text of extraJsonArray with one key per included group. A group is included when it has
     * picks or its required_status is not 0. Its value is an array of addon_item_id values, found
     * by parsing each pick as a position in the group's item list. Example: group "g1" with picks
     * ["0","2"] adds "g1":[id of item 0, id of item 2].
     */
    private String checkValidationOnSelectedItems(ArrayList<ArrayList<String>> stringArrayList, ArrayList<String> addons_id, List<HomeResponsePojo.AddOnData> newModelList, boolean fromDialog) {

        boolean isRequired = true;
        for (int k = 0; k < stringArrayList.size(); k++) {
            if ((stringArrayList.get(k).size() == 0) && (newModelList.get(k).getRequired_status() == 1)) {
                AppLog.getInstance().printToast(mContext, "Please select atleast 1 option from " + newModelList.get(k).getAddon_cat_name());
                isRequired = false;
                break;
            }
        }
        if (!isRequired) {
            return null;
        }

        // stringArrayList drives the loop, so newModelList and addons_id need at least as many
        // entries as there are selection lists.
        for (int i = 0; i < stringArrayList.size(); i++) {
            if ((stringArrayList.get(i).size() != 0) || (newModelList.get(i).getRequired_status() != 0)) {
                JSONArray jsonArray = new JSONArray();
                try {
                    for (int s = 0; s < stringArrayList.get(i).size(); s++) {
                        jsonArray.put(newModelList.get(i).getAddon_item_list().get(Integer.parseInt(stringArrayList.get(i).get(s))).getAddon_item_id());

                    }
                    // With fromDialog true, the object also gets qty from the picked amount, the
                    // selected variant uid (or "") and the product id, rewritten for each included
                    // group. Both calls in this class pass false.
                    if (fromDialog) {
                        extraJsonArray.put("qty", quantity);
                        extraJsonArray.put("variant_uid", productModel.getVariant_data() == null ? ""
                                : productModel.getVariant_data().get(selected_varient).getVariant_uid()
                        );
                        extraJsonArray.put("food_item_id", productModel.getId());
                    }

                    extraJsonArray.put(addons_id.get(i), jsonArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        return extraJsonArray.toString();
    }


    /**
     * Same validation and id map as checkValidationOnSelectedItems, except that qty comes from the
     * quantity argument. Its one call in this class passes the final addonCount as that argument
     * and passes fromDialog true.
     */
    private String checkValidationOnSelectedItems1(ArrayList<ArrayList<String>> stringArrayList, ArrayList<String> addons_id, List<HomeResponsePojo.AddOnData> newModelList, int quantity, boolean fromDialog) {
        boolean isRequired = true;
        for (int k = 0; k < stringArrayList.size(); k++) {
            if ((stringArrayList.get(k).size() == 0) && (newModelList.get(k).getRequired_status() == 1)) {
                AppLog.getInstance().printToast(mContext, "Please select atleast 1 option from " + newModelList.get(k).getAddon_cat_name());
                isRequired = false;
                break;
            }
        }
        if (!isRequired) {
            return null;
        }

        for (int i = 0; i < stringArrayList.size(); i++) {
            if ((stringArrayList.get(i).size() != 0) || (newModelList.get(i).getRequired_status() != 0)) {
                List<CartItem> all = getCachedCartList();
                int cart_quantity = 0;
                for (int k = 0; k < all.size(); k++) {
                    if (all.get(k).getId().equalsIgnoreCase(productModel.getId())) {
                        cart_quantity = all.get(k).getAddon_count();
                    }
                }

                JSONArray jsonArray = new JSONArray();
                try {
                    for (int s = 0; s < stringArrayList.get(i).size(); s++) {
                        jsonArray.put(newModelList.get(i).getAddon_item_list().get(Integer.parseInt(stringArrayList.get(i).get(s))).getAddon_item_id());
                    }
                    if (fromDialog) {
                        extraJsonArray.put("qty", quantity);
                        extraJsonArray.put("variant_uid", productModel.getVariant_data() == null ? ""
                                : productModel.getVariant_data().get(selected_varient).getVariant_uid()
                        );
                        extraJsonArray.put("food_item_id", productModel.getId());
                    }
                    extraJsonArray.put(addons_id.get(i), jsonArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        return extraJsonArray.toString();
    }


    /**
     * Builds the readable form stored as addon_data: a JSON array with one object per included
     * group, shaped like [{"addon_id":…, "addon_name":…, "addon_item_price":[{"item_name":…,
     * "item_price":…}]}]. Picks are parsed as positions in the group's item list, in list order.
     * It uses its own arrays and leaves extraJsonArray alone, so calling it between the other
     * builders does not change their output.
     */
    private String checkValidationOnSelectedItemsForLocalDataBase(ArrayList<ArrayList<String>> stringArrayList, ArrayList<String> addons_id, List<HomeResponsePojo.AddOnData> newModelList) {
        JSONArray jsonArray1 = new JSONArray();

        List<LocalCartAddonModel> list = new ArrayList<>();
        boolean isRequired = true;
        for (int k = 0; k < stringArrayList.size(); k++) {
            if ((stringArrayList.get(k).size() == 0) && (newModelList.get(k).getRequired_status() == 1)) {
                AppLog.getInstance().printToast(mContext, "Please select atleast 1 option from " + newModelList.get(k).getAddon_cat_name());
                isRequired = false;
                break;
            }
        }

        if (!isRequired) {
            return null;
        }

        for (int i = 0; i < stringArrayList.size(); i++) {
            if ((stringArrayList.get(i).size() != 0) || (newModelList.get(i).getRequired_status() != 0)) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();

                LocalCartAddonModel localCartAddonModel = new LocalCartAddonModel();
                try {
                    for (int s = 0; s < stringArrayList.get(i).size(); s++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("item_name", newModelList.get(i).getAddon_item_list().get(Integer.parseInt(stringArrayList.get(i).get(s))).getAddonitem_name());
                        jsonObject1.put("item_price", newModelList.get(i).getAddon_item_list().get(Integer.parseInt(stringArrayList.get(i).get(s))).getAddonitem_price());
                        jsonArray.put(jsonObject1);
                    }

                    jsonObject.put("addon_id", addons_id.get(i));
                    jsonObject.put("addon_name", newModelList.get(i).getAddon_cat_name());
                    jsonObject.put("addon_item_price", jsonArray);
                    jsonArray1.put(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray1.toString();
    }

    /**
     * Applies the same required-group check. It returns the names of all picked items across the
     * included groups, in group and list order, as ArrayList text like "[Cheese, Olives]".
     */
    private String checkValidationOnSelectedItemsForLocalDataBase1(ArrayList<ArrayList<String>> stringArrayList, List<HomeResponsePojo.AddOnData> newModelList) {
        ArrayList<String> stringArrayList1 = new ArrayList<>();
        JSONArray jsonArray1 = new JSONArray();
        List<LocalCartAddonModel> list = new ArrayList<>();
        boolean isRequired = true;
        for (int k = 0; k < stringArrayList.size(); k++) {
            if ((stringArrayList.get(k).size() == 0) && (newModelList.get(k).getRequired_status() == 1)) {
                AppLog.getInstance().printToast(mContext, "Please select atleast 1 option from " + newModelList.get(k).getAddon_cat_name());
                isRequired = false;
                break;
            }
        }

        if (!isRequired) {
            return null;
        }

        for (int i = 0; i < stringArrayList.size(); i++) {
            if ((stringArrayList.get(i).size() != 0) || (newModelList.get(i).getRequired_status() != 0)) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();

                LocalCartAddonModel localCartAddonModel = new LocalCartAddonModel();
                try {
                    for (int s = 0; s < stringArrayList.get(i).size(); s++) {
                        stringArrayList1.add(newModelList.get(i).getAddon_item_list().get(Integer.parseInt(stringArrayList.get(i).get(s))).getAddonitem_name());
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("item_name", newModelList.get(i).getAddon_item_list().get(Integer.parseInt(stringArrayList.get(i).get(s))).getAddonitem_name());
                        jsonArray.put(jsonObject1);
                    }
                    jsonObject.put("addon_item_price", jsonArray);
                    jsonArray1.put(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringArrayList1.toString();
    }

    /**
     * Only refreshes the quantity label from the quantity field; the price labels are set by
     * showTheViewItems and the variant listener.
     */
    public void setPrice() {
        productQuantity.setText("" + quantity);
    }

    /**
     * Returns the discount amount, not the reduced price, and callers subtract it themselves.
     * Example: 180 at 10 percent gives 180 * 10 / 100 = 18.0, leaving 162.0.
     */
    private Double generateOfferPrice(int offerPercentage, Double prodPrice) {
        Double offerPrice = (prodPrice * offerPercentage) / 100;
        return offerPrice;
    }

    /**
     * Gives the window a two-layer background: a GradientDrawable with no colour set, and a white
     * rectangle. The white layer's top inset equals the display height in pixels from getMetrics,
     * so it starts at the bottom edge of that reported area. setLayerInsetTop needs API 23, which
     * matches the RequiresApi annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setWhiteNavigationBar(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = new Drawable[2];
            layers[0] = dimDrawable;
            layers[1] = navigationBarDrawable;

            LayerDrawable windowBackground = new LayerDrawable(layers);
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }
}
