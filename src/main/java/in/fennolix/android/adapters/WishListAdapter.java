/*
 * Shows a list of wishlist products and, for each row, works out how many of that product are in
 * the cart, then wires the row's add, plus, minus, delete and detail taps. onBindViewHolder reads
 * the product from productList and a snapshot of the Room cart table, and the click handlers act
 * on that same snapshot. Guest users change only the local cart through addToLocalCart. Logged-in
 * users go through addToCart or deleteItem over Retrofit, and on success those mirror the change
 * with addToLocalCart, which rewrites the cached row and rebinds every row. The fields
 * productModel, multi_option, addon_options and list1 are shared, so whatever one bind or click
 * writes there is what a later one reads.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.callback.OnAdonQuantityUpdate;
import in.fennolix.android.callback.OnAlertPopupClickListener;
import in.fennolix.android.callback.OnMinusPopupUpdate;
import in.fennolix.android.callback.OnVarientSelectListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.BottomSheetFragment;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.AddToWishListModel;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works directly on the caller's product list: a wishlist removal deletes from that same list
 * object, so the owner sees the change.
 */
public class WishListAdapter  extends RecyclerView.Adapter<HomeProductsViewHolder> {
    /**
     * The Activity serves as the Context for inflating views and building dialogs, as the fragment
     * manager for bottom sheets, as the MainActivity for fragment navigation, and for
     * finishAffinity on logout.
     */
    Activity context;
    List<HomeResponsePojo.ProductData> productList;
    UserPreferences mPref;
    GlobalConstant mConstant;
    ApiInterface2 apiInterface;
    /**
     * Allows only one wishlist removal at a time. It is set before the request goes out and
     * cleared in both onResponse and onFailure, so delete taps made in between are ignored.
     */
    boolean deletingItem = false;
    /**
     * ADD_ITEM and UPDATE_ITEM are the action codes given to addToCart. They decide which control
     * is swapped for a spinner during the request: the add button, or the quantity text.
     */
    private int ADD_ITEM = 1;
    private int UPDATE_ITEM = 2;
    /**
     * Called after each local or server cart change. It starts as null and is not assigned in this
     * class, so it fires only if outside code sets it.
     */
    CommonRefreshListener commonRefreshListener = null;
    LinearLayout emptyWishlistLayout;
    Context context1;
    /**
     * The Room database fetched once in the constructor. Cart reads and writes outside
     * getCachedCartList all go through its userDao.
     */
    private AppDatabase db;
    /**
     * Holds the product being bound only while onBindViewHolder runs. Click handlers re-read
     * productList.get(position), because by the time they fire this field may point at another
     * row.
     */
    HomeResponsePojo.ProductData productModel;
    /**
     * multi_option and addon_options are written when a minus tap matches an addon cart row, and
     * are then passed to the cart calls. Because they are fields, they keep their last value
     * across rows, and the variant add path passes whatever they last held.
     */
    String multi_option,addon_options;
    /**
     * Stores the selected addons of the last matching variant-with-addon cart row found during a
     * bind.
     */
    ArrayList<ArrayList<String>> list1;

    /**
     * Keeps the collaborators and opens the Room database through MySingleton. Local cart
     * operations require db to be non-null.
     */
    public WishListAdapter(Activity context, List<HomeResponsePojo.ProductData> productList, UserPreferences mPref, GlobalConstant mConstant, ApiInterface2 apiInterface, LinearLayout emptyWishlistLayout, Context context1){
        this.context         = context;
        this.productList     = productList;
        this.mPref           = mPref;
        this.mConstant       = mConstant;
        this.apiInterface    = apiInterface;
        this.emptyWishlistLayout = emptyWishlistLayout;
        this.context1 = context1;
        this.db = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());
    }

    @Override
    public HomeProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_width and layout_height from the XML
        // are not applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.wish_list_items, null);
        return new HomeProductsViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(final HomeProductsViewHolder holder, final int position) {

        // Fills the shared field so the long bind below can use a short name for this row's
        // product.
        productModel = productList.get(position);

        // An image load failure is only logged, so the rest of the row still binds.
        try {

            Picasso
                    .with(context)
                    .load(productModel.getPrimary_image())
                    .placeholder(R.drawable.defaultimage)
                    .into(holder.image);

        } catch(Exception e){
            Log.d("exception",e.toString());
        }

        holder.productName.setText(productModel.getItem_name());

        // Read once per bind and captured by the plus and minus handlers. Those handlers see the
        // cart as it stood at the last bind, and each notifyDataSetChanged rebind refreshes the
        // snapshot.
        final List<CartItem> mCacheList = getCachedCartList();

        // cartQuantity feeds plain and variant rows, and cartAddonQuantity feeds addon rows. Both
        // stay 0 when no cached row matches.
        int cartQuantity = 0,cartAddonQuantity=0;

        // Exactly one of these flags ends up true when a matching cache row is found.
        // product_with_varients selects the plain quantity display even for products without
        // variants, and product_match_status selects the addon display.
        boolean product_match_status = false;
        boolean product_with_varients = false;

        // Each cached row is matched by product id, ignoring case, and then checked against four
        // cases. A later matching row overwrites an earlier one. For example, a selected variant
        // "1kg" with addon status 0 and a cached row for "1kg" with quantity 3 gives cartQuantity
        // 3 with product_with_varients true.
        for(int i=0; i < mCacheList.size(); i++){
            if(mCacheList.get(i).getId().equalsIgnoreCase(productModel.getId())){
                // The first case is the selected variant with no addons whose name equals the
                // cached row's variant name.
                if (productModel.getVariant_data() != null && productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) && productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status()==0) {
                    cartQuantity = mCacheList.get(i).getQuantity();
                    product_with_varients = true;
                    product_match_status = false;

                }else if(productModel.getVariant_data() == null && productModel.getAddon_data() == null && (mCacheList.get(i).getVariant_name() == null || mCacheList.get(i).getVariant_name().isEmpty())){
                    cartQuantity = mCacheList.get(i).getQuantity();
                    product_with_varients = true;
                    product_match_status = false;

                }else if(productModel.getVariant_add_status() == 0 && productModel.getAddon_data() != null){
                    cartAddonQuantity = mCacheList.get(i).getAddon_quantity();
                    product_with_varients = false;
                    product_match_status = true;
                    continue;
                }
                 else if(productModel.getVariant_data() != null && productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status()==1 && productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())){
                    cartAddonQuantity = mCacheList.get(i).getAddon_quantity();
                    list1 = mCacheList.get(i).getSelected_addon();
                    product_with_varients = false;
                    product_match_status = true;
                    continue;
                }

            }
        }

        // Guest users have only the local cart, so the flags from the loop alone decide what the
        // row shows.
        if(!mPref.isUserLoggedin()) {
            if (product_with_varients) {
                if (cartQuantity != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + cartQuantity);

                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }

            }else if (product_match_status){
                if (cartAddonQuantity != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    int quantity = 0;
                    for (int i = 0; i < db.userDao().getAll().size(); i++) {
                        if (productModel.getId().equalsIgnoreCase(db.userDao().getAll().get(i).getId())) {
                            if (productModel.getAddon_data() != null){
                                 quantity += db.userDao().getAll().get(i).getAddon_count();
                            }else if (productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_addon_status()==1 && productModel.getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())){
                                quantity += db.userDao().getAll().get(i).getAddon_count();
                            }

                        }
                    }
                    holder.productQuantity.setText("" + quantity);

                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }

            }else{
                holder.quantityLayout.setVisibility(View.GONE);
                holder.add_item.setVisibility(View.VISIBLE);
                if(productModel.getStock_status() == 1){
                    holder.add_item.setImageResource(R.drawable.add_icon);
                }else{
                    holder.add_item.setImageResource(R.drawable.outofstock);
                }

            }

        }else{
            if(productModel.getVariant_data() != null){
                // A variant without addons that is in the cart shows the variant's server cart
                // quantity.
                if(productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status()==0 && productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_cart_status() == 1){
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText(""+productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_cart_qty());

                }else if(productList.get(position).getVariant_data().get(productModel.getSelected_varient()).getVariant_addon_status()==1 && productList.get(position).getVariant_data().get(productModel.getSelected_varient()).getVariant_cart_status() == 1){
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText(""+productList.get(position).getVariant_data().get(productModel.getSelected_varient()).getVariant_cart_qty());
                }else{
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                    if(productModel.getStock_status() == 1){
                        holder.add_item.setImageResource(R.drawable.add_icon);
                    }else{
                        holder.add_item.setImageResource(R.drawable.outofstock);
                    }
                }

            }else{
                // This branch and the next both show product_cart_qty whenever product_cart_status
                // is 1, with or without addon data.
                if(productModel.getVariant_data() == null && productModel.getAddon_data() != null && productModel.getProduct_cart_status() == 1){
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText(""+productModel.getProduct_cart_qty());
                }else if(productModel.getProduct_cart_status() == 1){
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText(""+productModel.getProduct_cart_qty());
                }else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                    if (productModel.getStock_status() == 1) {
                        holder.add_item.setImageResource(R.drawable.add_icon);
                    } else {
                        // Only the logged-in path fills stock_msg, and only for a product without
                        // variants that is out of stock.
                        holder.add_item.setImageResource(R.drawable.outofstock);
                        holder.stock_msg.setText(productModel.getStock_message());
                    }
                }
            }

            // A match in the local cache takes precedence over the server fields set above. This
            // works because successful logged-in cart calls also write through addToLocalCart. For
            // example, server quantity 2 with cached quantity 3 shows 3.
            if(product_with_varients) {
                if (cartQuantity != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + cartQuantity);

                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }

            }else if (product_match_status){
                if (cartAddonQuantity != 0) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.add_item.setVisibility(View.GONE);
                    holder.productQuantity.setText("" + cartAddonQuantity);

                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.add_item.setVisibility(View.VISIBLE);
                }
            }
        }


        // Prices come from the selected variant when variants exist, and otherwise from the item.
        // The strings are parsed as doubles, so text that is not numeric throws
        // NumberFormatException during the bind.
        double actual_mrp = 0.0;
        double actual_price = 0.0;
        if(productModel.getVariant_data() != null){
            actual_price = Double.parseDouble(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_sp());
            actual_mrp = Double.parseDouble(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_mrp());
            holder.quantity_tv.setText(productModel.getVariant_data().get(productModel.getSelected_varient()).getVariant_name());
            holder.quantity_panel.setVisibility(View.VISIBLE);
        }else{
            actual_price = Double.parseDouble(productModel.getItem_sp());
            actual_mrp = Double.parseDouble(productModel.getItem_mrp());
            holder.quantity_panel.setVisibility(View.GONE);
        }

        // The discount is computed from MRP against selling price before any offer applies, and
        // truncated to an int. For example, MRP 200 and price 150 give 25.0, shown as 25. An MRP
        // of 0 gives NaN or an infinity, which intValue turns into 0 or an int extreme.
        int discountPercentage = getPercentage(actual_mrp,actual_price).intValue();
        // The offer takes a percentage off the selling price: 10 percent of 150 is 15, leaving
        // 135. Here offer_percentage must be an integer string, because Integer.parseInt is used.
        if(productList.get(position).getOffer_status() == 1){
            Double price = generateOfferPrice(Integer.parseInt(productModel.getOffer_percentage()),actual_price);
            actual_price = actual_price - price;
        }

        // Keeps the price shown at no less than zero, even if the offer percentage is over 100.
        if(actual_price < 0){
            actual_price = 0.00;
        }

        // The double is appended as is, so 135 shows as 135.0 after the currency symbol, with no
        // two-decimal formatting.
        holder.actualPrice.setText(MainActivity.currency+actual_price);

        // Opens the variant chooser for this row. When QuantitiesAdapter reports a selection, the
        // dialog closes and every row rebinds, so prices and cart state are read again from
        // getSelected_varient.
        holder.quantity_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.setContentView(R.layout.quantity_popop_model);
                RecyclerView availableQuantityRecyclerView = dialog.findViewById(R.id.quantities);
                TextView productName = dialog.findViewById(R.id.product_name);
                productName.setText(productList.get(position).getItem_name());
                availableQuantityRecyclerView.setLayoutManager(new GridLayoutManager(context,1));
                availableQuantityRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                // The chooser receives the product object itself rather than a copy of its fields.
                availableQuantityRecyclerView.setAdapter(new QuantitiesAdapter(context, productList.get(position), new OnVarientSelectListener() {
                    @Override
                    public void onVarientSelect(int varient_position) {
                        dialog.dismiss();
                        notifyDataSetChanged();
                    }
                }));

                dialog.show();
            }
        });

        // position is captured when the row binds, so this handler acts on whichever product sits
        // at that index when it is tapped.
        holder.add_item.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {

                // Out-of-stock products only toast their stock message and never reach the cart.
                if(productList.get(position).getStock_status() == 1) {

                    // A plain product is added with quantity 1. Guests write the local cart.
                    // Logged-in users call addToCart with ADD_ITEM, an empty variant uid and flag
                    // 2, and the empty multi_option makes addToCart send item_qty.
                    if (productList.get(position).getVariant_data() == null && productList.get(position).getAddon_data() == null) {

                        if (!mPref.isUserLoggedin())
                            addToLocalCart(productList.get(position), 1, null,null,0);
                        else
                            addToCart("", 1, null, ADD_ITEM, holder, productList.get(position).getId(), productList.get(position),0,"","",2);

                        // Each direct add path returns at once. The addon paths below fall through
                        // to the end of the handler.
                        return;

                    }
                   else if (productList.get(position).getVariant_data() != null && productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status()==0) {

                        if (!mPref.isUserLoggedin())
                            addToLocalCart(productList.get(position), 1, multi_option,addon_options,0);
                        else
                            addToCart(productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_uid(), 1, null, ADD_ITEM, holder, productList.get(position).getId(), productList.get(position),0,"","",2);

                        return;
                    }
                   else if (productList.get(position).getVariant_data() == null && productList.get(position).getAddon_data() != null) {

                        showBottomSheetFragment(productList.get(position), new CommonRefreshListener() {
                            @Override
                            public void onRefresh() {
                                notifyDataSetChanged();
                            }
                        },null);

                    }
                    else if (productList.get(position).getVariant_data() != null && productList.get(position).getVariant_data().get(productList.get(position).getSelected_varient()).getVariant_addon_status()==1) {

                        showBottomSheetFragment(productList.get(position), new CommonRefreshListener() {
                            @Override
                            public void onRefresh() {
                                notifyDataSetChanged();
                            }
                        },null);

                    }

                }else{
                    AppLog.getInstance().printToast(context,""+productList.get(position).getStock_message());
                }
            }
        });

        // Plus finds the current quantity from the cache snapshot first and falls back to the
        // server cart fields. For example, with no cache match, a variant cart qty of 2 and an
        // item_limit of "5", the quantity becomes 3 and is sent.
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                HomeResponsePojo.ProductData product = productList.get(position);
                boolean isItemMatched = false;
                int quantity = 0;
                for(int i=0; i < mCacheList.size(); i++){
                    if(mCacheList.get(i).getId().equalsIgnoreCase(product.getId())){
                        // Unlike the bind loop, this match ignores the addon status. A variant
                        // match just needs an equal variant name.
                        if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())) {
                            quantity = mCacheList.get(i).getQuantity();
                            isItemMatched = true;
                        }
                        else if(product.getVariant_data() == null && (mCacheList.get(i).getVariant_name() == null || mCacheList.get(i).getVariant_name().isEmpty())){
                            quantity = mCacheList.get(i).getQuantity();
                            isItemMatched = true;
                        }
                    }
                }

                if(!isItemMatched){
                    if(product.getVariant_data() != null){
                        quantity = product.getVariant_data().get(product.getSelected_varient()).getVariant_cart_qty();
                    }else{
                        quantity = product.getProduct_cart_qty();
                    }
                }

                if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status()==0){

                    // item_limit is parsed as an int on each tap. Once the quantity reaches the
                    // limit, only a toast is shown.
                    if(quantity < Integer.parseInt(product.getItem_limit())){
                        quantity ++;
                        String variant_uid = product.getVariant_data().get(product.getSelected_varient()).getVariant_uid();
                        if(!mPref.isUserLoggedin())
                            addToLocalCart(productList.get(position), quantity, null,null,0);
                        else
                            addToCart(variant_uid, quantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position),0,"","",2);

                    }else{
                        AppLog.getInstance().printToast(context, "You have selected maximum quantity.");
                    }

                }else if(product.getAddon_data() != null && product.getVariant_data() == null){
                    showBottomSheetFragment(productList.get(position), null, new OnAdonQuantityUpdate() {
                        @Override
                        public void onQuantityUpdate() {
                            notifyDataSetChanged();
                        }
                    });
                }
                else if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status()==1){
                    showBottomSheetFragment(productList.get(position), null, new OnAdonQuantityUpdate() {
                        @Override
                        public void onQuantityUpdate() {
                            notifyDataSetChanged();
                        }
                    });

                }
                else{
                    if(quantity < Integer.parseInt(product.getItem_limit())){
                        quantity ++;
                        if(!mPref.isUserLoggedin())
                            addToLocalCart(productList.get(position), quantity, null,null,0);
                        else
                            addToCart("", quantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position),0,"","",2);

                    }else{
                        AppLog.getInstance().printToast(context, "You have selected maximum quantity.");
                    }
                }
            }
        });

        // Minus finds the current quantity the same way as plus, but addon cases read the cached
        // addon quantity instead of the quantity.
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeResponsePojo.ProductData product = productList.get(position);
                boolean isItemMatched = false;
                int quantity = 0;
                for(int i=0; i < mCacheList.size(); i++){
                    if(mCacheList.get(i).getId().equalsIgnoreCase(product.getId())){
                        if (product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status()==0) {
                            quantity = mCacheList.get(i).getQuantity();
                            isItemMatched = true;

                        }else if(product.getVariant_data() == null && product.getAddon_data() == null){
                            quantity = mCacheList.get(i).getQuantity();
                            isItemMatched = true;

                        }
                        else if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status()==1){
                            quantity = mCacheList.get(i).getAddon_quantity();
                            isItemMatched = true;
                        }
                        else if(product.getVariant_data() == null && product.getAddon_data() != null){
                            quantity = mCacheList.get(i).getAddon_quantity();
                            isItemMatched = true;
                        }
                    }
                }

                if(!isItemMatched){
                    if(product.getVariant_data() != null){
                        quantity = product.getVariant_data().get(product.getSelected_varient()).getVariant_cart_qty();
                    }else{
                        quantity = product.getProduct_cart_qty();
                    }
                }

                // A variant without addons goes down by one. At 0 the item is deleted, and
                // otherwise it is updated. Minus updates send flag 1, where add and plus send flag
                // 2.
                if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status()==0){

                    if(quantity != 0){
                        quantity--;
                        String variant_uid = product.getVariant_data().get(product.getSelected_varient()).getVariant_uid();
                        if(quantity == 0){
                            if(!mPref.isUserLoggedin())
                                deleteItemFromLocalCart(product);
                            else
                                deleteItem(product.getId(), quantity, "",variant_uid,product,0,holder,null,null);

                        }else{
                            if(!mPref.isUserLoggedin())
                                addToLocalCart(productList.get(position), quantity, multi_option,addon_options,0);
                            else
                                addToCart(variant_uid, quantity, null, UPDATE_ITEM, holder,productList.get(position).getId(), productList.get(position),0,"","",1);
                        }

                    }

                }else if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status()==1){
                    // For a variant with addons, the cache rows for this product and variant are
                    // collected, and adonlist is built from their addon strings. When an addon
                    // string is first seen, that row's multi_option and addon_options are copied
                    // into the shared fields, and null entries are dropped from adonlist.
                    List<String> adonlist = new ArrayList<>();
                    List<CartItem> cartItem = new ArrayList<>();

                    for(int i=0; i < mCacheList.size(); i++){
                        if(mCacheList.get(i).getId().equalsIgnoreCase(product.getId())){
                            if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name())){
                                cartItem.add(mCacheList.get(i));
                            }
                        }
                    }
                    for (int i=0;i<cartItem.size();i++){
                        if (adonlist.contains(cartItem.get(i).getAddon_data())){
                            adonlist.add(cartItem.get(i).getAddon_data());
                            for(int j = 0;j<adonlist.size();j++) {
                                for (int k=j+1;k<adonlist.size();k++){
                                    if (adonlist.get(j)==adonlist.get(k)){
                                    }
                                }
                            }
                        }else{
                            adonlist.add(cartItem.get(i).getAddon_data());
                            multi_option=cartItem.get(i).getMulti_option();
                            addon_options=cartItem.get(i).getAddon_data();
                            adonlist.removeAll(Collections.singleton(null));
                        }
                        AppLog.getInstance().printLog(context,adonlist.size()+"");
                    }

                    // Guest path: a quantity of 1 deletes the local rows. A larger quantity goes
                    // down by one only when adonlist holds at most one entry, and the new value is
                    // passed as both quantity and addon quantity. Otherwise a popup sends the user
                    // to the cart.
                    if (!mPref.isUserLoggedin()) {
                        if (quantity == 1) {
                            quantity--;
                            String variant_uid = product.getVariant_data().get(product.getSelected_varient()).getVariant_uid();
                            String variant_name = product.getVariant_data().get(product.getSelected_varient()).getVariant_name();
                            if (!mPref.isUserLoggedin())
                                deleteItemFromLocalCart(productList.get(position));
                            else
                                deleteItem(productList.get(position).getId(), quantity, variant_name, variant_uid, productList.get(position),0, holder,multi_option,addon_options);

                        } else if (quantity > 1) {
                            if (adonlist.size() == 1 || adonlist.size() == 0) {

                                quantity--;
                                if (!mPref.isUserLoggedin())
                                    addToLocalCart(productList.get(position), quantity,multi_option,addon_options,quantity);
                                else
                                    addToCart("", quantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position),quantity,multi_option,addon_options,1);
                            }
                            else {
                                showMultiplePopup();
                            }
                        }
                    }
                    else {

                        if (quantity > 0) {
                            showAdonMinusDialog(productList.get(position).getId(), product.getVariant_data().get(product.getSelected_varient()).getVariant_name(), productList.get(position));

                        }
                }
                }
                else if (product.getVariant_data() == null && product.getAddon_data() != null) {
                    List<String> adonlist = new ArrayList<>();
                    List<CartItem> cartItem = new ArrayList<>();
                    for(int i=0; i < mCacheList.size(); i++){
                        if(mCacheList.get(i).getId().equalsIgnoreCase(product.getId())){
                            cartItem.add(mCacheList.get(i));

                        }
                    }
                    for (int i=0;i<cartItem.size();i++){
                        if (adonlist.contains(cartItem.get(i).getAddon_data())){
                            adonlist.add(cartItem.get(i).getAddon_data());
                            for(int j = 0;j<adonlist.size();j++) {
                                for (int k=j+1;k<adonlist.size();k++){
                                    if (adonlist.get(j)==adonlist.get(k)){
                                    }
                                }
                            }
                        }else{
                            adonlist.add(cartItem.get(i).getAddon_data());
                            multi_option=cartItem.get(i).getMulti_option();
                            addon_options=cartItem.get(i).getAddon_data();
                        }
                        AppLog.getInstance().printLog(context,adonlist.size()+"");
                    }

                    if (mPref.isUserLoggedin()) {
                        if (quantity > 0) {
                            showAdonMinusDialog(productList.get(position).getId(),"",productList.get(position));
                        }
                    } else {
                        if (quantity == 1) {
                            quantity--;
                            if (!mPref.isUserLoggedin())
                                deleteItemFromLocalCart(productList.get(position));
                            else
                                deleteItem(productList.get(position).getId(), quantity, "", "", productList.get(position),0, holder,multi_option,addon_options);
                        } else if (quantity > 1) {
                            if (adonlist.size() == 1){
                                quantity--;
                                if (!mPref.isUserLoggedin())
                                addToLocalCart(productList.get(position), quantity,multi_option,addon_options,quantity);
                                else
                                addToCart("", quantity, null, UPDATE_ITEM, holder, productList.get(position).getId(), productList.get(position),quantity,multi_option,addon_options,1);

                            } else {
                                showMultiplePopup();
                            }
                        }
                    }
                }

                else{
                    if(quantity != 0){
                        quantity--;
                        if(quantity == 0) {
                            if(!mPref.isUserLoggedin())
                                deleteItemFromLocalCart(product);
                            else
                                deleteItem(product.getId(), quantity, "","",product,0,holder,null,null);
                        }else {
                            if(!mPref.isUserLoggedin())
                                addToLocalCart(productList.get(position), quantity, null,null,0);
                            else
                                addToCart("", quantity, null, UPDATE_ITEM, holder,productList.get(position).getId(), productList.get(position),0,"","",1);
                        }
                    }else{
                        AppLog.getInstance().printToast(context, "You have selected maximum quantity.");
                    }
                }
            }
        });

        // Removes the product from the wishlist. The tap is ignored while an earlier removal is
        // still waiting for its response.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deletingItem)
                    return;

                makeWishListUpdationReq(productList, position, holder);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static swipeRefreshLayout on Home and opens the product detail only
                // when no refresh is running. The product id is passed in the fragment arguments.
                if(!Home.swipeRefreshLayout.isRefreshing()) {
                    ProductDetail productDetail = new ProductDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", productList.get(position).getId());
                    productDetail.setArguments(bundle);
                    ((MainActivity)context).loadFragment(productDetail, true);
                }


            }
        });

        // This compares MRP with the price after the offer, so an offer shows the struck-through
        // MRP even when MRP and selling price are equal. The label adds two ints: a 25 percent
        // base discount plus a 10 percent offer shows "35% off".
        if(actual_mrp == actual_price){
            holder.price.setText("");
            holder.discountPercentage.setText("");
        }else {
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
            holder.price.setText("" + actual_mrp);
            holder.discountPercentage.setText(discountPercentage + (productModel.getOffer_status() == 1 ? (int) Double.parseDouble(productModel.getOffer_percentage()) : 0) + "% off");
        }
    }

    /**
     * Returns (actual - offer) * 100 / actual as a boxed Double. For example, 200 and 150 give
     * 25.0.
     */
    private Double getPercentage(Double actual,Double offer){
            Double diff = actual-offer;
            Double discount = (diff*100)/actual;
            return discount;
    }

    /**
     * Returns the amount taken off, not the final price. For example, 10 percent of 150.0 is 15.0,
     * and the caller subtracts it.
     */
    private Double generateOfferPrice(int percentage,Double price){
        return (price*percentage)/100;
    }
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Shows a non-cancellable dialog and, while it is open, fetches this product's cart addon
     * lines. The list appears only on HTTP 200. Any other code just hides the progress bar and
     * leaves the list hidden, and the close button is the only way to dismiss the dialog.
     */
    private void showAdonMinusDialog(String id, String name,HomeResponsePojo.ProductData productData) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogSlideAnim);
        builder.setCancelable(false);
        View dialogView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.addon_item_list, null);
        builder.setView(dialogView);

        ImageView close = dialogView.findViewById(R.id.close);
        final ProgressBar progressBar = dialogView.findViewById(R.id.progress_bar);
        final RecyclerView addonrecyclerView=dialogView.findViewById(R.id.adon_item_list_rv);

        final AlertDialog alertDialog = builder.create();

        Api api = new Api();
        // Replaces the shared apiInterface with a client built from the stored user token. This
        // class does the same before each request.
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);

        progressBar.setVisibility(View.VISIBLE);

        apiInterface.getMinusPopup(id).enqueue(new Callback<AdOnMinusResponse>() {
            @Override
            public void onResponse(Call<AdOnMinusResponse> call, Response<AdOnMinusResponse> response) {

                progressBar.setVisibility(View.GONE);

                if (response.code() == 200) {
                    addonrecyclerView.setVisibility(View.VISIBLE);

                    GridLayoutManager gridLayoutManager=new GridLayoutManager(context,1);
                    addonrecyclerView.setLayoutManager(gridLayoutManager);

                    // Each quantity reported by AdOnListingAdapter rewrites the local row with
                    // quantity 0 and that number as the addon quantity.
                    AdOnListingAdapter adOnListingAdapter = new AdOnListingAdapter(context, response.body().getData(), name, new OnMinusPopupUpdate() {

                        @Override
                        public void onQuantityUpdate(int minusquantity) {

                            addToLocalCart(productData, 0,null,null,minusquantity);

                        }
                    },alertDialog,addonrecyclerView);
                    addonrecyclerView.setAdapter(adOnListingAdapter);

                }


            }

            @Override
            public void onFailure(Call<AdOnMinusResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.internet_connection_error));
            }
        });

                // The dialog shows right away, with the progress bar visible, before the response
                // arrives.
                alertDialog.show();

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();

                }
            });

    }


    /**
     * Asks the server to update this product's wishlist state. HTTP 202 counts as removed. Both
     * callbacks restore the delete button and clear deletingItem before checking the code.
     */
    private void makeWishListUpdationReq(final List<HomeResponsePojo.ProductData> productList, final int position, final HomeProductsViewHolder holder){
        deletingItem = true;
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
        holder.progress_bar.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.INVISIBLE);
        apiInterface.updateWishlist(productList.get(position).getId()).enqueue(new Callback<AddToWishListModel>() {
            @Override
            public void onResponse(Call<AddToWishListModel> call, Response<AddToWishListModel> response) {
                deletingItem = false;
                holder.progress_bar.setVisibility(View.INVISIBLE);
                holder.delete.setVisibility(View.VISIBLE);

                if(response.code() == 202){
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    // Because position is an int, this uses List.remove(int) and removes by index
                    // from the caller's list. The empty-state layout appears once no products
                    // remain.
                    productList.remove(position);
                    notifyDataSetChanged();
                    if(productList.size() == 0){
                        emptyWishlistLayout.setVisibility(View.VISIBLE);
                    }

                }
                else if(response.code() == 401) {
                    //Unauthorised access. Logout current user and take him to login screen
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(context, Login.class);
                    context.finishAffinity();
                }
                else{
                    AppLog.getInstance().printToast(context, "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<AddToWishListModel> call, Throwable t) {
                deletingItem = false;
                holder.progress_bar.setVisibility(View.INVISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    /**
     * Shown when a product has several addon variations in the cart. OK opens the cart screen, and
     * cancel does nothing.
     */
    public void showMultiplePopup() {
        Dialogs.showAltertPopup1(context,
                "", "You have added different variations of this item. Please visit the cart to"+"remove them separately ",
                new OnAlertPopupClickListener() {

                    @Override
                    public void onOkButtonpressed() {
                        ((MainActivity)context).loadFragment(new MyCartList(), true);
                    }

                    @Override
                    public void onCancelButtonPressed() {
                    }
                });
    }

    /**
     * Deletes the cached rows for this product using the same four cases as the bind loop. A
     * product with no variants, whether or not it has addons, loses every row with its id. The
     * list is then rebound and the refresh listener called.
     */
    private void deleteItemFromLocalCart(HomeResponsePojo.ProductData product) {
        List<CartItem> mCacheList = getCachedCartList();
        for(int i=0; i < mCacheList.size(); i++){
            if(mCacheList.get(i).getId().equalsIgnoreCase(product.getId())){
                if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() ==0){
                    db.userDao().delete(mCacheList.get(i));
                }else if(product.getVariant_data() == null && product.getAddon_data() == null){
                    db.userDao().delete(mCacheList.get(i));
                }else if(product.getVariant_data() != null && product.getVariant_data().get(product.getSelected_varient()).getVariant_name().equalsIgnoreCase(mCacheList.get(i).getVariant_name()) && product.getVariant_data().get(product.getSelected_varient()).getVariant_addon_status() ==1){
                    db.userDao().delete(mCacheList.get(i));
                }
                else if(product.getVariant_data() == null && product.getAddon_data() != null){
                    db.userDao().delete(mCacheList.get(i));
                }
            }
        }

        if(commonRefreshListener != null){
            commonRefreshListener.onRefresh();
        }

        notifyDataSetChanged();
    }

    /**
     * Removes the product or variant from the server cart. The quantity text is swapped for a
     * spinner and restored in both callbacks. Only HTTP 200 has further effect: the cart is
     * reloaded through Config, and the local row is rewritten with quantity qty1. Callers pass 0,
     * so the next bind sees 0 and shows the add button again.
     */
    private void deleteItem(final String cart_id, final int qty1, final String var_name, String variant_uid, HomeResponsePojo.ProductData product, final int addon_qty, final HomeProductsViewHolder holder,final String multi_option,String addon_options) {
        holder.productQuantity.setVisibility(View.GONE);
        holder.update_progressbar.setVisibility(View.VISIBLE);
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
        apiInterface.removeFromCart(cart_id, variant_uid).enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                holder.productQuantity.setVisibility(View.VISIBLE);
                holder.update_progressbar.setVisibility(View.GONE);

                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(context, true, false);
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    addToLocalCart(product, qty1,multi_option,null,addon_qty);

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
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * Runs a synchronous Room query on the calling thread, which here is the UI thread during bind
     * and delete. A new GlobalConstant is passed to the singleton each time.
     */
    private List<CartItem> getCachedCartList(){
        GlobalConstant global = new GlobalConstant();
        AppDatabase db = MySingleton.getInstance().getRoomInstance(context, global);
        return db.userDao().getAll();
    }

    /**
     * Uses the platform getFragmentManager of the activity, not the support library's fragment
     * manager. The sheet receives either a refresh listener or a quantity callback, and the other
     * is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showBottomSheetFragment(HomeResponsePojo.ProductData productData, CommonRefreshListener commonRefreshListener, OnAdonQuantityUpdate onAdonQuantityUpdate) {
        BottomSheetFragment bottomSheetFragment = BottomSheetFragment.getInstance(productData, commonRefreshListener,onAdonQuantityUpdate);
        bottomSheetFragment.show(context.getFragmentManager(), "dialog");
    }

    /**
     * The quantity sent is item_qty when multi_option is empty and adonquantity otherwise. For
     * example, an empty option with item_qty 3 sends "3". multi_option must not be null because
     * equalsIgnoreCase is called on it. Only responses 200 and 202 change cart state. Other codes
     * and failures just restore the add button or the quantity text.
     */
    public void addToCart(String variant_uid,final int item_qty,List<HomeResponsePojo.AddOnData> selected_addon_list, final int action, final HomeProductsViewHolder holder, String item_id, final HomeResponsePojo.ProductData product, final int adonquantity, final String multi_option, String addon_options, int flag){
        int quantity = multi_option.equalsIgnoreCase("") ? item_qty : adonquantity;
        if(action == ADD_ITEM){
            holder.add_item.setVisibility(View.GONE);
            holder.add_progressbar.setVisibility(View.VISIBLE);
        }else if(action == UPDATE_ITEM){
            holder.productQuantity.setVisibility(View.GONE);
            holder.update_progressbar.setVisibility(View.VISIBLE);
        }

        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
        // The quantity and flag are sent as strings, and the addon argument is sent as null.
        apiInterface.addToCart(item_id, ""+quantity, variant_uid,null,""+flag).enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {

                if(action == ADD_ITEM){
                    holder.add_item.setVisibility(View.VISIBLE);
                    holder.add_progressbar.setVisibility(View.GONE);
                }else if(action == UPDATE_ITEM){
                    holder.productQuantity.setVisibility(View.VISIBLE);
                    holder.update_progressbar.setVisibility(View.GONE);
                }

                // On 200 the cart is reloaded through Config and the local row is mirrored using
                // the options that were passed in.
                if (response.code() == 200) {
                    Config.stopServices();
                    Config.getCartList(context, true, false);
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    addToLocalCart(product, item_qty,multi_option,addon_options,adonquantity);

                    notifyDataSetChanged();
                    if (commonRefreshListener != null) {
                        commonRefreshListener.onRefresh();
                    }


                } else if(response.code() == 202){
                    AppLog.getInstance().printToast(context, response.body().getMessage());
                    addToLocalCart(product,item_qty,null,WishListAdapter.this.addon_options,adonquantity);
                    notifyDataSetChanged();
                    if (commonRefreshListener != null) {
                        commonRefreshListener.onRefresh();
                    }
                }


            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                if(action == ADD_ITEM){
                    holder.add_item.setVisibility(View.VISIBLE);
                    holder.add_progressbar.setVisibility(View.GONE);
                }else if(action == UPDATE_ITEM){
                    holder.productQuantity.setVisibility(View.VISIBLE);
                    holder.update_progressbar.setVisibility(View.GONE);
                }
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * Builds a cart row from the product and its selected variant. Prices are formatted with two
     * decimals in Locale.US, so "150" is stored as "150.00" with a dot on any device locale. For a
     * product without variants, the variant name is stored as an empty string.
     */
    private void addToLocalCart(HomeResponsePojo.ProductData product, int qty, final String multi_option,String addon_options, int quantity1) {

        final CartItem item = new CartItem();
        item.setId(product.getId());
        item.setProduct_name(product.getItem_name());
        item.setProduct_image(product.getPrimary_image());
        item.setQuantity(qty);
        // Every row carries both counts: qty as the plain quantity and quantity1 as the addon
        // quantity.
        item.setAddon_quantity(quantity1);
        String variant_name ="";
        if(product.getVariant_data() != null){
            item.setVariant_uid(product.getVariant_data().get(product.getSelected_varient()).getVariant_uid());
            item.setVariant_name(product.getVariant_data().get(product.getSelected_varient()).getVariant_name());
            variant_name =product.getVariant_data().get(product.getSelected_varient()).getVariant_name();
            item.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(product.getVariant_data().get(product.getSelected_varient()).getVariant_mrp())));
            item.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(product.getVariant_data().get(product.getSelected_varient()).getVariant_sp())));
        }else{
            item.setFinal_mrp(String.format(Locale.US, "%.2f", Double.parseDouble(product.getItem_mrp())));
            item.setFinal_price(String.format(Locale.US, "%.2f", Double.parseDouble(product.getItem_sp())));
            item.setVariant_name("");
        }
        item.setMulti_option(multi_option);
        item.setAddon_data(addon_options);
        item.setOffer_status(product.getOffer_status());
        item.setOffer_percentage(""+product.getOffer_percentage());

        // Before the new row is inserted, any cached row for the same product id is removed. With
        // a variant, only rows whose variant name matches are dropped. Without one, every row for
        // that id is dropped. The list is fetched again on each pass and walked from the end, so
        // deleting a row does not shift the rows still to be checked.
        for (int i=db.userDao().getAll().size() - 1; i >= 0; i--) {
            if (product.getId().equalsIgnoreCase(db.userDao().getAll().get(i).getId())) {

                if (!variant_name.equalsIgnoreCase("")) {
                    if (variant_name.equalsIgnoreCase(db.userDao().getAll().get(i).getVariant_name()))
                        db.userDao().delete(db.userDao().getAll().get(i));
                }else if (variant_name.equalsIgnoreCase("")){
                    db.userDao().delete(db.userDao().getAll().get(i));
                }
            }
        }

        // After the deletion above, the row inserted here is the only cached row for this product
        // id, or for this product id and variant name.
        db.userDao().insertAll(item);


        // Runs after the insert so the cart reload through Config sees the new row. Every row is
        // then rebound.
        Config.stopServices();
        Config.getCartList(context, true, true);

        notifyDataSetChanged();
        if (commonRefreshListener != null) {
            commonRefreshListener.onRefresh();
        }
    }

    /**
     * Shows an addon list dialog built with the platform AlertDialog. Unlike showAdonMinusDialog,
     * it makes no request: AddOnAdapter is filled at once from the given product, addons, title,
     * cart rows and variant name. The dialog cannot be cancelled, so it closes only through the
     * close button.
     */
    public void showAddonDialog(final HomeResponsePojo.ProductData productData, final ArrayList<String> selected_addon_list, final String title, List<CartItem> list_count, final String varient_name) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, R.style.DialogSlideAnim);
        builder.setCancelable(false);
        View dialogView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(R.layout.addon_item_list, null);
        builder.setView(dialogView);

        final ImageView close = dialogView.findViewById(R.id.close);
        final RecyclerView addonrecyclerView=dialogView.findViewById(R.id.adon_item_list_rv);

        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,1);
        addonrecyclerView.setLayoutManager(gridLayoutManager);
        AddOnAdapter addOnAdapter = new AddOnAdapter(context,productData, selected_addon_list,title,list_count, varient_name);
        addonrecyclerView.setAdapter(addOnAdapter);

        final android.app.AlertDialog alertDialog = builder.create();

        alertDialog.show();

        close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                });


    }
}
