/*
 * Binds a list of products to RecyclerView rows and runs each row's cart controls.
 * onBindViewHolder fills the image, food-type tint, name and prices, then works out the shown
 * quantity from the Room cart rows (read through getCachedCartList) and, for a logged-in user,
 * from the cart fields sent with each product. Add, plus and minus clicks branch on whether the
 * product has variants and whether the product or its selected variant carries add-ons: plain
 * items change quantity directly, while add-on items open a bottom sheet or a dialog. Logged-out
 * changes go straight to the local cart through addToLocalCart or deleteItemFromLocalCart;
 * logged-in changes call the server through addToCart or deleteItem and copy successful results
 * into the local cart. Each path ends with notifyDataSetChanged and the optional
 * commonRefreshListener, so rows rebind from the updated cart.
 */
package in.fennolix.android.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.callback.OnAdonQuantityUpdate;
import in.fennolix.android.callback.OnAlertPopupClickListener;
import in.fennolix.android.callback.OnMinusPopupUpdate;
import in.fennolix.android.callback.OnPopUpQuantityChange;
import in.fennolix.android.callback.OnVarientSelectListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.BottomSheetFragment;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.CartListResponse;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.addon.AdOnMinusResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;
import in.fennolix.android.views.QuantityMinusDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most adapter state is held in per-instance fields shared by every row: productModel, list1,
 * multi_option, addon_options, popupQuantity and apiInterface are overwritten by binds, clicks and
 * network calls, so each holds whatever the latest of those wrote rather than a value tied to one
 * row.
 */
public class HomeProductsAdapter extends RecyclerView.Adapter<HomeProductsViewHolder> {

    /**
     * context is used for the Room lookup in the constructor, for the add-on adapters and
     * QuantityMinusDialog, and is cast to MainActivity in showMultiplePopup, while activity drives
     * inflation, dialogs, toasts and fragment transactions.
     */
    Context context;
    FragmentActivity activity;
    /**
     * The list passed in is held by reference rather than copied, and getItemCount reports its
     * size.
     */
    List<HomeResponsePojo.ProductData> productList;
    HomeResponsePojo.ProductData productModel;
    /**
     * Room database fetched once in the constructor; addToLocalCart and deleteItemFromLocalCart
     * write through it, whereas getCachedCartList looks the instance up again on every call.
     */
    private AppDatabase db;
    private int quantity = 1;
    /**
     * Mode codes for addToCart's addToCart argument: the add-to-cart click passes ADD_ITEM and
     * every logged-in plus or minus update passes UPDATE_ITEM.
     */
    private int ADD_ITEM = 1;
    private int UPDATE_ITEM = 2;
    /**
     * Last quantity reported by the add-on minus popup in showAdonMinusDialog; it starts at 0 and
     * is written only there.
     */
    int popupQuantity = 0;
    /**
     * Optional listener from the constructor; every call site checks it for null before onRefresh,
     * and it fires after each local or server cart change alongside notifyDataSetChanged.
     */
    CommonRefreshListener commonRefreshListener;

    /**
     * Multi-option value and add-on data string taken from the cached add-on rows during a minus
     * click; the last newly seen row wins, and the values are passed to addToLocalCart, addToCart
     * or deleteItem in that same click.
     */
    String multi_option;
    String addon_options;

    int selectedvarient;

    protected GlobalConstant mConstant;
    protected UserPreferences mPref = new UserPreferences();
    /**
     * Rebuilt before each network call from a new Api client carrying the stored user token, so a
     * token change is picked up on the next request.
     */
    protected ApiInterface2 apiInterface;

    /**
     * Selected add-on lists copied from the cached row that matched the add-on variant case during
     * the latest bind.
     */
    ArrayList<ArrayList<String>> list1;

    /**
     * Preferences are initialised with the activity here, before onBindViewHolder and the click
     * handlers query isUserLoggedin and the stored token.
     */
    public HomeProductsAdapter(FragmentActivity activity, List<HomeResponsePojo.ProductData> productList,
                               boolean isNewProductsAdded,
                               CommonRefreshListener commonRefreshListener, Context context) {
        this.activity = activity;
        mPref.preferencesInitialize(activity);
        this.productList = productList;
        this.context = context;
        this.commonRefreshListener = commonRefreshListener;
        mConstant = new GlobalConstant();
        db = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());
    }

    @Override
    public HomeProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is not consulted: every row is inflated from the same layout and wrapped in a
        // new holder.
        View view = LayoutInflater.from(activity).inflate(R.layout.home_products_list_items, null);
        HomeProductsViewHolder homeProductsViewHolder = new HomeProductsViewHolder(activity, view);
        return homeProductsViewHolder;

    }

    /**
     * Returns the discount amount, not the reduced price: percentage 10 on a price of 200.0 gives
     * 20.0, which the caller subtracts from the selling price.
     */
    private Double generateOfferPrice(int percentage, Double price) {
        return (price * percentage) / 100;
    }

    /**
     * Discount as a share of the MRP: mrp 250.0 and selling price 200.0 give 20.0. Because the
     * math is done in doubles, an MRP of 0 yields NaN or an infinity instead of throwing.
     */
    private Double getPercentage(Double mrp, Double sellingPrice) {
        return ((mrp - sellingPrice) * 100) / mrp;
    }


    /**
     * Binding runs in a fixed order: image and food-type tint, then the local cart lookup, then
     * the counter or add button, then prices, then the click listeners, and finally the
     * struck-through MRP and discount label, which need the mrp, sellingPrice and percentage
     * computed earlier. Each listener captures position and reads productList.get(position) when
     * clicked.
     */
    @Override
    public void onBindViewHolder(HomeProductsViewHolder holder, final int position) {

        // productModel is an adapter field overwritten on every bind, so code outside this call
        // that reads it sees whichever row was bound last, not necessarily the clicked one. Click
        // handlers below go through productList.get(position) for that reason.
        productModel = productList.get(position);

        // resize takes the image view's layout params as pixel sizes. Any exception while building
        // the request, such as Picasso rejecting a negative size from MATCH_PARENT or
        // WRAP_CONTENT, is only logged, and the recycled view then keeps its previous drawable.
        try {
            Picasso.with(activity).load(productModel.getPrimary_image()).
                    placeholder(R.drawable.defaultimage).
                    resize(holder.image.getLayoutParams().width,
                            holder.image.getLayoutParams().height).into(holder.image);
        } catch (Exception e) {
            Log.d("exception", e.toString());
        }

        // food_type 1 tints the icon green, 2 tints it light red, and any other value, including
        // 0, tints it yellow.
        if (productModel.getFood_type() == 1) {
            holder.icon.setColorFilter(ContextCompat.getColor(activity, R.color.progress_green));
        } else if (productModel.getFood_type() == 2) {
            holder.icon.setColorFilter(ContextCompat.getColor(activity, R.color.light_red));
        } else {
            holder.icon.setColorFilter(ContextCompat.getColor(activity, R.color.progress_yellow));
        }
        holder.productName.setText(productModel.getItem_name());

        // Flags and quantities read from the local cart: productInCart marks a plain match that
        // uses quantity, and addonInCart marks an add-on match that uses addon_quantity. Both stay
        // 0 when nothing matches.
        int productInCart = 0;
        int addonInCart = 0;
        int productQty = 0;
        int addonQty = 0;

        // Reads every cart row once per bind. The plus and minus listeners below capture this same
        // list, so a click compares against the cart as it stood when the row was last bound, not
        // against a fresh query.
        List<CartItem> mCacheList = getCachedCartList();
        // Only rows with this product's id are considered, and a later matching row overwrites the
        // flags and quantity set by an earlier one, so the last match in query order decides what
        // the row shows.
        for (int i = 0; i < mCacheList.size(); i++) {

            if (mCacheList.get(i).getId().equalsIgnoreCase(productList.get(position).getId())) {
                // Plain variant case: the row's variant name equals the selected variant's name
                // (ignoring case) and that variant has add-on status 0, so the row's quantity is
                // the one to show.
                if (productModel.getVariant_data() != null && productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) &&
                        productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status() == 0) {
                    productInCart = 1;
                    addonInCart = 0;
                    productQty = mCacheList.get(i).getQuantity();
                } else if (productModel.getVariant_data() != null || productModel.getAddon_data() != null || (!mCacheList.get(i).getVariant_name().equalsIgnoreCase("") && !mCacheList.get(i).getVariant_name().isEmpty())) {
                    // Product-level add-ons: variant_add_status 0 together with add-on data
                    // switches the row to the add-on counter using the row's addon_quantity,
                    // without checking the variant name.
                    if (productModel.getVariant_add_status() == 0 && productModel.getAddon_data() != null) {
                        addonInCart = 1;
                        productInCart = 0;
                        addonQty = mCacheList.get(i).getAddon_quantity();
                    } else if (productList.get(position).getVariant_data() != null && productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status() == 1 && productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())) {
                        addonInCart = 1;
                        productInCart = 0;
                        addonQty = mCacheList.get(i).getAddon_quantity();
                        list1 = mCacheList.get(i).getSelected_addon();
                    }
                } else {
                    productInCart = 1;
                    addonInCart = 0;
                    productQty = mCacheList.get(i).getQuantity();
                }
            }
        }

        // Logged-out users have no server cart fields, so the row is driven only by the flags
        // computed from the local cart.
        if (!mPref.isUserLoggedin()) {
            if (productInCart != 0) {
                if (productQty != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + productQty);
                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }
            } else if (addonInCart != 0) {
                if (addonQty != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + addonQty);

                    // The add-on counter shows the sum of addon_count over all cached rows for
                    // this product and replaces the addon_quantity just set: rows with addon_count
                    // 2 and 1 show 3. When addon_data is null, addonInCart can only have come from
                    // the add-on variant case, so variant data is present for the check below.
                    int total = 0;

                    for (int i = 0; i < mCacheList.size(); i++) {

                        if (productModel.getId().equalsIgnoreCase(mCacheList.get(i).getId())) {
                            if (productModel.getAddon_data() != null) {
                                total = total + mCacheList.get(i).getAddon_count();
                            } else if (productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_addon_status() == 1 &&
                                    productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())) {
                                total = total + mCacheList.get(i).getAddon_count();
                            }
                        }
                    }
                    holder.productQuantity.setText("" + total);
                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }
            } else {
                holder.quantityLayout.setVisibility(View.GONE);
                holder.add_item.setVisibility(View.VISIBLE);
                if (productModel.getStock_status() == 1) {
                    holder.add_item.setImageResource(R.drawable.add_icon);
                } else {
                    holder.add_item.setImageResource(R.drawable.outofstock);
                }
            }
        } else {
            // Logged-in rows start from the cart fields sent with the product: for the selected
            // variant, cart status 1 shows its variant_cart_qty whether its add-on status is 0 or
            // 1.
            if (productModel.getVariant_data() != null) {
                if (productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status() == 0 &&
                        productList.get(position).getVariant_data().get(productModel.getSelected_varient()).getVariant_cart_status() == 1) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_cart_qty());
                } else if (productList.get(position).getVariant_data().get(productModel.getSelected_varient()).getVariant_addon_status() == 1 &&
                        productList.get(position).getVariant_data().get(productModel.getSelected_varient()).getVariant_cart_status() == 1) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + productList.get(position).getVariant_data().get(productModel.getSelected_varient()).getVariant_cart_qty());
                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                    if (productModel.getStock_status() == 1) {
                        holder.add_item.setImageResource(R.drawable.add_icon);
                    } else {
                        holder.add_item.setImageResource(R.drawable.outofstock);
                    }
                }
            } else if (productModel.getVariant_data() == null && productModel.getAddon_data() != null && productModel.getProduct_cart_status() == 1) {
                holder.quantityLayout.setVisibility(View.VISIBLE);
                holder.add_item.setVisibility(View.GONE);
                holder.productQuantity.setText("" + productModel.getProduct_cart_qty());
            } else if (productModel.getProduct_cart_status() == 1) {
                holder.quantityLayout.setVisibility(View.VISIBLE);
                holder.add_item.setVisibility(View.GONE);
                holder.productQuantity.setText("" + productModel.getProduct_cart_qty());
            } else {
                holder.quantityLayout.setVisibility(View.GONE);
                holder.add_item.setVisibility(View.VISIBLE);
                if (productModel.getStock_status() == 1) {
                    holder.add_item.setImageResource(R.drawable.add_icon);
                } else {
                    holder.add_item.setImageResource(R.drawable.outofstock);
                    holder.stock_msg.setText(productModel.getStock_message());
                }
            }
            // After the server fields are applied, a local cart match overrides the display.
            // addToCart and deleteItem copy each server result into the local cart, so a matching
            // row holds the last quantity this device wrote. A match with quantity 0 hides the
            // counter.
            if (productInCart != 0) {
                if (productQty != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + productQty);
                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }
            } else if (addonInCart != 0) {
                if (addonQty != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + addonQty);
                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }
            }
        }

        // Prices come from the selected variant when variants exist and from the item otherwise.
        // The strings go through Double.parseDouble, which throws NumberFormatException on
        // non-numeric text, and nothing here catches it.
        double sellingPrice = 0.0;

        double mrp = 0.0;

        if (productModel.getVariant_data() != null) {
            sellingPrice = Double.parseDouble(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_sp());
            mrp = Double.parseDouble(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_mrp());
            // The variant name is shown on quantity_panel, which opens the variant picker below;
            // products without variants hide the panel.
            holder.quantity_tv.setText(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_name());
            holder.quantity_panel.setVisibility(View.VISIBLE);
        } else {
            sellingPrice = Double.parseDouble(productModel.getItem_sp());
            mrp = Double.parseDouble(productModel.getItem_mrp());
            holder.quantity_panel.setVisibility(View.GONE);
        }

        // The percentage is taken before any offer is applied and is truncated toward zero: mrp
        // 250 and selling price 199 give 20.4, shown as 20.
        int percentage = getPercentage(mrp, sellingPrice).intValue();

        // offer_percentage must be an integer string here because Integer.parseInt is used. With
        // offer 10, a selling price of 200 becomes 180.
        if (productList.get(position).getOffer_status() == 1) {
            sellingPrice = sellingPrice - generateOfferPrice(Integer.parseInt(productModel.getOffer_percentage()), sellingPrice);
        }

        // An offer percentage above 100 would push the price below zero, so the price is clamped
        // to 0.
        if (sellingPrice < 0.0) {
            sellingPrice = 0.0;
        }

        // The price is prefixed with MainActivity.currency. The pattern keeps at most two decimals
        // and drops trailing zeros, so 180.0 prints as 180 and 179.5 as 179.5, using the default
        // locale's decimal separator.
        holder.actualPrice.setText(MainActivity.currency + new DecimalFormat("##.##").format(sellingPrice));

        // Variant Quantity Click
        holder.quantity_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists the product's variants through QuantitiesAdapter. Choosing one
                // dismisses the dialog and rebinds every row, so the price, variant name and cart
                // state are read again from the product's selected variant.
                final Dialog dialog = new Dialog(activity);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.setContentView(R.layout.quantity_popop_model);
                RecyclerView quantitiesList = dialog.findViewById(R.id.quantities);
                TextView item_name = dialog.findViewById(R.id.product_name);
                item_name.setText(productList.get(position).getItem_name());

                quantitiesList.setLayoutManager(new GridLayoutManager(activity, 1));
                quantitiesList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                QuantitiesAdapter quantitiesAdapter = new QuantitiesAdapter(activity, productList.get(position), new OnVarientSelectListener() {
                    @Override
                    public void onVarientSelect(int pos) {
                        dialog.dismiss();
                        notifyDataSetChanged();
                    }
                });
                quantitiesList.setAdapter(quantitiesAdapter);
                dialog.show();
            }
        });

        // Add to Cart
        holder.add_item.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {

                // Adding is allowed only when stock_status is 1; otherwise the product's stock
                // message is shown as a toast.
                if (productList.get(position).getStock_status() == 1) {
                    // Four mutually exclusive cases based on variant and add-on data: plain
                    // products and variants without add-ons add quantity 1 directly, while add-on
                    // products and add-on variants open the bottom sheet to choose add-ons.
                    if (productList.get(position).getVariant_data() == null && productList.get(position).getAddon_data() == null) {
                        //addToCart : 1 => ADD_ITEM
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart(productList.get(position), 1, 0, null, null);
                        } else {
                            // Logged-in adds send an empty variant uid for products without
                            // variants. With an empty multioption, addToCart sends the quantity
                            // itself. Add and plus calls pass 2 as the last argument, while minus
                            // calls pass 1.
                            addToCart("", 1, null, ADD_ITEM, holder, productList.get(position).getId(), productList.get(position), 0, "", "",2);
                        }
                    } else if (productList.get(position).getVariant_data() != null && productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status() == 0) {
                        //addToCart : 1 => ADD_ITEM
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart(productList.get(position), 1, 0, null, null);
                        } else {
                            addToCart(productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_uid(), 1, null, ADD_ITEM, holder, productList.get(position).getId(), productList.get(position), 0, "", "",2);
                        }
                    } else if (productList.get(position).getVariant_data() == null && productList.get(position).getAddon_data() != null) {
                        // The refresh callback first notifies the outer listener and then rebinds
                        // all rows; no add-on quantity callback is given on this path.
                        showBottomSheetFragment(productList.get(position), new CommonRefreshListener() {
                            @Override
                            public void onRefresh() {
                                if (commonRefreshListener != null) {
                                    commonRefreshListener.onRefresh();
                                }
                                notifyDataSetChanged();
                            }
                        }, null);
                    } else if (productList.get(position).getVariant_data() != null && productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status() == 1) {
                        showBottomSheetFragment(productList.get(position), new CommonRefreshListener() {
                            @Override
                            public void onRefresh() {
                                if (commonRefreshListener != null) {
                                    commonRefreshListener.onRefresh();
                                }
                                notifyDataSetChanged();
                            }
                        }, null);
                    }
                } else {
                    AppLog.getInstance().printToast(activity, productList.get(position).getStock_message() + "");
                }
            }
        });

        // Quantity Increases
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // The current quantity comes from the bind-time cart snapshot: the row for the
                // selected variant name or, for a product without variants, a row whose variant
                // name is null or empty. A later match overwrites an earlier one.
                int qty = 0;
                final HomeResponsePojo.ProductData product = productList.get(position);
                boolean isAddedInCart = false;
                for (int i = 0; i < mCacheList.size(); i++) {
                    if (mCacheList.get(i).getId().equalsIgnoreCase(product.getId())) {
                        if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())) {
                            isAddedInCart = true;
                            qty = mCacheList.get(i).getQuantity();
                        } else if (product.getVariant_data() == null && (mCacheList.get(i).getVariant_name() == null || mCacheList.get(i).getVariant_name().isEmpty())) {
                            isAddedInCart = true;
                            qty = mCacheList.get(i).getQuantity();
                        }
                    }
                }

                // Without a local match, the quantity falls back to the cart counts sent with the
                // product, using the selected variant when variants exist.
                if (!isAddedInCart) {
                    if (product.getVariant_data() != null) {
                        qty = product.getVariant_data().get(product.getSelected_varient()).getVariant_cart_qty();
                    } else {
                        qty = product.getProduct_cart_qty();
                    }
                }

                if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 0) {
                    // item_limit is parsed as an int and caps the quantity: at qty 4 with a limit
                    // of 5 the new quantity 5 is sent, while at qty 5 only the maximum-quantity
                    // toast appears.
                    if (qty < Integer.parseInt(product.getItem_limit())) {
                        int mQuantity = qty + 1;
                        String variant_uid = product.getVariant_data().get(product.getSelected_varient()).getVariant_uid();
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart(productList.get(position), mQuantity, 0, null, null);
                        } else {
                            addToCart(variant_uid, mQuantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position), 0, "", "",2);
                        }
                    } else {
                        AppLog.getInstance().printToast(activity, "You have selected maximum quantity.");
                    }
                } else if (product.getAddon_data() != null && product.getVariant_data() == null) {
                    showBottomSheetFragment(productList.get(position), null, new OnAdonQuantityUpdate() {
                        @Override
                        public void onQuantityUpdate() {
                            if (commonRefreshListener != null) {
                                commonRefreshListener.onRefresh();
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 1) {
                    showBottomSheetFragment(productList.get(position), null, new OnAdonQuantityUpdate() {
                        @Override
                        public void onQuantityUpdate() {
                            if (commonRefreshListener != null) {
                                commonRefreshListener.onRefresh();
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    if (qty < Integer.parseInt(product.getItem_limit())) {
                        int mQuantity = qty + 1;
                        if (!mPref.isUserLoggedin()) {
                            addToLocalCart(productList.get(position), mQuantity, 0, null, null);
                        } else {

                            addToCart("", mQuantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position), 0, "", "",2);
                        }
                    } else {
                        AppLog.getInstance().printToast(activity, "You have selected maximum quantity.");
                    }
                }
            }
        });

        // Quantity Decreases
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity lookup mirrors the bind loop but reads addon_quantity for add-on
                // cases. For a product with neither variants nor add-ons, any cached row with the
                // product id matches, whatever its variant name.
                int qty = 0;

                final HomeResponsePojo.ProductData product = productList.get(position);
                boolean isAddedInCart = false;
                for (int i = 0; i < mCacheList.size(); i++) {

                    if (mCacheList.get(i).getId().equalsIgnoreCase(product.getId())) {
                        if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) &&
                                product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 0) {
                            isAddedInCart = true;
                            qty = mCacheList.get(i).getQuantity();
                        } else if (product.getVariant_data() == null && product.getAddon_data() == null) {
                            isAddedInCart = true;
                            qty = mCacheList.get(i).getQuantity();
                        } else if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 1) {
                            isAddedInCart = true;
                            qty = mCacheList.get(i).getAddon_quantity();
                        } else if (product.getVariant_data() == null && product.getAddon_data() != null) {
                            isAddedInCart = true;
                            qty = mCacheList.get(i).getAddon_quantity();
                        }
                    }
                }

                // No local match, so the quantity falls back to the cart counts sent with the
                // product.
                if (!isAddedInCart) {
                    if (product.getVariant_data() != null) {
                        qty = product.getVariant_data().get(product.getSelected_varient()).getVariant_cart_qty();
                    } else {
                        qty = product.getProduct_cart_qty();
                    }
                }
                // Plain variant: quantity 0 does nothing, 1 removes the item, and anything higher
                // sends or stores qty minus 1, so 3 becomes 2.
                if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 0) {
                    if (qty != 0) {
                        int mQuantity = qty - 1;
                        String variant_uid = product.getVariant_data().get(product.getSelected_varient()).getVariant_uid();
                        if (mQuantity == 0) {
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(productList.get(position));
                            } else {
                                // Logged-in removal targets the selected variant uid, and
                                // deleteItem writes a local row with quantity 0 on success.
                                deleteItem(productList.get(position).getId(), mQuantity, "", variant_uid, productList.get(position), holder, 0, "", "");
                            }
                        } else {
                            if (!mPref.isUserLoggedin()) {
                                addToLocalCart(productList.get(position), mQuantity, 0, null, null);
                            } else {
                                addToCart(variant_uid, mQuantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position), 0, "", "",1);
                            }
                        }
                    }
                } else if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 1) {

                    // mFinallist collects the addon_data strings of the cached rows for this
                    // product and selected variant, one entry per row including repeats. Null
                    // entries are stripped after each new value, so its size counts the rows whose
                    // add-on data is not null.
                    ArrayList<String> mFinallist = new ArrayList<>();

                    List<CartItem> addonlist = new ArrayList<>();
                    for (int i = 0; i < mCacheList.size(); i++) {
                        if (mCacheList.get(i).getId().equalsIgnoreCase(product.getId()) &&
                                product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())) {
                            addonlist.add(mCacheList.get(i));
                        }
                    }
                    for (int i = 0; i < addonlist.size(); i++) {
                        if (mFinallist.contains(addonlist.get(i).getAddon_data())) {
                            mFinallist.add(addonlist.get(i).getAddon_data());
                            for (int j = 0; j < mFinallist.size(); j++) {
                                for (int k = j + 1; k < mFinallist.size(); k++) {
                                }
                            }
                        } else {
                            mFinallist.add(addonlist.get(i).getAddon_data());
                            // multi_option and addon_options keep the values of the last row whose
                            // addon_data was not already in the list.
                            multi_option = addonlist.get(i).getMulti_option();
                            addon_options = addonlist.get(i).getAddon_data();
                            mFinallist.removeAll(Collections.singleton(null));
                        }
                        AppLog.getInstance().printLog(activity, mFinallist.size() + "");
                    }

                    // Logged-out add-on variants: at quantity 1 every matching local row is
                    // deleted. Above 1, the quantity drops by one in the local cart only when at
                    // most one non-null add-on row exists; otherwise the user is sent toward the
                    // cart.
                    if (!mPref.isUserLoggedin()) {
                        if (qty == 1) {
                            int mQuantity = qty - 1;
                            String variant_uid = product.getVariant_data().get(product.getSelected_varient()).getVariant_uid();
                            String variant_name = product.getVariant_data().get(product.getSelected_varient()).getVariant_name();
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(productList.get(position));
                            } else {
                                deleteItem(productList.get(position).getId(), mQuantity, variant_name, variant_uid, productList.get(position), holder, 0, multi_option, addon_options);
                            }
                        } else if (qty > 1) {
                            // Example: two cached rows for the selected variant with different
                            // add-on data give a size of 2, so the popup is shown and no quantity
                            // changes.
                            if (mFinallist.size() == 1 || mFinallist.size() == 0) {
                                int mQuantity = qty - 1;
                                if (!mPref.isUserLoggedin()) {
                                    // Quantity and add-on quantity are both set to qty minus 1,
                                    // together with the add-on values of the row picked above.
                                    addToLocalCart(productList.get(position), mQuantity, mQuantity, multi_option, addon_options);
                                } else {
                                    addToCart("", mQuantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position), mQuantity, multi_option, addon_options,1);
                                }
                            } else {
                                showMultiplePopup();
                            }
                        }
                    } else {
                        // Logged-in users choose which add-on entry to reduce from the server list
                        // shown by showAdonMinusDialog, which receives the selected variant name.
                        if (qty > 0) {
                            showAdonMinusDialog(productList.get(position).getId(), product.getVariant_data().get(product.getSelected_varient()).getVariant_name(), productList.get(position));
                        }
                    }
                } else if (product.getVariant_data() == null && product.getAddon_data() != null) {
                    // The same collection for add-on products without variants, but across every
                    // cached row with the product id and without removing nulls, so the size is
                    // the number of matching rows.
                    ArrayList<String> mFinallist = new ArrayList<>();
                    List<CartItem> addonlist = new ArrayList<>();
                    for (int i = 0; i < mCacheList.size(); i++) {
                        if (mCacheList.get(i).getId().equalsIgnoreCase(product.getId())) {
                            addonlist.add(mCacheList.get(i));
                        }
                    }
                    for (int i = 0; i < addonlist.size(); i++) {
                        if (mFinallist.contains(addonlist.get(i).getAddon_data())) {
                            mFinallist.add(addonlist.get(i).getAddon_data());
                            for (int j = 0; j < mFinallist.size(); j++) {
                                for (int k = j + 1; k < mFinallist.size(); k++) {
                                }
                            }
                        } else {
                            mFinallist.add(addonlist.get(i).getAddon_data());
                            multi_option = addonlist.get(i).getMulti_option();
                            addon_options = addonlist.get(i).getAddon_data();
                        }
                        AppLog.getInstance().printLog(activity, mFinallist.size() + "");
                    }
                    // Logged-in users get the add-on minus dialog with an empty variant name.
                    if (mPref.isUserLoggedin()) {
                        if (qty > 0) {
                            showAdonMinusDialog(productList.get(position).getId(), "", productList.get(position));
                        }
                    } else {
                        if (qty == 1) {
                            int mQuantity = qty - 1;
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(productList.get(position));
                            } else {
                                deleteItem(productList.get(position).getId(), mQuantity, "", "", productList.get(position), holder, 0, multi_option, addon_options);
                            }
                        } else if (qty > 1) {
                            // Exactly one matching row is required here; unlike the variant
                            // branch, a size of 0 also leads to the popup.
                            if (mFinallist.size() == 1) {
                                int mQuantity = qty - 1;
                                if (!mPref.isUserLoggedin()) {
                                    addToLocalCart(productList.get(position), mQuantity, mQuantity, multi_option, addon_options);
                                } else {
                                    addToCart("", mQuantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position), mQuantity, multi_option, addon_options,1);
                                }
                            } else {
                                showMultiplePopup();
                            }
                        }
                    }
                } else {
                    // Plain product: the same decrement as a plain variant, with an empty variant
                    // uid. At quantity 0, the same maximum-quantity toast text as the plus limit
                    // is shown.
                    if (qty != 0) {
                        int mQuantity = qty - 1;
                        if (mQuantity == 0) {
                            if (!mPref.isUserLoggedin()) {
                                deleteItemFromLocalCart(productList.get(position));
                            } else {
                                deleteItem(productList.get(position).getId(), mQuantity, "", "", productList.get(position), holder, 0, "", "");
                            }
                        } else {
                            if (!mPref.isUserLoggedin()) {
                                addToLocalCart(productList.get(position), mQuantity, 0, null, null);
                            } else {
                                addToCart("", mQuantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position), 0, "", "",1);
                            }
                        }
                    } else {
                        AppLog.getInstance().printToast(activity, "You have selected maximum quantity.");
                    }
                }
            }
        });


        // Open Product Details
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail screen opens only while Home's swipe refresh is idle. The product id
                // goes into the arguments under product_id, and the activity must be a
                // MainActivity for the cast.
                if (!Home.swipeRefreshLayout.isRefreshing()) {
                    ProductDetail productDetail = new ProductDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", productList.get(position).getId());
                    productDetail.setArguments(bundle);
                    ((MainActivity) activity).loadFragment(productDetail, true);
                }
            }
        });


        // sellingPrice already includes any offer, so an offer on an item whose MRP equals its
        // list price still shows the struck MRP: mrp 200, price 200 and offer 10 give a price of
        // 180 next to a struck 200.
        if (mrp == sellingPrice) {
            holder.price.setText("");
            holder.discountPercentage.setText("");
        } else {
            // The strike-through flag is OR'ed onto the paint and never cleared. Equal prices
            // blank the text instead, so a recycled row that keeps the flag shows nothing struck.
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
            String mrpIs = new DecimalFormat("##.##").format(mrp);
            holder.price.setText("" + mrpIs);
            // The label adds the truncated MRP discount and the offer percentage as integers: 20
            // and offer "10" show "30% off". The offer percentage is added only when
            // offer_status is 1.
            holder.discountPercentage.setText(percentage + (productModel.getOffer_status() == 1 ? ((int) Double.parseDouble(productModel.getOffer_percentage())) : 0) + "% off");
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up the Room instance through MySingleton on every call and returns all cart rows, so
     * the query runs on whichever thread calls it; onBindViewHolder and deleteItemFromLocalCart
     * use it.
     */
    private List<CartItem> getCachedCartList() {
        AppDatabase db1 = MySingleton.getInstance().getRoomInstance(activity, new GlobalConstant());
        return db1.userDao().getAll();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)

    public void showBottomSheetFragment(HomeResponsePojo.ProductData product, CommonRefreshListener commonRefreshListener, OnAdonQuantityUpdate onAdonQuantityUpdate) {
        // The parameter commonRefreshListener shadows the adapter field, and callers pass exactly
        // one of the two callbacks with null for the other. The sheet is shown through the
        // activity's framework fragment manager with the tag dialog.
        BottomSheetFragment bottomSheetFragment = BottomSheetFragment.getInstance(product, commonRefreshListener,onAdonQuantityUpdate);
        bottomSheetFragment.show(activity.getFragmentManager(), "dialog");
    }

    // add to CART
    public void addToCart(String variant_uid, int quantity, List<HomeResponsePojo.AddOnData> addonList, final int addToCart, final HomeProductsViewHolder holder, final String product_id, final HomeResponsePojo.ProductData productData, int minusQuantity, String multioption, String addon_data, final int minustextqty) {
        // With an empty multioption the amount sent is quantity itself; with a non-empty one,
        // minusQuantity is sent instead. Example: a plain plus from 2 sends 3, while an add-on
        // decrement from 3 with an option set sends the caller's minusQuantity of 2.
        if (multioption.equalsIgnoreCase("")) {
            minusQuantity = quantity;
        }

        // addToCart ADD_ITEM swaps the add button for a spinner; UPDATE_ITEM swaps the
        // quantity text instead. The same mode restores the views on response.
        if (addToCart == ADD_ITEM) {
            holder.add_item.setVisibility(View.GONE);
            holder.add_progressbar.setVisibility(View.VISIBLE);
        } else if (addToCart == UPDATE_ITEM) {
            holder.productQuantity.setVisibility(View.GONE);
            holder.update_progressbar.setVisibility(View.VISIBLE);
        }

        Api api = new Api();
        // A new client is built for each request using the token stored under user_table and
        // user_token.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        // minusQuantity may have been reassigned above, so an effectively final copy is captured
        // for the callbacks. That copy is both sent to the server and written as quantity and
        // add-on quantity into the local cart.
        final int finalminuspopupQuantity = minusQuantity;
        // The multioption parameter is sent as the multi-option value for this call.
        Call<CartListResponse> callApi = apiInterface.addToCart(product_id, minusQuantity + "", variant_uid, multioption, "" + minustextqty);
        callApi.enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {

                // The spinner is removed for every response code before any other handling, so
                // codes other than 200 and 202 end with the views restored and no message.
                if (addToCart == ADD_ITEM) {
                    holder.add_item.setVisibility(View.VISIBLE);
                    holder.add_progressbar.setVisibility(View.GONE);
                } else if (addToCart == UPDATE_ITEM) {
                    holder.productQuantity.setVisibility(View.VISIBLE);
                    holder.update_progressbar.setVisibility(View.GONE);
                }

                // On 200 the cart list is refreshed through Config before the result is mirrored
                // locally; on 202 only the local mirror and the rebind happen.
                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(activity, true, false);
                    addToLocalCart(productData, finalminuspopupQuantity, finalminuspopupQuantity, multioption, addon_data);
                    notifyDataSetChanged();
                    if (commonRefreshListener != null) {
                        commonRefreshListener.onRefresh();
                    }
                } else if (response.code() == 202) {
                    addToLocalCart(productData, finalminuspopupQuantity, finalminuspopupQuantity, multioption, addon_data);
                    notifyDataSetChanged();
                    if (commonRefreshListener != null) {
                        commonRefreshListener.onRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                if (addToCart == ADD_ITEM) {
                    holder.add_item.setVisibility(View.VISIBLE);
                    holder.add_progressbar.setVisibility(View.GONE);
                } else if (addToCart == UPDATE_ITEM) {
                    holder.productQuantity.setVisibility(View.VISIBLE);
                    holder.update_progressbar.setVisibility(View.GONE);
                }
                Log.e("error", t.toString());
                AppLog.getInstance().
                        printToast(activity,
                                activity.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /* Add to Local Cart */
    private void addToLocalCart(HomeResponsePojo.ProductData productModels, int mQuantity, int mMinusQuantity, String multiOption, String addon_data) {
        // Builds a new CartItem from the product and its selected variant, removes the existing
        // rows it replaces, then inserts it, so each call leaves one row for that product and
        // variant name. Quantity and add-on quantity come straight from the arguments.
        CartItem info = new CartItem();
        info.setId(productModels.getId());
        info.setProduct_name(productModels.getItem_name());
        info.setProduct_image(productModels.getPrimary_image());
        info.setQuantity(mQuantity);
        info.setAddon_quantity(mMinusQuantity);
        String variant_name = "";

        // Variant products store the selected variant's uid and name. Products without variants
        // store an empty name, which the empty-name checks in onBindViewHolder and the plus
        // handler match.
        if (productModels.getVariant_data() != null) {
            info.setVariant_uid(productModels.getVariant_data().get(productModels.getSelected_varient()).getVariant_uid());
            info.setVariant_name(productModels.getVariant_data().get(productModels.getSelected_varient()).getVariant_name());
            variant_name = productModels.getVariant_data().get(productModels.getSelected_varient()).getVariant_name();
            // Prices are stored as two-decimal strings formatted with Locale.US, so 199.5 is
            // stored as 199.50 with a dot whatever the device locale. The offer is not applied to
            // these values.
            info.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(productModels.getVariant_data().get(productModels.getSelected_varient()).getVariant_mrp())));
            info.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(productModels.getVariant_data().get(productModels.getSelected_varient()).getVariant_sp())));
        } else {
            info.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(productModels.getItem_mrp())));
            info.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(productModels.getItem_sp())));
            info.setVariant_name("");
        }

        // addon_data and multiOption are stored as given, including the null passed by the plain
        // paths.
        info.setAddon_data(addon_data);
        info.setMulti_option(multiOption);
        info.setOffer_status(productModels.getOffer_status());
        info.setOffer_percentage(productModels.getOffer_percentage() + "");
        boolean productExist = false;
        // productQty defaults to 1 but is replaced by the addon_count of the last deleted row
        // whenever a match is found.
        int productQty = 1;
        // getAll() is re-queried on every step while rows are being deleted, so after a delete the
        // index steps back to check the row that shifted into place.
        for (int i = 0; i < db.userDao().getAll().size(); i++) {

            if (productModels.getId().equalsIgnoreCase(db.userDao().getAll().get(i).getId())) {
                // With a variant name, only rows of that name are replaced; without one, every row
                // with the product id is replaced, whatever its variant name.
                if (!variant_name.equalsIgnoreCase("")) {
                    if (variant_name.equalsIgnoreCase(db.userDao().getAll().get(i).getVariant_name())) {
                        productExist = true;
                        productQty = db.userDao().getAll().get(i).getAddon_count();
                        db.userDao().delete(db.userDao().getAll().get(i));
                        i--;
                    }
                } else if (variant_name.equalsIgnoreCase("")) {
                    productExist = true;
                    productQty = db.userDao().getAll().get(i).getAddon_count();
                    db.userDao().delete(db.userDao().getAll().get(i));
                    i--;
                }
            }
        }

        // An existing row's count carries over reduced by one, so replacing a row with addon_count
        // 3 stores 2, while a first insert stores 1.
        if (productExist) {
            productQty = productQty - 1;
            info.setAddon_count(productQty);
        } else {
            info.setAddon_count(1);
        }

        // After the insert, Config's services are stopped and the cart list is refreshed with a
        // third argument of true, where the server paths pass false. Then every row is rebound and
        // the outer listener is notified.
        db.userDao().insertAll(info);
        Config.stopServices();
        Config.getCartList(activity, true, true);
        notifyDataSetChanged();
        if (commonRefreshListener != null) {
            commonRefreshListener.onRefresh();
        }
    }

    public void showDialog(String message, String productId) {

        // The dialog's quantity callback is empty, so changes made in the dialog do not rebind
        // this adapter. It is shown on the support fragment manager with the tag dialog.
        QuantityMinusDialog.getInstance(context, message, productId, new OnPopUpQuantityChange() {
            @Override
            public void onQuantityUpdate() {

            }
        }).show(activity.getSupportFragmentManager(), "dialog");
    }

    /**
     * Builds the add-on minus dialog, shows it at once with a spinner, and fills it when
     * getMinusPopup returns for the product. Each reduction picked in AdOnListingAdapter is
     * recorded in popupQuantity and written to the local cart as quantity 0 with that add-on
     * quantity.
     */
    private void showAdonMinusDialog(String product_id, String variant_name, HomeResponsePojo.ProductData productData) {
        ImageView close;
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity, R.style.DialogSlideAnim);
        builderSingle.setCancelable(false);
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = li.inflate(R.layout.addon_item_list, null);
        builderSingle.setView(dialogView);
        close = dialogView.findViewById(R.id.close);
        ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        final RecyclerView adonItemRv = dialogView.findViewById(R.id.adon_item_list_rv);
        final AlertDialog alertDialog = builderSingle.create();

        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        progressBar.setVisibility(View.VISIBLE);

        Call<AdOnMinusResponse> callApi = apiInterface.getMinusPopup(product_id);
        callApi.enqueue(new Callback<AdOnMinusResponse>() {
            @Override
            public void onResponse(Call<AdOnMinusResponse> call, final Response<AdOnMinusResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Only a 200 response reveals the list; other codes just hide the spinner. The
                // body is read without a null check on this path.
                if (response.code() == 200) {
                    adonItemRv.setVisibility(View.VISIBLE);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
                    adonItemRv.setLayoutManager(gridLayoutManager);
                    // variant_name is passed through unchanged and is empty for add-on products
                    // without variants.
                    AdOnListingAdapter adapter = new AdOnListingAdapter(context, response.body().getData(), variant_name, new OnMinusPopupUpdate() {
                        @Override
                        public void onQuantityUpdate(int popupQty) {
                            popupQuantity = popupQty;

                            // The row is written with quantity 0 and add-on quantity popupQty.
                            // Because addToLocalCart replaces the product's matching rows, only
                            // this row remains for the selected variant name.
                            addToLocalCart(productData, 0, popupQty, null, null);
                        }
                    }, alertDialog, adonItemRv);
                    adonItemRv.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<AdOnMinusResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().
                        printToast(activity,
                                activity.getResources().getString(R.string.internet_connection_error));
            }
        });
        alertDialog.show();
        // The builder made the dialog non-cancelable, but setCancelable(true) after show lets the
        // back button dismiss it; the close icon also dismisses it.
        alertDialog.setCancelable(true);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows AddOnAdapter over the given product and selections in the same layout. The dialog
     * keeps the builder's non-cancelable setting, so only the close icon dismisses it.
     */
    public void showAddonDialog(HomeResponsePojo.ProductData data, ArrayList<String> selectedData, String multioption, List<CartItem> addonselected, String addon_options) {
        ImageView close;
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity, R.style.DialogSlideAnim);
        builderSingle.setCancelable(false);
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = li.inflate(R.layout.addon_item_list, null);
        builderSingle.setView(dialogView);

        close = dialogView.findViewById(R.id.close);
        final RecyclerView adonItemRv = dialogView.findViewById(R.id.adon_item_list_rv);
        adonItemRv.setLayoutManager(new GridLayoutManager(activity, 1));
        AddOnAdapter addOnAdapter = new AddOnAdapter(context, data, selectedData, multioption, addonselected, addon_options);
        adonItemRv.setAdapter(addOnAdapter);

        final AlertDialog alertDialog = builderSingle.create();
        alertDialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    public void showMultiplePopup() {
        // OK opens MyCartList through a cast of context to MainActivity; cancel does nothing.
        Dialogs.showAltertPopup1(activity, "", "You have added different variations of this item. Please visit the cart to" +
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
     * Removes the product's selected variant from the server cart, toggling the quantity spinner
     * as an UPDATE_ITEM call does. On 200 it refreshes the cart list, shows the server message and
     * writes a local row with the given quantity, which callers pass as 0, so onBindViewHolder
     * finds productQty 0 and shows the add button. Other codes only restore the views.
     */
    private void deleteItem(final String product_id, final int quantity, final String serviceName, String variant_uid, final HomeResponsePojo.ProductData productData, final HomeProductsViewHolder holder, final int minusQuantity, final String multioption, String addon_data) {

        holder.productQuantity.setVisibility(View.GONE);
        holder.update_progressbar.setVisibility(View.VISIBLE);

        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        // Only product_id and variant_uid are sent; the variant uid is empty for products without
        // variants.
        final Call<CartListResponse> callApi = apiInterface.removeFromCart(product_id, variant_uid);
        callApi.enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {

                holder.productQuantity.setVisibility(View.VISIBLE);
                holder.update_progressbar.setVisibility(View.GONE);

                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(activity, true, false);
                    AppLog.getInstance().printToast(activity, response.body().getMessage());
                    addToLocalCart(productData, quantity, 0, multioption, null);
                    notifyDataSetChanged();
                    if (commonRefreshListener != null) {
                        commonRefreshListener.onRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                holder.productQuantity.setVisibility(View.VISIBLE);
                holder.update_progressbar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().
                        printToast(activity,
                                activity.getResources().getString(R.string.internet_connection_error));

            }
        });
    }

    /**
     * Deletes every cached row for this product that matches the selected variant, or all rows for
     * add-on items without variants.
     */
    private void deleteItemFromLocalCart(HomeResponsePojo.ProductData product) {
        // Works over a single snapshot of the rows, so deleting while iterating does not shift the
        // indices being read, unlike the live re-query in addToLocalCart.
        List<CartItem> mCacheList = getCachedCartList();
        for (int i = 0; i < mCacheList.size(); i++) {

            if (mCacheList.get(i).getId().equalsIgnoreCase(product.getId())) {
                if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) &&
                        product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 0) {
                    db.userDao().delete(mCacheList.get(i));
                } else if (product.getVariant_data() == null && (mCacheList.get(i).getVariant_name().equalsIgnoreCase("") || mCacheList.get(i).getVariant_name().isEmpty()) && product.getAddon_data() == null) {
                    db.userDao().delete(mCacheList.get(i));
                } else if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() == 1) {
                    db.userDao().delete(mCacheList.get(i));
                } else if (product.getVariant_data() == null && product.getAddon_data() != null) {
                    db.userDao().delete(mCacheList.get(i));
                }
            }
        }
        // Same tail as addToLocalCart: stop Config's services, refresh the cart list with true and
        // true, rebind every row and notify the outer listener.
        Config.stopServices();
        Config.getCartList(activity, true, true);
        notifyDataSetChanged();
        if (commonRefreshListener != null) {
            commonRefreshListener.onRefresh();
        }
    }
}
