/*
 * Binds locally stored cart rows to list rows and computes the cart totals shown in a summary
 * panel on the last row. The constructor reverses the given list in place and runs
 * calculateQuantity, then getcalculatedPrice, which zeroes the same fields before summing, so its
 * totals are what doCalculatetotalValue hands to the MyCartList fragment. Binding reads those
 * shared fields when it reaches the last position, and each row's price, addon summary and
 * quantity come from its own CartItem. Deleting a row removes it from the Room database through
 * the shared singleton and then asks the fragment to refresh with onCartListUpdate.
 */
package in.fennolix.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.MySingleton;
import in.fennolix.android.views.LoginDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row per CartItem in cashedCartList; only the row at the last position also shows the payment
 * summary panel.
 */
public class LocalCartListAdapter extends RecyclerView.Adapter<CartListViewHolder> {


    UserPreferences mPref;
    GlobalConstant mConstant;
    Context context;
    MyCartList myCartList;
    /**
     * Set only to 0 in this class and passed unchanged to onLocalCartInitialized.
     */
    int tax = 0;

    ApiInterface2 apiInterface;

    /**
     * The caller's list itself, reversed in place by the constructor, so the caller sees the new
     * order too.
     */
    List<CartItem> cashedCartList;
    /**
     * Holder of the last-position row, kept when that row is bound.
     */
    CartListViewHolder holder;

    // init total item price of cart
    // and init total final amount
    Double totalAmount = Double.valueOf(0);
    /**
     * Sum of every row's discounted price plus its addon prices; null until the constructor's
     * first calculation runs.
     */
    Double amountPayable;
    /**
     * Static, so it is shared by every instance of this adapter and holds the payable total as
     * text, e.g. "210.0".
     */
    public static String totalAmountPayable;
    /**
     * Held as an int, so each compound addition of a double addon sum is truncated, e.g. 0 += 25.5
     * leaves 25.
     */
    int total_add_on;

    public LocalCartListAdapter(Context context, MyCartList myCartList, UserPreferences mPref, GlobalConstant mConstant, List<CartItem> cashedCartList) {

        this.context = context;
        this.mPref = mPref;
        this.mConstant = mConstant;
        this.cashedCartList = cashedCartList;
        this.myCartList = myCartList;

        // Built once from the user token stored in preferences at construction time.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);


        // reverse list to show last added product at the top
        Collections.reverse(cashedCartList);

        // compute the cart totals
        calculateQuantity();
        // Only JSONException is caught here; a price or percentage string that is not a number
        // throws NumberFormatException out of the constructor. After a caught JSON error the
        // partial sums are still reported by the next step.
        try {
            getcalculatedPrice();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Must run after getcalculatedPrice, since it reads amountPayable and totalAmount from it.
        doCalculatetotalValue();

    }

    @NonNull
    @Override
    public CartListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated without a parent, so layout parameters declared on the row's root element are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.cart_list_items, null);
        return new CartListViewHolder(context, view);

    }

    @Override
    public void onBindViewHolder(CartListViewHolder viewHolder, int i) {
        // Copied so the click listeners below use the position this row was bound at.
        int position = i;

        AppLog appLog;
        appLog = AppLog.getInstance();
        appLog.printLog(context, "bind view holder");




        // show payment panel at last position of viewholder
        if (position == cashedCartList.size() - 1) {

            // Only the last row shows the summary; every other row hides the totalAmount panel,
            // which matters because recycled views may still have it visible.
            holder = viewHolder;
            init_Paymentpanel(viewHolder);

        } else {
            // else do not show payment panel view
            viewHolder.totalAmount.setVisibility(View.GONE);
        }

        viewHolder.productName1.setText(cashedCartList.get(position).getProduct_name());



        viewHolder.personal_detail_card.setVisibility(View.GONE);


        // getVariant_name must not be null here or in the checks below, since isEmpty is called on
        // it directly.
        if (!cashedCartList.get(position).getVariant_name().isEmpty()) {
            viewHolder.attributes.setText("");
        }


        if (cashedCartList.get(position).getAddon_data() != null) {
            // Only the number of collected entries is used, to show how many addon items the row
            // has.
            ArrayList<String> addon_title = new ArrayList<>();
            try {
                JSONArray productArray = new JSONArray(cashedCartList.get(position).getAddon_data());
                for (int i1 = 0; i1 < productArray.length(); i1++) {

                    JSONObject addonGroup = productArray.getJSONObject(i1);

                    JSONArray addon_itemArray = addonGroup.getJSONArray("addon_item_price");


                    for (int j = 0; j < addon_itemArray.length(); j++) {

                        addon_itemArray.getJSONObject(j);
                        addon_title.add(addon_itemArray.getJSONObject(j).toString());
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                JSONArray addon = new JSONArray(cashedCartList.get(position).getAddon_data());
                // Example: items priced 15 and 12.75 with addon_count 2 give 30 + 25.5 = 55.5,
                // shown as "View 2 addons (55)" after the currency, because the helper truncates
                // to int.
                if (addon.length() > 0) {
                    viewHolder.attributes.setVisibility(View.VISIBLE);
                    viewHolder.attributes.setText("View " + addon_title.size() + " addons" + " (" + MainActivity.currency + "" + generateSingleItemAddonPrice(cashedCartList.get(position).getAddon_data(), cashedCartList.get(position).getAddon_count()) + ")");
                } else {

                    viewHolder.attributes.setVisibility(View.GONE);
                }
                // A parse failure in this block is caught and printed, and the text, visibility
                // and listener then stay as the earlier steps left them.
                viewHolder.attributes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewHolder.attributes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Any exception from building the dialog, including a missing JSON key, is
                        // printed rather than crashing the click.
                        try {
                            String productName = cashedCartList.get(position).getProduct_name();
                            if (!cashedCartList.get(position).getVariant_name().isEmpty()) {
                                productName = productName + " - " + cashedCartList.get(position).getVariant_name();
                            }
                            showAddons(productName, cashedCartList.get(position).getAddon_data(), cashedCartList.get(position).getAddon_count(), position);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // The listener is cleared so a recycled view does not keep the addon click of a
            // previous row.
            viewHolder.attributes.setVisibility(View.GONE);
            viewHolder.attributes.setOnClickListener(null);
        }


        if (!cashedCartList.get(position).getVariant_name().isEmpty()) {

            viewHolder.productName1.setText(viewHolder.productName1.getText().toString() + " - " + cashedCartList.get(position).getVariant_name());
        }

        // Both strings must parse as numbers or binding throws NumberFormatException.
        double itemPrice = Double.parseDouble(cashedCartList.get(position).getFinal_price());
        double itemMRP = Double.parseDouble(cashedCartList.get(position).getFinal_mrp());

        // apply the offer discount to the item price
        if (cashedCartList.get(position).getOffer_status() == 1) {
            // The discount is taken from the unit price, e.g. 100 with offer 10 becomes 100 - 10 =
            // 90.
            itemPrice -= generateOfferPrice(Integer.parseInt(cashedCartList.get(position).getOffer_percentage()), itemPrice);
        }

        // items with addons are priced by their addon count
        if (cashedCartList.get(position).getAddon_data() != null && !cashedCartList.get(position).getAddon_data().equalsIgnoreCase("")) {

            // Rows with non-empty addon data multiply by addon_count instead of quantity. The
            // pattern prints at most two decimals and drops trailing zeros, e.g. 3 * 33.333 shows
            // as 100 and 2 * 49.75 as 99.5. Addon prices are not included in this row price.
            viewHolder.price1.setText(MainActivity.currency + new DecimalFormat("##.##").format(cashedCartList.get(position).getAddon_count() * itemPrice) + "");
            viewHolder.actualPrice1.setText(MainActivity.currency + new DecimalFormat("##.##").format(cashedCartList.get(position).getAddon_count() * itemMRP) + "");

            viewHolder.actualPrice1.setPaintFlags(viewHolder.actualPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.price1.setText(MainActivity.currency + new DecimalFormat("##.##").format(cashedCartList.get(position).getQuantity() * itemPrice) + "");
            viewHolder.actualPrice1.setText(MainActivity.currency + new DecimalFormat("##.##").format(cashedCartList.get(position).getQuantity() * itemMRP) + "");

            viewHolder.actualPrice1.setPaintFlags(viewHolder.actualPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // do not prompt mrp if both are equal
        if (itemPrice == itemMRP) {
            // Compares unit prices after the discount, so an item with an active offer keeps its
            // struck-through MRP visible.
            viewHolder.actualPrice1.setVisibility(View.GONE);
        } else {
            viewHolder.actualPrice1.setVisibility(View.VISIBLE);
        }


        LayoutInflater vi = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        try {
            // Any exception from the image load is swallowed, leaving the placeholder or previous
            // image.
            Picasso.with(context).load(cashedCartList.get(position).getProduct_image()).placeholder(R.drawable.defaultimage).into(viewHolder.image1);
        } catch (Exception e) {
        }


        if (cashedCartList.get(position).getAddon_data() != null && !cashedCartList.get(position).getAddon_data().equalsIgnoreCase("")) {
            // Uses the same addon-or-quantity rule as the price lines above, so the shown count
            // matches the multiplier.
            viewHolder.quantity.setText(cashedCartList.get(position).getAddon_count() + "");
        } else {
            viewHolder.quantity.setText(cashedCartList.get(position).getQuantity() + "");
        }
        // Tapping the quantity opens the LoginDialog on the fragment's manager with the tag
        // "dialog", the same dialog the coupon button opens.
        viewHolder.quantity_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginDialog dialog = LoginDialog.getInstance(context, myCartList);
                dialog.show(myCartList.getFragmentManager(), "dialog");
            }
        });


        viewHolder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view12) {
                // Opens the product page by id; the cast on the next line requires the adapter's
                // context to be a MainActivity.
                ProductDetail productDetail = new ProductDetail();
                Bundle bundle = new Bundle();
                bundle.putString("product_id", cashedCartList.get(position).getId());
                productDetail.setArguments(bundle);
                ((MainActivity) context).loadFragment(productDetail, true);


            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes this row's item from the database and refreshes the list.
                updateCartToLocalDB(cashedCartList.get(position));

            }
        });

        viewHolder.apply_coupon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginDialog dialog = LoginDialog.getInstance(context, myCartList);
                dialog.show(myCartList.getFragmentManager(), "dialog");
            }
        });
    }

    /**
     * Builds one section per addon group, using its "addon_name", and one line per item in its
     * "addon_item_price" array. Each line shows the given quantity and quantity times
     * "item_price", e.g. 2 * 12.5 shows "25.0". Any missing key throws JSONException to the
     * caller.
     */
    private void showAddons(String name, String addonData, int quantity, int position) throws JSONException {
        JSONArray arr = new JSONArray(addonData);

        final AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.DialogSlideAnim);
        // The dialog is built non-cancelable, then made cancelable once shown, so the back key can
        // dismiss it after it appears; the close icon dismisses it as well.
        dialog.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_addons, null);
        dialog.setView(dialogView);

        ImageView closeDialogBtn = dialogView.findViewById(R.id.close);

        TextView tvTitle = dialogView.findViewById(R.id.product_name);
        LinearLayout addonPanel = dialogView.findViewById(R.id.addon_panel);

        tvTitle.setText("Addon for (" + name + ")");

        for (int i = 0; i < arr.length(); i++) {

            JSONObject addonGroup = arr.getJSONObject(i);
            JSONArray addon_item = addonGroup.getJSONArray("addon_item_price");


            LayoutInflater typeLayoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View typeView = typeLayoutInflater.inflate(R.layout.addons_layout_for_dialog, null);
            TextView product_type = typeView.findViewById(R.id.type);
            LinearLayout addonLayout = typeView.findViewById(R.id.addon_layout);
            product_type.setText(addonGroup.getString("addon_name"));


            for (int k = 0; k < addon_item.length(); k++) {

                JSONObject jsonObject = addon_item.getJSONObject(k);

                View addonView = typeLayoutInflater.inflate(R.layout.addons_item_layout_for_dialog, null);
                TextView productName = addonView.findViewById(R.id.type_tv);
                TextView productQuantity = addonView.findViewById(R.id.quantity_tv);
                TextView productPrice = addonView.findViewById(R.id.price_tv);
                productName.setText(jsonObject.getString("item_name"));
                productQuantity.setText(quantity + "");
                productPrice.setText((quantity * Double.parseDouble(jsonObject.getString("item_price"))) + "");
                addonLayout.addView(addonView);

            }
            addonPanel.addView(typeView);

        }
        AlertDialog alert = dialog.create();

        alert.show();

        alert.setCancelable(true);

        closeDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
    }

    /**
     * Returns the amount to subtract rather than the reduced price, e.g. 200 with 10 gives 20.
     */
    private Double generateOfferPrice(int offerPercentage, Double final_price) {
        return (final_price * offerPercentage) / 100;
    }


    /**
     * Reads the totals left by the constructor's calculation, so it shows the state at
     * construction, not later edits to the list.
     */
    private void init_Paymentpanel(CartListViewHolder viewholder) {


        viewholder.totalAmount.setVisibility(View.VISIBLE);

        viewholder.txtGurantee.setText(Html.fromHtml(context.getResources().getString(R.string.secure_payment_text)));

        viewholder.addon.setText(MainActivity.currency + " " + total_add_on);
        // Counts rows, not units, so one item with quantity 3 counts as 1.
        viewholder.textViews.get(0).setText("Price (" + inCartItems() + " items" + ")");

        viewholder.textViews.get(1).setText(MainActivity.currency + " " + totalAmount);
        // Savings are MRP plus addons minus payable, e.g. MRP 240, addons 30, payable 210 gives
        // 60; the discount line below shows the same figure.
        viewholder.total_saved_amout.setText(MainActivity.currency + " " + ((totalAmount + total_add_on) - amountPayable));

        viewholder.textViews.get(2).setText("N/A");
        viewholder.textViews.get(2).setTextColor(context.getResources().getColor(R.color.main_green_stroke_color));

        viewholder.textViews.get(3).setText("N/A");
        viewholder.textViews.get(3).setTextColor(context.getResources().getColor(R.color.main_green_stroke_color));

        viewholder.disscount.setText(MainActivity.currency + " " + ((totalAmount + total_add_on) - amountPayable));

        // Reads the static string as doCalculatetotalValue left it, before the next line sets it
        // again from amountPayable.
        viewholder.subtotal.setText(MainActivity.currency + " " + totalAmountPayable);

        totalAmountPayable = amountPayable + "";
        viewholder.textViews.get(4).setText(MainActivity.currency + " " + totalAmountPayable);

        Log.d("totalAmountPayable", totalAmountPayable);


    }

    /**
     * Sums item_price times addon_count over every item of every group and truncates the result to
     * int, e.g. 55.5 becomes 55.
     */
    private int generateSingleItemAddonPrice(String addon_data, int addon_count) throws JSONException {

        JSONArray productArray = new JSONArray(addon_data);

        Double addonPrice = 0d;
        for (int i = 0; i < productArray.length(); i++) {

            JSONObject addonGroup = productArray.getJSONObject(i);

            JSONArray addon_itemArray = addonGroup.getJSONArray("addon_item_price");

            for (int j = 0; j < addon_itemArray.length(); j++) {

                JSONObject addonItem = addon_itemArray.getJSONObject(j);
                addonPrice += (Double.parseDouble(addonItem.getString("item_price")) * addon_count);

            }

        }

        return addonPrice.intValue();
    }

    /**
     * Totals per item, e.g. final_price 100, quantity 2, offer 10%: itemTotal = 200 - 20 = 180;
     * final_mrp 120 gives itemTotalMRP 240. Items with non-empty addon data use addon_count in
     * place of quantity.
     */
    private void getcalculatedPrice() throws JSONException {

        // These fields were already written by calculateQuantity, so they are zeroed here and only
        // this method's sums remain.
        totalAmount = 0.0;
        amountPayable = 0.0;
        tax = 0;
        total_add_on = 0;

        // get total of each item either its quantity or addon 's
        Double itemTotal = 0.0;

        // get only mrp total of each item either its quantity or addon 's
        Double itemTotalMRP = 0.0;


        for (int i = 0; i < cashedCartList.size(); i++) {
            if (cashedCartList.get(i).getAddon_data() != null && !cashedCartList.get(i).getAddon_data().isEmpty()) {

                if (cashedCartList.get(i).getOffer_status() == 1) {

                    // The offer is applied to the whole line total, not per unit, which gives the
                    // same result as discounting the unit price first.
                    itemTotal = (Double.parseDouble(cashedCartList.get(i).getFinal_price()) * cashedCartList.get(i).getAddon_count()) - generateOfferPrice(Integer.parseInt(cashedCartList.get(i).getOffer_percentage()), Double.parseDouble(cashedCartList.get(i).getFinal_price()) * cashedCartList.get(i).getAddon_count());
                } else {

                    itemTotal = (Double.parseDouble(cashedCartList.get(i).getFinal_price()) * cashedCartList.get(i).getAddon_count());
                }

                // The MRP total is never discounted and never includes addon prices.
                itemTotalMRP = Double.valueOf(Double.parseDouble(cashedCartList.get(i).getFinal_mrp()) * cashedCartList.get(i).getAddon_count());


            } else {

                if (cashedCartList.get(i).getOffer_status() == 1) {

                    itemTotal = (Double.parseDouble(cashedCartList.get(i).getFinal_price()) * cashedCartList.get(i).getQuantity()) - generateOfferPrice(Integer.parseInt(cashedCartList.get(i).getOffer_percentage()), Double.parseDouble(cashedCartList.get(i).getFinal_price()) * cashedCartList.get(i).getQuantity());
                } else {

                    itemTotal = (Double.parseDouble(cashedCartList.get(i).getFinal_price()) * cashedCartList.get(i).getQuantity());
                }
                itemTotalMRP = Double.valueOf(Double.parseDouble(cashedCartList.get(i).getFinal_mrp()) * cashedCartList.get(i).getQuantity());
            }

            // Addon prices are multiplied by addon_count, e.g. item_price 15 with addon_count 2
            // adds 30 to both itemTotal and total_add_on. Null or empty addon data is skipped.
            if (cashedCartList.get(i).getAddon_data() != null && !cashedCartList.get(i).getAddon_data().isEmpty()) {

                // Each group must have an "addon_item_price" array whose items carry a numeric
                // "item_price" string, or JSONException or NumberFormatException is thrown.
                JSONArray productArray = new JSONArray(cashedCartList.get(i).getAddon_data());

                Double addonPrice = 0d;
                for (int i1 = 0; i1 < productArray.length(); i1++) {

                    JSONObject addonGroup = productArray.getJSONObject(i1);

                    JSONArray addon_itemArray = addonGroup.getJSONArray("addon_item_price");
                    for (int j = 0; j < addon_itemArray.length(); j++) {

                        JSONObject addonItem = addon_itemArray.getJSONObject(j);

                        addonPrice += Double.parseDouble(addonItem.getString("item_price")) * cashedCartList.get(i).getAddon_count();

                    }

                }

                // Addon prices count toward the payable amount but not toward totalAmount, which
                // holds only MRP.
                itemTotal += addonPrice;
                total_add_on += addonPrice;


            }


            totalAmount += itemTotalMRP;
            amountPayable += itemTotal;

        }


    }

    /**
     * The MRP total is truncated for the callback, e.g. 239.5 is passed as 239, while the payable
     * total is passed as text.
     */
    private void doCalculatetotalValue() {

        totalAmountPayable = "" + amountPayable;
        myCartList.onLocalCartInitialized(totalAmount.intValue(), totalAmountPayable, tax);
    }

    @Override
    public int getItemCount() {
        return cashedCartList.size();
    }

    /**
     * Sums unit final_price and final_mrp without quantity, and adds each entry of every group's
     * "addon_item_ids" array parsed as a number. getcalculatedPrice runs next and zeroes the same
     * fields, so only the empty totalAmountPayable set here outlasts it.
     */
    private void calculateQuantity() {


        Double itemTotal = 0d;
        totalAmount = 0d;
        amountPayable = 0d;
        tax = 0;
        total_add_on = 0;
        totalAmountPayable = "";

        // mrp of each item
        Double itemTotalMRP = 0d;

        for (int i = 0; i < cashedCartList.size(); i++) {

            itemTotal = Double.parseDouble(cashedCartList.get(i).getFinal_price());

            itemTotalMRP = Double.parseDouble(cashedCartList.get(i).getFinal_mrp());

            // if we have addon's data added , then calculate
            // addon data accordingly
            // and add to item price
            if (cashedCartList.get(i).getAddon_data() != null && !cashedCartList.get(i).getAddon_data().isEmpty()) {
                // A JSON error only stops this row's addon sum; the prices already added for the
                // row are still counted.
                try {

                    JSONArray array = new JSONArray(cashedCartList.get(i).getAddon_data());

                    for (int j = 0; j < array.length(); j++) {

                        JSONObject jsonObject = array.getJSONObject(j);

                        for (int k = 0; k < jsonObject.getJSONArray("addon_item_ids").length(); k++) {


                            // add addon price to grand value
                            itemTotal += Double.parseDouble(jsonObject.getJSONArray("addon_item_ids").getString(k));
                            total_add_on += Double.parseDouble(jsonObject.getJSONArray("addon_item_ids").getString(k));

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            totalAmount += itemTotalMRP;
            amountPayable += itemTotal;


        }

    }


    /**
     * Number of rows in the list, used in the summary's item count.
     */
    private int inCartItems() {
        return cashedCartList.size();
    }

    /**
     * Fetches the Room database through the shared singleton with a fresh GlobalConstant rather
     * than the field.
     */
    private void updateCartToLocalDB(CartItem cartItem) {

        AppDatabase mInstance;
        GlobalConstant mConstant = new GlobalConstant();
        mInstance = MySingleton.getInstance().getRoomInstance(context, mConstant);

        CartItem cartItemUpdated = new CartItem();
        // Removes the row from the database; the adapter's own list is not changed here and the
        // refresh below rebuilds it.
        mInstance.userDao().delete(cartItem);


        // The Config calls run before the fragment refresh and the toast.
        Config.stopServices();
        Config.getCartList(context, true, false);
        // refresh cartlist
        myCartList.onCartListUpdate(null);

        AppLog appLog;
        appLog = AppLog.getInstance();
        appLog.printToast(context, "Item removed successfully ");
    }

    /**
     * Acts only when the item has non-null addon data; items without it are left in the database
     * untouched.
     */
    public void delete(CartItem cartItem) {

        AppDatabase mInstance;
        GlobalConstant mConstant = new GlobalConstant();
        mInstance = MySingleton.getInstance().getRoomInstance(context, mConstant);


        if (cartItem.getAddon_data() != null) {

            CartItem cartItemUpdated = new CartItem();
            // Read fresh from the database, not from the adapter's reversed list.
            List<CartItem> cartItemList = getCachedCartList();

            for (int i = 0; i < cartItemList.size(); i++) {

                if (cartItem.getId().equalsIgnoreCase(cartItemList.get(i).getId())) {
                    cartItemUpdated.setAddon_quantity(cartItemList.get(i).getAddon_quantity() - cartItemList.get(i).getAddon_count());
                }
            }

            // After the delete it follows the same refresh and toast steps as updateCartToLocalDB.
            mInstance.userDao().delete(cartItem);


            Config.stopServices();
            Config.getCartList(context, true, false);
            // refresh cartlist
            myCartList.onCartListUpdate(null);

            AppLog appLog;
            appLog = AppLog.getInstance();
            appLog.printToast(context, "Item removed successfully ");

        }

    }

    /**
     * Returns every row the userDao currently holds, in the order getAll gives.
     */
    private List<CartItem> getCachedCartList() {
        AppDatabase mInstance;
        GlobalConstant mConstant = new GlobalConstant();
        mInstance = MySingleton.getInstance().getRoomInstance(context, mConstant);

        List<CartItem> cartItems = mInstance.userDao().getAll();
        return cartItems;
    }


}
