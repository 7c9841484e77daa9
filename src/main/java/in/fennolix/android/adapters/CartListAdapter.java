/*
 * Shows each cart item as a RecyclerView row and works out the cart's money totals: MRP total,
 * seller-price total with offers, addon totals, tax, coupon, referral discount, optional account
 * credit and delivery charge. The constructor runs calculateQuantity to build the base sums from
 * the items, then doCalculatetotalValue to derive tax, delivery, referral, credit and the payable
 * amount and pass them to MyCartList.onCartInitialized. Binding the last row stores its holder and
 * draws the payment panel through init_Paymentpanel, which recomputes tax on its own. Coupon and
 * credit changes run both methods again. Quantity changes and deletions go to the server through
 * Retrofit; on success MyCartList is told to refresh, and a 401 clears stored preferences and
 * opens Login.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnApplyCouponCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.CartListResponse;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.UpdatecartResponsepojo;
import in.fennolix.android.model.cart_model.CartItem;
import in.fennolix.android.model.cart_model.Data;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;
import in.fennolix.android.views.ApplyCouponDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter keeps its money figures in mutable Double fields shared by every method, so the
 * order of calls matters: base sums first, then derived totals, then the panel that displays them.
 */
public class CartListAdapter extends RecyclerView.Adapter<CartListViewHolder> {

    Context context;
    /**
     * The adapter reads and changes these items: calculateQuantity rewrites item_sp with the offer
     * already subtracted, and later price and tax code reads that reduced value.
     */
    List<CartItem> cartList;
    /**
     * Filled from the optional message box in the payment panel and reset to empty by
     * calculateQuantity. Being static, it can be read without an adapter reference and is shared
     * by every adapter instance.
     */
    public static String optional_msg = "";

    /**
     * totalAmount sums MRP times capped quantity, amountPayable sums seller price (offers applied,
     * addon prices included) times quantity, and total_add_on sums addon prices times quantity.
     * tax is refilled by doCalculatetotalValue and init_Paymentpanel, and cart_total copies
     * amountPayable. Apart from totalAmount these start as null, so calculateQuantity must set
     * them before any arithmetic unboxes them.
     */
    Double totalAmount=0.0, amountPayable, tax, cart_total, addon_tax, total_add_on;
    /**
     * Filled by the coupon dialog callback. coupon_value is the discount in currency, rounded to
     * two decimals. The percentage, maximum and minimum belong to the last coupon that met its
     * minimum, and they are zeroed whenever a new coupon is tried.
     */
    public Double
            coupon_value = 0.0,
            coupon_cut_percentage = 0.0,
            coupon_max_limit = 0.0,
            coupon_min_limit = 0.0;

    /**
     * Supplies the user token for the API client and is cleared table by table when the server
     * answers 401.
     */
    UserPreferences mPref;
    GlobalConstant mConstant;
    public String coupon_name = "";
    /**
     * Overwritten by whichever ran last: calculateQuantity (empty), doCalculatetotalValue (gross
     * amount before discounts) or init_Paymentpanel (amount after credit, referral, delivery and
     * tax, formatted with US symbols).
     */
    public static String totalAmountPayable;
    /**
     * Receives the computed totals and list-refresh calls, and provides the fragment manager that
     * hosts the coupon dialog.
     */
    MyCartList myCartList;
    /**
     * Account credit applied to this order. It is non-zero only while the last row's credit
     * checkbox is checked, and is capped at the amount still due.
     */
    Double credit = 0.0;
    /**
     * Referral discount worked out by doCalculatetotalValue from the cart percentage, the user's
     * points and the per-cart maximum.
     */
    Double referal_points = 0.0;
    /**
     * The server cart response. It supplies the products, customer name and phone, delivery rules,
     * credits and referral limits, and changeDelivery replaces it.
     */
    Data data;
    /**
     * Becomes true only when a coupon meets its minimum. removePromoCode does nothing while it is
     * false.
     */
    private boolean isCouponApplied = false;
    /**
     * Built once in the constructor with the stored user token, so every request in this adapter
     * uses that token.
     */
    ApiInterface2 apiInterface;
    /**
     * Holder of the last row, which hosts the payment panel. It stays null until that row is
     * bound, and doCalculatetotalValue checks for null before reading the credit checkbox.
     */
    CartListViewHolder holder;
    /**
     * Only passed through to onCartInitialized. It is set only by changeDelivery.
     */
    boolean changingDelivery = false;

    /**
     * calculateQuantity must run before doCalculatetotalValue, because the latter reads
     * amountPayable, totalAmount and total_add_on, which are null until calculateQuantity sets
     * them. holder is still null here, so the first total is computed with zero credit.
     */
    public CartListAdapter(Context context, MyCartList myCartList, UserPreferences mPref,
                           GlobalConstant mConstant, Data data) {
        this.context = context;
        this.cartList = data.getProducts();
        this.mPref = mPref;
        this.mConstant = mConstant;
        this.myCartList = myCartList;
        this.data = data;
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        calculateQuantity();
        doCalculatetotalValue();
    }

    @NonNull
    @Override
    public CartListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.cart_list_items, null);
        return new CartListViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CartListViewHolder holder, final int position) {
        holder.personal_detail_card.setVisibility(View.VISIBLE);
        // The payment summary is shown only below the last item
        if (position == (cartList.size() - 1)) {
            // Keeping this holder lets doCalculatetotalValue read the credit checkbox and lets
            // removePromoCode update the coupon views. It is replaced whenever the last position
            // is bound again.
            this.holder = holder;
            init_Paymentpanel(holder);
        } else {
            // Holders are recycled, so a holder that once showed the panel must have it hidden
            // again when it is reused for another position.
            holder.totalAmount.setVisibility(View.GONE);
        }

        holder.productName1.setText(cartList.get(position).getItem_name());
        if (cartList.get(position).getVariant_data() != null) {
            holder.productName1.setText(
                    holder.productName1.getText().toString() +
                            " - " +
                            cartList.get(position).getVariant_data().getVariant_name());
        }

        // Prices arrive as strings and are parsed on every bind; a non-numeric value throws
        // NumberFormatException. For a plain item, item_sp may already hold the offer price
        // written by calculateQuantity, so no offer is subtracted on this path.
        double item_sp_int = Double.parseDouble(cartList.get(position).getItem_sp());
        double final_price = item_sp_int;
        double item_mrp_int = Double.parseDouble(cartList.get(position).getItem_mrp());
        double final_mrp = item_mrp_int;
        // Variant prices replace the item prices only for an available item with no item-level
        // addon data. The offer is applied to the variant price here because calculateQuantity
        // rewrote only item_sp. Example: variant_sp 200 with a 10 percent offer gives 200 - 20 =
        // 180.
        if (cartList.get(position).getItem_status() != 0)
            if (cartList.get(position).getAddon_data() == null)
                if (cartList.get(position).getVariant_data() != null) {
                    item_sp_int = Double.parseDouble(cartList.get(position).getVariant_data().getVariant_sp());
                    final_price = item_sp_int;
                    if (cartList.get(position).getOffer_status() == 1) {
                        final_price = final_price - generateOfferPrice(
                                Integer.parseInt(cartList.get(position).getOffer_percentage()),
                                final_price);
                    }
                    item_mrp_int = Double.parseDouble(cartList.get(position).getVariant_data().getVariant_mrp());
                    final_mrp = item_mrp_int;
                }
        // True when there are no addons or when no addon item has status "0".
        boolean isAddonNull = checkAddonAvailablity(position);
        // Any one of the three conditions greys the row to half opacity and hides the prices and
        // quantity controls. The message is picked in this order: item unavailable, then out of
        // stock, then addon unavailable.
        if (cartList.get(position).getStock_status() == 0 ||
                cartList.get(position).getItem_status() == 0 ||
                !isAddonNull) {
            holder.stock_status.setVisibility(View.VISIBLE);
            holder.image1.setAlpha((float) 0.5);
            holder.relativeLayout1.setAlpha((float) 0.5);
            holder.price1.setVisibility(View.INVISIBLE);
            holder.actualPrice1.setVisibility(View.GONE);
            holder.quantity_panel.setVisibility(View.GONE);
            if (cartList.get(position).getItem_status() == 0) {
                holder.stock_status.setText(R.string.item_not_available);

            } else if (cartList.get(position).getStock_status() == 0) {
                holder.stock_status.setText(R.string.soon_ariving);
            } else if (!isAddonNull) {
                holder.stock_status.setText(R.string.addon_not_available);
            }
        } else {
            holder.price1.setVisibility(View.VISIBLE);
            holder.actualPrice1.setVisibility(View.VISIBLE);
            holder.quantity_panel.setVisibility(View.VISIBLE);
        }

        // Row price is unit price times capped quantity. The "##.##" pattern drops trailing zeros
        // and uses the device locale's decimal separator: 180 x 3 shows "540" and 12.5 x 1 shows
        // "12.5".
        holder.price1.setText(
                MainActivity.currency +
                        new DecimalFormat("##.##").format(
                                final_price * final_quantity(cartList.get(position))));
        holder.actualPrice1.setText(
                MainActivity.currency +
                        new DecimalFormat("##.##").format(
                                final_mrp * final_quantity(cartList.get(position))));
        // The strike-through flag is OR-ed in so the paint flags already set on the view are kept.
        holder.actualPrice1.setPaintFlags(holder.actualPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // When a variant exists, only the variant's addons are shown, even if the item has
        // item-level addon data. The label counts every addon item across all categories and shows
        // their combined price times quantity, cut to an int. Example: addons 15 and 20.75 with
        // quantity 2 give 71.5, shown as "View 2 addons (<currency>71)".
        if (cartList.get(position).getVariant_data() != null) {
            if (cartList.get(position).getVariant_data().getVariant_addon_data() != null) {
                holder.attributes.setVisibility(View.VISIBLE);
                List<String> addon_tags = new ArrayList<>();
                for (int j = 0; j <
                        cartList.get(position)
                                .getVariant_data()
                                .getVariant_addon_data().size(); j++) {
                    for (int l = 0;
                         l < cartList.get(position).getVariant_data()
                                 .getVariant_addon_data()
                                 .get(j).getAddon_item_list().size(); l++) {
                        addon_tags.add(cartList.get(position).getVariant_data()
                                .getVariant_addon_data()
                                .get(j).getAddon_item_list().get(l).getAddonitem_name());
                    }
                }
                holder.attributes.setText("View " + addon_tags.size() + " addons (" +
                        MainActivity.currency + "" + generateSingleItemAddonPrice(
                        cartList.get(position).getVariant_data()
                                .getVariant_addon_data(), position).intValue() + ")");
                holder.attributes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.attributes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String addon_item_name = cartList.get(position).getItem_name() + " - " +
                                cartList.get(position).getVariant_data().getVariant_name();
                        // The dialog title joins item and variant names, and the dialog uses the
                        // capped quantity, so its line prices match the row price.
                        showAddons(
                                addon_item_name,
                                cartList.get(position).getVariant_data().getVariant_addon_data(),
                                final_quantity(cartList.get(position)));
                    }
                });
            } else {
                holder.attributes.setVisibility(View.GONE);
            }
        } else if (cartList.get(position).getAddon_data() != null) {
            holder.attributes.setVisibility(View.VISIBLE);
            List<String> addon_tags = new ArrayList<>();
            for (int j = 0; j < cartList.get(position)
                    .getAddon_data().size(); j++) {
                for (int l = 0;
                     l < cartList.get(position)
                             .getAddon_data()
                             .get(j).getAddon_item_list().size(); l++) {
                    addon_tags.add(
                            cartList.get(position)
                                    .getAddon_data()
                                    .get(j).getAddon_item_list().get(l).getAddonitem_name());
                }
            }
            AppLog.getInstance().printLog(context, addon_tags.size() + "");
            holder.attributes.setText("View " + addon_tags.size() + " addons (" + MainActivity.currency +
                    "" + generateSingleItemAddonPrice(cartList.get(position).getAddon_data(),
                    position).intValue() + ")");
            holder.attributes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.attributes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String addon_item_name = cartList.get(position).getItem_name();
                    showAddons(
                            addon_item_name,
                            cartList.get(position).getAddon_data(),
                            final_quantity(cartList.get(position)));
                }
            });
        } else if (cartList.get(position).getAddon_data() == null) {
            holder.attributes.setVisibility(View.GONE);
        }

        // Any exception thrown while starting the image load is caught, so a bad image path cannot
        // stop the bind. The row then keeps whatever image the view held before.
        try {
            Picasso.with(context)
                    .load(cartList.get(position).getPrimary_image())
                    .placeholder(R.drawable.defaultimage)
                    .into(holder.image1);
        } catch (Exception e) {

        }

        // Shows the capped quantity, not the raw quantity stored on the item.
        holder.quantity.setText("" + final_quantity(cartList.get(position)));
        // The customer's name and phone come from the cart-wide data, so every row shows the same
        // contact line.
        holder.number.setText(data.getName() + ", " + data.getPhone());


        // Only in-stock items get plus and minus handlers, and they start from the capped
        // quantity. The three-argument overload is the one that sets these handlers.
        if (cartList.get(position).getStock_status() == 1) {
            chooseQuantity(holder, position, final_quantity(cartList.get(position)));
        }

        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens product details for the tapped item. The cast requires the context to be a
                // MainActivity, otherwise it throws ClassCastException.
                ProductDetail productDetail = new ProductDetail();
                Bundle bundle = new Bundle();
                bundle.putString("product_id",
                        cartList.get(position).getId());
                productDetail.setArguments(bundle);
                ((MainActivity) context).loadFragment(productDetail, true);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In spite of its name, updateCartToServer sends a delete request, so this button
                // removes the whole line from the cart.
                updateCartToServer(cartList.get(position).getCart_item_uid(),
                        position,
                        cartList.get(position));
            }
        });

        // Both the apply button and the change link open the same coupon dialog. A newly chosen
        // coupon replaces the old one, because onApply zeroes every coupon field first.
        holder.apply_coupon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyDiscountCoupon(holder);
            }
        });
        holder.coupon_change_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyDiscountCoupon(holder);
            }
        });

        // Exact double comparison: the struck-through MRP is hidden only when the final price
        // equals the MRP exactly, meaning there is no discount.
        if (final_price == final_mrp) {
            holder.actualPrice1.setVisibility(View.GONE);
        }
    }

    /**
     * Item-level addons take precedence over variant addons. The method returns false at the first
     * addon item whose status equals "0" (case-insensitive), and true when no addon list exists.
     */
    private boolean checkAddonAvailablity(int counter) {
        List<HomeResponsePojo.AddOnData> addOnData = null;
        if (cartList.get(counter).getAddon_data() != null) {
            addOnData = cartList.get(counter).getAddon_data();

        } else if (cartList.get(counter).getVariant_data() != null
                && cartList.get(counter).getVariant_data().getVariant_addon_data() != null) {
            addOnData = cartList.get(counter).getVariant_data().getVariant_addon_data();
        }
        if (addOnData != null) {
            for (int i = 0; i < addOnData.size(); i++)
                for (int j = 0; j < addOnData.get(i).getAddon_item_list().size(); j++)
                    if (addOnData.get(i).getAddon_item_list().get(j).getAddon_item_status().equalsIgnoreCase("0")) {
                        return false;
                    }
        }


        return true;
    }

    /**
     * Called when the last row binds, and again after a credit toggle or coupon change. It reads
     * the totals left by doCalculatetotalValue, then recomputes tax itself before filling the tax,
     * subtotal, delivery and amount views.
     */
    private void init_Paymentpanel(final CartListViewHolder holder) {

        // addTextChangedListener adds a watcher rather than replacing one, so each call registers
        // another watcher. Every watcher writes the same trimmed text into optional_msg.
        holder.txt_messsage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                optional_msg = holder.txt_messsage.getText().toString().trim();
            }
        });
        holder.totalAmount.setVisibility(View.VISIBLE);

        holder.credit_cb.setVisibility(View.VISIBLE);
        holder.txtGurantee.setText(Html.fromHtml(context.getResources().getString(R.string.secure_payment_text)));

        // Uses the Double's own string form, so 71.5 appears as "71.5" and 40 as "40.0", unlike
        // the DecimalFormat fields.
        holder.addon.setText(MainActivity.currency + " " + total_add_on);
        // The count comes from inCartItems, which counts items whose stock_status is not 0.
        holder.textViews.get(0).setText("Price (" + inCartItems() + " items)");
        holder.textViews.get(1).setText(MainActivity.currency + " " + totalAmount);

        holder.couponvalue.setText(MainActivity.currency + " " + coupon_value);
        // Discount shown is MRP total plus addon total minus amountPayable. Example: MRP 600,
        // addons 40 and payable 580 show 60.
        holder.disscount.setText(MainActivity.currency + " " +
                new DecimalFormat("##.##")
                        .format((totalAmount + total_add_on) - amountPayable));
        // A first delivery decision using the tax left by the previous calculation. The later
        // free-delivery check overwrites it. Both the threshold and the charge go through
        // Integer.parseInt, so a value such as "49.5" throws NumberFormatException.
        int delivery = 0;
        if (Integer.parseInt(data.getFree_delivery_above()) >
                (amountPayable - coupon_value + tax)) {
            delivery = Integer.parseInt(data.getDelivery());
        }
        Double finalAmount = amountPayable + tax.intValue() - coupon_value - referal_points + delivery;
        // Uses the credit and referral values from the last doCalculatetotalValue run. This value
        // feeds the amount to pay below.
        Double total = amountPayable - (credit + referal_points);
        // setOnCheckedChangeListener replaces any earlier listener. Toggling runs
        // doCalculatetotalValue first, so credit follows the new checked state, and then redraws
        // the panel from those fresh values.
        if (Double.parseDouble(data.getCredits()) > 0) {
            holder.credit_cb.setVisibility(View.VISIBLE);
            holder.credit_cb.setText
                    ("Apply " + data.getCredits() + " " + context.getResources().getString(R.string.abhi_credits) + " from your account");
            holder.credit_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    doCalculatetotalValue();
                    init_Paymentpanel(holder);
                }
            });
        } else {
            holder.credit_cb.setVisibility(View.GONE);
        }

        // The referral line is shown only when the referral discount is positive.
        if (referal_points > 0) {
            holder.txtreferal.setVisibility(View.VISIBLE);
            holder.referalvalue.setVisibility(View.VISIBLE);
            holder.referalvalue.setText("" + new DecimalFormat("##.##").format(referal_points));
        } else {
            holder.txtreferal.setVisibility(View.GONE);
            holder.referalvalue.setVisibility(View.GONE);
        }
        // The credit line shows only when credit is positive, which needs the checkbox checked and
        // both the available credits and the amount due above zero.
        if (credit > 0) {
            holder.txtcredit.setVisibility(View.VISIBLE);
            holder.creditvalue.setVisibility(View.VISIBLE);
            holder.creditvalue.setText("" + new DecimalFormat("##.##").format(credit));
        } else {
            holder.txtcredit.setVisibility(View.GONE);
            holder.creditvalue.setVisibility(View.GONE);
        }


        // Tax on the item price plus tax on its addons, per available item
        tax = 0.0;
        // The same tax pass as in doCalculatetotalValue. Only available items count, each taxed on
        // unit price times capped quantity, plus per-unit addon tax times quantity.
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getItem_status() != 0) {

                // Plain items use item_sp, which may already be offer-reduced by
                // calculateQuantity. Variant items use variant_sp with the offer applied here.
                Double amount = Double.parseDouble(cartList.get(i).getItem_sp());
                if (cartList.get(i).getVariant_data() != null) {
                    amount = Double.parseDouble(cartList.get(i).getVariant_data().getVariant_sp());
                    if (cartList.get(i).getOffer_status() == 1) {
                        amount = amount - generateOfferPrice(
                                Integer.parseInt(cartList.get(i).getOffer_percentage()),
                                amount);
                    }
                }
                int quantity_int = final_quantity(cartList.get(i));
                amount = amount * quantity_int;
                // tax_percentage is an int. Example: 180 x 2 = 360 at 5 percent adds 18.
                Double first_tax = generateTaxPrice(cartList.get(i).getTax_percentage(), amount);
                tax += first_tax;
                Double single_item_addon_tax_value = 0.0;
                Double addon_price_value = 0.0;
                if (cartList.get(i).getAddon_data() != null) {
                    for (int j = 0; j < cartList.get(i).getAddon_data().size(); j++) {
                        for (int k = 0; k < cartList.get(i).getAddon_data().get(j).getAddon_item_list().size(); k++) {
                            // Addon tax percentages are parsed as int, so a value such as "12.5"
                            // throws NumberFormatException. Example: an addon priced 20 at 12
                            // percent adds 2.4 per unit.
                            single_item_addon_tax_value += generateTaxPrice(
                                    Integer.parseInt(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_tax_percentage()),
                                    Double.parseDouble(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_price())
                            );

                            addon_price_value += Double.parseDouble(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                        }
                    }

                } else {
                    if (cartList.get(i).getVariant_data() != null &&
                            cartList.get(i).getVariant_data().getVariant_addon_data() != null) {
                        for (int j = 0; j < cartList.get(i).getVariant_data().getVariant_addon_data().size(); j++) {
                            for (int k = 0; k < cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().size(); k++) {
                                single_item_addon_tax_value += generateTaxPrice(
                                        Integer.parseInt(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_tax_percentage()),
                                        Double.parseDouble(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_price())
                                );

                                addon_price_value += Double.parseDouble(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                            }
                        }

                    }

                }

                // Addon tax and price were summed per unit, so both are scaled by the item's
                // capped quantity here. Example: 2.4 x 2 = 4.8.
                single_item_addon_tax_value = single_item_addon_tax_value * quantity_int;
                addon_price_value = addon_price_value * quantity_int;
                tax += single_item_addon_tax_value;
                amount += addon_price_value;
            }
        }
        Log.d("floatTax", "" + tax);
        // Indexes into holder.textViews: 0 is the price label, 1 the MRP total, 2 delivery, 3 tax
        // and 4 the amount to pay.
        holder.textViews.get(3).setText(MainActivity.currency + " " +
                new DecimalFormat("##.##").format(tax));
        // Subtotal is seller total plus tax, before coupon, referral, credit and delivery.
        holder.subtotal.setText(MainActivity.currency + " " +
                new DecimalFormat("##.##").format(tax + amountPayable));

        // Free delivery applies when tax plus payable minus coupon reaches the threshold. Example:
        // threshold 500, payable 480, tax 24 and coupon 10 give 494, so the delivery charge
        // applies.
        if (Integer.parseInt(data.getFree_delivery_above()) <=
                tax + amountPayable - coupon_value) {
            holder.textViews.get(2).setText("Free");
            holder.textViews.get(2).setTextColor(context.
                    getResources().getColor(R.color.main_green_stroke_color));
            delivery = 0;
        } else {
            holder.textViews.get(2).setText(MainActivity.currency + " " + data.getDelivery());
            holder.textViews.get(2).setTextColor(context.getResources().getColor(R.color.black));
            delivery = Integer.parseInt(data.getDelivery());
        }
        // US symbols force a dot decimal separator so the next line can parse the string with
        // Double.parseDouble. Example: payable 480, referral 10, no credit, delivery 40 and tax 24
        // give 470 + 40 + 24 = "534".
        totalAmountPayable = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US))
                .format(total + delivery + tax);
        // The coupon is subtracted only in this display string, formatted in the device locale.
        // Continuing the example, a coupon of 10 shows "524".
        String tap = new DecimalFormat("##.##")
                .format(Double.parseDouble(totalAmountPayable) - coupon_value);
        // Saved amount counts the MRP difference, coupon and referral, but not credit. Example:
        // 600 + 40 - 580 + 10 + 10 = 80.
        holder.total_saved_amout.setText(MainActivity.currency + " " +
                new DecimalFormat("##.##")
                        .format(
                                totalAmount + total_add_on - amountPayable +
                                        coupon_value + referal_points));
        holder.textViews.get(4).setText(MainActivity.currency + " " + tap);

        Log.d("totalAmountPayable", tap);
    }

    /**
     * One section per addon category and one line per addon item, each showing the parent's capped
     * quantity and quantity times addon price. Example: 2 x 15 prints "30.0".
     */
    private void showAddons(String product_name, List<HomeResponsePojo.AddOnData> addOnData,
                            int main_quantity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogSlideAnim);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_addons, null);
        builder.setView(dialogView);
        ImageView close = dialogView.findViewById(R.id.close);
        TextView pruduct_name_tv = dialogView.findViewById(R.id.product_name);
        LinearLayout addon_panel = dialogView.findViewById(R.id.addon_panel);

        pruduct_name_tv.setText("Addon for (" + product_name + ")");

        for (int i = 0; i < addOnData.size(); i++) {
            LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inner_add_view = (View) inflater2.inflate(R.layout.addons_layout_for_dialog, null);
            TextView add_cat_name_tv = inner_add_view.findViewById(R.id.type);
            LinearLayout addon_layout = inner_add_view.findViewById(R.id.addon_layout);
            add_cat_name_tv.setText(addOnData.get(i).getAddon_cat_name());
            for (int j = 0; j < addOnData.get(i).getAddon_item_list().size(); j++) {
                View inner_add_item_view = (View) inflater2.inflate(R.layout.addons_item_layout_for_dialog, null);
                TextView type_tv = inner_add_item_view.findViewById(R.id.type_tv);
                TextView quantity_tv = inner_add_item_view.findViewById(R.id.quantity_tv);
                TextView price_tv = inner_add_item_view.findViewById(R.id.price_tv);
                type_tv.setText(addOnData.get(i).getAddon_item_list().get(j).getAddonitem_name());
                quantity_tv.setText(main_quantity + "");
                price_tv.setText(main_quantity *
                        Double.parseDouble(addOnData.get(i).getAddon_item_list().get(j).getAddonitem_price()) + "");
                addon_layout.addView(inner_add_item_view);
            }
            addon_panel.addView(inner_add_view);
        }

        // The builder is non-cancelable, but setCancelable(true) after show overrides it, so the
        // back key can close the dialog as well as the close icon.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(true);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * The coupon dialog is shown through MyCartList's fragment manager. onApply first zeroes every
     * coupon field, so a rejected coupon also removes one applied earlier.
     */
    private void applyDiscountCoupon(final CartListViewHolder holder) {
        ApplyCouponDialog.getInstance(context, new OnApplyCouponCallback() {
            @Override
            public void onApply(String message, int percentage, int max_off, int cart_min_value) {
                coupon_value = 0.0;
                coupon_name = "";
                coupon_max_limit = 0.0;
                coupon_min_limit = 0.0;
                coupon_cut_percentage = 0.0;
                // Eligibility compares payable plus full tax with the coupon's minimum cart value.
                if ((amountPayable + tax) >= cart_min_value) {
                    coupon_cut_percentage = (double) percentage;
                    coupon_max_limit = (double) max_off;
                    coupon_min_limit = (double) cart_min_value;
                    // Percentage discount, capped at the coupon's maximum
                    Double coupon_value_t = ((amountPayable + tax.intValue()) * coupon_cut_percentage / 100);
                    coupon_value += (coupon_value_t < coupon_max_limit) ? coupon_value_t : max_off;
                    // US symbols keep a dot separator so parseDouble can read the rounded value
                    // back. The "#.##" pattern keeps at most two decimals.
                    String decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(coupon_value);
                    coupon_value = Double.parseDouble(decimalFormat);
                    coupon_name = message;
                    isCouponApplied = true;

                    holder.txtcoupon.setVisibility(View.VISIBLE);
                    holder.couponvalue.setVisibility(View.VISIBLE);
                    holder.apply_coupon_btn.setVisibility(View.GONE);
                    holder.coupon_applied_panel.setVisibility(View.VISIBLE);
                    // The coupon name is placed inside HTML, so Html.fromHtml interprets any
                    // markup it contains.
                    holder.coupon_name_txt.setText(Html.fromHtml("Coupon <b><i><u>" + coupon_name + "</u>    </i></b> applied sucessfully"));
                    // Totals are recalculated before the panel is redrawn, so the panel shows the
                    // new referral, credit and payable values.
                    doCalculatetotalValue();
                    init_Paymentpanel(holder);
                } else {
                    // A rejected coupon also hides the apply button and shows the minimum-value
                    // message. The coupon fields were already zeroed, so the recalculation removes
                    // any earlier discount.
                    holder.apply_coupon_btn.setVisibility(View.GONE);
                    holder.txtcoupon.setVisibility(View.GONE);
                    holder.couponvalue.setVisibility(View.GONE);
                    holder.coupon_applied_panel.setVisibility(View.VISIBLE);
                    holder.coupon_name_txt.setText(Html.fromHtml("Minimum value should be " + cart_min_value + " to apply this coupon"));
                    doCalculatetotalValue();
                    init_Paymentpanel(holder);
                }
            }
        }).show(myCartList.getFragmentManager(), "dialog");
    }

    /**
     * Recomputes tax for available items, chooses delivery, and derives referral discount, credit
     * and payable, then pushes every figure to MyCartList.onCartInitialized. total_price captures
     * amountPayable before tax is added.
     */
    private void doCalculatetotalValue() {
        Double total_price = amountPayable;
        tax = 0.0;

        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getItem_status() != 0) {

                Double amount = Double.parseDouble(cartList.get(i).getItem_sp());
                if (cartList.get(i).getVariant_data() != null) {
                    amount = Double.parseDouble(cartList.get(i).getVariant_data().getVariant_sp());
                    if (cartList.get(i).getOffer_status() == 1) {
                        amount = amount - generateOfferPrice(
                                Integer.parseInt(cartList.get(i).getOffer_percentage()),
                                amount);
                    }
                }
                int quantity_int = final_quantity(cartList.get(i));
                amount = amount * quantity_int;
                Double first_tax = generateTaxPrice(cartList.get(i).getTax_percentage(), amount);
                tax += first_tax;
                Double single_item_addon_tax_value = 0.0;
                Double addon_price_value = 0.0;
                if (cartList.get(i).getAddon_data() != null) {
                    for (int j = 0; j < cartList.get(i).getAddon_data().size(); j++) {
                        for (int k = 0; k < cartList.get(i).getAddon_data().get(j).getAddon_item_list().size(); k++) {
                            single_item_addon_tax_value += generateTaxPrice(
                                    Integer.parseInt(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_tax_percentage()),
                                    Double.parseDouble(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_price())
                            );

                            addon_price_value += Double.parseDouble(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                        }
                    }

                } else {
                    if (cartList.get(i).getVariant_data() != null &&
                            cartList.get(i).getVariant_data().getVariant_addon_data() != null) {
                        for (int j = 0; j < cartList.get(i).getVariant_data().getVariant_addon_data().size(); j++) {
                            for (int k = 0; k < cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().size(); k++) {
                                single_item_addon_tax_value += generateTaxPrice(
                                        Integer.parseInt(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_tax_percentage()),
                                        Double.parseDouble(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_price())
                                );

                                addon_price_value += Double.parseDouble(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                            }
                        }

                    }

                }

                single_item_addon_tax_value = single_item_addon_tax_value * quantity_int;
                addon_price_value = addon_price_value * quantity_int;
                tax += single_item_addon_tax_value;
                amount += addon_price_value;
            }

        }

        String shipping;
        Double delivery_charge = 0.0;
        // The threshold is parsed as a double here, so a decimal string is accepted in this check.
        if (Double.parseDouble(data.getFree_delivery_above()) <=
                (amountPayable - coupon_value + tax)) {
            shipping = "free";
        } else {
            shipping = "" + data.getDelivery();
            delivery_charge = Double.parseDouble(data.getDelivery());
        }

        // Gross amount before any discount, built by Double concatenation. Example: 480 + 40 + 24
        // gives "544.0".
        totalAmountPayable = (total_price + delivery_charge + tax) + "";

        // Referral discount is limited by the user's points and the per-cart maximum
        Double dis_amt = (amountPayable + tax - coupon_value) *
                Double.parseDouble(data.getReferral_cart_percentage()) / 100;
        // Example: payable 480, tax 24, coupon 10 and a cart percentage of 5 give 494 x 5 / 100 =
        // 24.7. With 20 referral points this drops to 20, and with a per-cart maximum of 15 it
        // drops to 15.
        dis_amt = (Double.parseDouble(data.getReferral_points()) > dis_amt) ? dis_amt :
                Double.parseDouble(data.getReferral_points());
        referal_points = (Double.parseDouble(data.getMax_referral_on_cart()) > dis_amt) ? dis_amt :
                Double.parseDouble(data.getMax_referral_on_cart());
        Double total = amountPayable - referal_points;
        // Amount still due after coupon and referral, with delivery added. Credit is capped at it,
        // so payable reaches zero at most: due 519 with 600 credits applies 519.
        Double amount = (amountPayable + tax - coupon_value - referal_points) + delivery_charge;
        // Before the last row is bound there is no checkbox to read, so credit stays zero. This is
        // the case during construction.
        if (holder != null) {
            if (holder.credit_cb.isChecked()) {
                credit = (Double.parseDouble(data.getCredits()) > amount) ? amount
                        : Double.parseDouble(data.getCredits());
            } else {
                credit = 0.0;
            }
        } else {
            credit = 0.0;
        }

        total = total - credit;

        // Gross amount minus coupon, referral and credit. It equals the due amount minus credit.
        Double payable = Double.parseDouble(totalAmountPayable) - (coupon_value + referal_points + credit);
        // The text uses the device locale. The numeric argument passed on is re-parsed from a
        // US-formatted string, so it is rounded to two decimals.
        String payable_text = new DecimalFormat("##.##").format(payable);

        Double sub_total = amountPayable + tax;

        // This saving counts only the MRP-versus-price difference. The panel's saved figure adds
        // coupon and referral on top.
        Double total_saved_amount = (totalAmount + total_add_on) - amountPayable;
        // MyCartList receives every figure in this positional order. cart_total, delivery_charge
        // and coupon_value are passed as strings built by concatenation.
        myCartList.onCartInitialized(
                totalAmount,
                payable_text,
                tax,
                cart_total + "",
                shipping,
                delivery_charge + "",
                coupon_name,
                coupon_value + "",
                changingDelivery,
                credit,
                referal_points,
                sub_total,
                Double.parseDouble(new DecimalFormat("##.##",
                        DecimalFormatSymbols.getInstance(Locale.US)).format(payable)),
                total_saved_amount,
                total_price);
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Clears only the coupon's value and name; percentage and limits stay. notifyDataSetChanged
     * rebinds the last row, which redraws the panel without the coupon.
     */
    public void removePromoCode() {
        if (isCouponApplied) {
            AppLog.getInstance().printToast(context, "Promo code removed in Cash on delivery.");
            coupon_value = 0.0;
            coupon_name = "";
            isCouponApplied = false;
            holder.txtcoupon.setVisibility(View.GONE);
            holder.couponvalue.setVisibility(View.GONE);
            holder.apply_coupon_btn.setVisibility(View.VISIBLE);
            holder.coupon_applied_panel.setVisibility(View.GONE);
            doCalculatetotalValue();
            notifyDataSetChanged();
        }
    }

    /**
     * Only the Data-based parts change. cartList and the sums from calculateQuantity stay as they
     * were, while delivery, credit and referral rules come from the new data.
     */
    public void changeDelivery(Data data, boolean changingDelivery) {
        this.data = data;
        this.changingDelivery = changingDelivery;
        doCalculatetotalValue();
        notifyDataSetChanged();
    }

    /**
     * Resets the money fields and sums the base totals over available items. It runs from the
     * constructor; running it again on the same items would subtract the offer from item_sp a
     * second time.
     */
    private void calculateQuantity() {
        optional_msg = "";
        coupon_value = 0.0;
        coupon_max_limit = 0.0;
        coupon_cut_percentage = 0.0;
        totalAmount = 0.0;
        amountPayable = 0.0;
        total_add_on = 0.0;
        tax = 0.0;
        addon_tax = 0.0;
        credit = 0.0;
        totalAmountPayable = "";
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getItem_status() != 0) {
                Double seller_price = Double.parseDouble(cartList.get(i).getItem_sp());

                // The offer is subtracted and also written back into the item. Example: item_sp
                // "200" with a 10 percent offer gives a seller price of 180 and stores "180.0".
                if (cartList.get(i).getOffer_status() == 1) {
                    seller_price = Double.parseDouble(cartList.get(i).getItem_sp()) -
                            generateOfferPrice(
                                    Integer.parseInt(cartList.get(i).getOffer_percentage()),
                                    Double.parseDouble(cartList.get(i).getItem_sp()));
                    cartList.get(i).setItem_sp("" +
                            (Double.parseDouble(cartList.get(i).getItem_sp()) -
                            generateOfferPrice(
                                    Integer.parseInt(cartList.get(i).getOffer_percentage()),
                                    Double.parseDouble(cartList.get(i).getItem_sp()))));
                }

                Double mrp_price = Double.parseDouble(cartList.get(i).getItem_mrp());

                Double addon = 0.0;
                // With item-level addons, each addon price is added to the seller price and to the
                // addon total. Variant prices are not used on this path.
                if (cartList.get(i).getAddon_data() != null) {
                    addon = 0.0;
                    for (int j = 0; j < cartList.get(i).getAddon_data().size(); j++) {
                        for (int k = 0; k < cartList.get(i).getAddon_data().get(j).getAddon_item_list().size(); k++) {
                            seller_price = seller_price + Double.parseDouble(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                            addon = addon + Double.parseDouble(cartList.get(i).getAddon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                        }
                    }

                } else {
                    // A variant without item-level addons supplies its own MRP and seller price,
                    // with the offer applied to the variant price.
                    if (cartList.get(i).getVariant_data() != null) {
                        mrp_price = Double.parseDouble(cartList.get(i).getVariant_data().getVariant_mrp());
                        seller_price = Double.parseDouble(cartList.get(i).getVariant_data().getVariant_sp());
                        if (cartList.get(i).getOffer_status() == 1) {
                            seller_price = seller_price - generateOfferPrice(
                                    Integer.parseInt(cartList.get(i).getOffer_percentage()),
                                    seller_price);
                        }
                        if (cartList.get(i).getVariant_data().getVariant_addon_data() != null) {
                            addon = 0.0;
                            for (int j = 0; j < cartList.get(i).getVariant_data().getVariant_addon_data().size(); j++) {
                                for (int k = 0; k < cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().size(); k++) {
                                    seller_price = seller_price + Double.parseDouble(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                                    addon = addon + Double.parseDouble(cartList.get(i).getVariant_data().getVariant_addon_data().get(j).getAddon_item_list().get(k).getAddonitem_price());
                                }
                            }
                        }

                    }
                }
                // Example: seller price 180 including a 20 addon, MRP 250 and quantity 2 add 40 to
                // total_add_on, 500 to totalAmount and 360 to amountPayable.
                int quantity = final_quantity(cartList.get(i));
                total_add_on = total_add_on + (addon * quantity);
                totalAmount += (mrp_price * quantity);
                amountPayable += (seller_price * quantity);
                // Updated on each pass, so after the loop it equals amountPayable.
                cart_total = amountPayable;
            }
        }
    }

    /**
     * Returns the discount amount, not the reduced price: a = 10 and b = 200 give 20.
     */
    private Double generateOfferPrice(int a, Double b) {
        b = (b * a / 100);
        return b;
    }

    /**
     * Returns the tax amount on b at a percent: a = 5 and b = 360 give 18.
     */
    private Double generateTaxPrice(int a, Double b) {
        b = (b * a / 100);
        return b;
    }

    /**
     * Sums every addon item price across all categories and multiplies by the capped quantity of
     * the item at index i.
     */
    private Double generateSingleItemAddonPrice(List<HomeResponsePojo.AddOnData> addOnData,
                                                int i) {
        Double total_amt = 0.0;
        for (int j = 0; j < addOnData.size(); j++) {
            for (int k = 0; k < addOnData.get(j).getAddon_item_list().size(); k++) {
                total_amt = total_amt + Double.parseDouble(addOnData.get(j).getAddon_item_list().get(k).getAddonitem_price());
            }
        }
        total_amt = total_amt * final_quantity(cartList.get(i));
        return total_amt;
    }

    // Quantity in the cart, capped at the item's limit
    private int final_quantity(CartItem cartItem) {
        // Example: quantity 5 with a limit of 3 gives 3; quantity 2 with a limit of 3 gives 2; a
        // limit of 0 gives 0.
        int popup_limit = cartItem.getItem_limit();
        int final_q = (cartItem.getQuantity() < popup_limit) ? cartItem.getQuantity() : popup_limit;
        return final_q;
    }

    /**
     * Counts items whose stock_status is not 0; item_status is not checked.
     */
    private int inCartItems() {
        int a = 0;
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getStock_status() != 0) {
                a++;
            }
        }
        return a;
    }

    /**
     * A one-element array gives the two anonymous listeners one shared counter they can change.
     * Plus stops at the item limit with a toast. Minus at 1 deletes the line through
     * updateCartToServer instead of going to zero.
     */
    private void chooseQuantity(final CartListViewHolder holder, final int position, int init) {
        final int finalPopup_limit = cartList.get(position).getItem_limit();
        final int quantity[] = {init};

        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantity[0] < finalPopup_limit) {
                    ++quantity[0];
                    holder.quantity.setText("" + quantity[0]);
                    // The shown quantity changes before the request is sent. Action 1 marks an
                    // increase and 2 a decrease; the request itself carries only the cart uid and
                    // the new quantity.
                    updateProductQuantity(cartList, position, Integer.parseInt("" + quantity[0]), 1);
                } else {
                    AppLog.getInstance().printToast(context, "You have selected maximum quantity.");
                }
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantity[0] != 1) {
                    --quantity[0];
                    holder.quantity.setText("" + quantity[0]);
                    updateProductQuantity(cartList, position, Integer.parseInt("" + quantity[0]), 2);
                } else {
                    updateCartToServer(cartList.get(position).getCart_item_uid(), position, cartList.get(position));
                }
            }
        });
    }

    /**
     * Builds a menu with entries 1 to the item limit but does not show it; the caller must call
     * show(). Picking a value different from the stored quantity sends an update with action 3.
     */
    private PopupMenu chooseQuantity(final CartListViewHolder holder, final int position) {
        PopupMenu popup;
        popup = new PopupMenu(context, holder.quantity);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.textview_popup_menu, popup.getMenu());
        int popup_limit = cartList.get(position).getItem_limit();
        for (int j = 1; j <= popup_limit; j++) {
            popup.getMenu().add("" + j);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (!(("" + cartList.get(position).getQuantity())
                                .equalsIgnoreCase(menuItem.getTitle().toString().trim()))) {
                    popup.dismiss();
                    holder.quantity.setText("Qty: " + menuItem.getTitle());
                    updateProductQuantity(cartList, position, Integer.parseInt(menuItem.getTitle().toString()), 3);
                }
                return false;
            }
        });
        return popup;
    }

    /**
     * Shows a progress dialog, then sends the new quantity asynchronously. The context must be an
     * Activity for the cast and for finishAffinity. A 200 reply refreshes the list through
     * MyCartList, a 401 logs the user out, and anything else shows a toast.
     */
    private void updateProductQuantity(final List<CartItem> cartList, int position, int qty, final int action) {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) context, "Loading...");
        apiInterface.updateCart(cartList.get(position).getCart_item_uid(), qty)
                .enqueue(new Callback<UpdatecartResponsepojo>() {
                    @Override
                    public void onResponse(Call<UpdatecartResponsepojo> call, Response<UpdatecartResponsepojo> response) {
                        pDialog.dismissWithAnimation();
                        if (response.code() == 200) {
                            // These static flags tell the Home and ProductDetail screens to reload
                            // their data next time.
                            ProductDetail.NEED_TO_REFRESH = true;
                            myCartList.onCartListUpdate(cartList);
                            Home.NEED_TO_REFRESH = true;
                        } else if (response.code() == 401) {
                            // A 401 means the stored token is rejected. All four preference tables
                            // are cleared, Login opens, and finishAffinity closes every activity
                            // in this task.
                            mPref.clearUserPref("user_table");
                            mPref.clearUserPref("booking_table");
                            mPref.clearUserPref("search_table");
                            mPref.clearUserPref("session_table");
                            Config.moveTo(context, Login.class);
                            ((Activity) context).finishAffinity();
                        } else {
                            AppLog.getInstance().printToast(context, "Something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdatecartResponsepojo> call, Throwable t) {
                        pDialog.dismissWithAnimation();
                        Log.e("error",t.toString());
                        AppLog.getInstance().printToast(context, context.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
                    }
                });
    }

    /**
     * Deletes a cart line on the server. 200 removes the line's cached Room rows and refreshes the
     * list, 202 only shows the server message, 401 logs the user out, and any other code asks
     * MyCartList to refresh with null.
     */
    private void updateCartToServer(final String cart_uid, final int position, final CartItem cartItem) {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) context, "Deleting Item...");
        apiInterface.deleteCart(cart_uid)
                .enqueue(new Callback<CartListResponse>() {
                    @Override
                    public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                        pDialog.dismiss();
                        if (response.code() == 200) {
                            ProductDetail.NEED_TO_REFRESH = true;
                            AppLog.getInstance().printToast(context, response.body().getMessage());
                            // deleteItemFromLocalCart itself calls onCartListUpdate(null) before
                            // this second call with the list.
                            deleteItemFromLocalCart(cartItem, position);
                            myCartList.onCartListUpdate(cartList);
                            Home.NEED_TO_REFRESH = true;
                        } else if (response.code() == 202) {
                            AppLog.getInstance().printToast(context, response.body().getMessage());
                        } else if (response.code() == 401) {
                            mPref.clearUserPref("user_table");
                            mPref.clearUserPref("booking_table");
                            mPref.clearUserPref("search_table");
                            mPref.clearUserPref("session_table");
                            Config.moveTo(context, Login.class);
                            ((Activity) context).finishAffinity();
                        } else {
                            myCartList.onCartListUpdate(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CartListResponse> call, Throwable t) {
                        pDialog.dismiss();
                        AppLog.getInstance().printToast(context, context.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
                    }
                });
    }

    /**
     * Builds a Room row from a server item. For items with addons, it copies options and addon
     * data from the cached row with the same id and sets addon_quantity by action: 1 adds one, 2
     * subtracts one, anything else gives 0. Example: cached 3 with action 2 gives 2.
     */
    private void addToLocalCart(CartItem cartItem, int final_qty, int action, int status) {
        AppDatabase appDatabase = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());
        in.fennolix.android.room_database.CartItem cartItem1 = new in.fennolix.android.room_database.CartItem();
        cartItem1.setId(cartItem.getId());
        cartItem1.setProduct_name(cartItem.getItem_name());
        cartItem1.setProduct_image(cartItem.getPrimary_image());
        cartItem1.setQuantity(final_qty);
        if (cartItem.getVariant_data() != null) {
            if (cartItem.getVariant_data().getVariant_addon_data() != null) {
                List<in.fennolix.android.room_database.CartItem> cartItem2 = getCachedCartList();
                for (int i = 0; i < cartItem2.size(); i++) {
                    if (cartItem.getId().equalsIgnoreCase(cartItem2.get(i).getId())) {
                        cartItem1.setMulti_option(cartItem2.get(i).getMulti_option());
                        cartItem1.setAddon_data(cartItem2.get(i).getAddon_data());
                        cartItem1.setAddon_quantity(
                                action == 1 ?
                                        cartItem2.get(i).getAddon_quantity() + 1 :
                                        (action == 2 ?
                                                cartItem2.get(i).getAddon_quantity() - 1 : 0));
                    }
                }
            } else {
                cartItem1.setQuantity(final_qty);
            }
        }
        if (cartItem.getAddon_data() != null) {
            if (cartItem.getAddon_data() != null) {
                List<in.fennolix.android.room_database.CartItem> cartItem2 = getCachedCartList();
                for (int i = 0; i < cartItem2.size(); i++) {
                    if (cartItem.getId().equalsIgnoreCase(cartItem2.get(i).getId())) {
                        cartItem1.setMulti_option(cartItem2.get(i).getMulti_option());
                        cartItem1.setAddon_data(cartItem2.get(i).getAddon_data());
                        cartItem1.setAddon_quantity(action == 1 ?
                                cartItem2.get(i).getAddon_quantity() + 1 :
                                (action == 2 ?
                                        cartItem2.get(i).getAddon_quantity() - 1 : 0));
                    }
                }
            }
        } else {
            cartItem1.setQuantity(final_qty);
        }
        String variant_name = "";
        if (cartItem.getVariant_data() != null) {
            cartItem1.setVariant_uid(cartItem.getVariant_data().getVariant_uid());
            cartItem1.setVariant_name(cartItem.getVariant_data().getVariant_name());
            variant_name = cartItem.getVariant_data().getVariant_name();
            // Prices are stored as two-decimal US strings, so 180 becomes "180.00". Variant prices
            // are stored without the offer, and offer status and percentage are saved beside them.
            cartItem1.setFinal_mrp(String.format(Locale.US, "%.2f"
                    ,Double.parseDouble(cartItem.getVariant_data().getVariant_mrp())));
            cartItem1.setFinal_price(String.format(Locale.US, "%.2f"
                    ,Double.parseDouble(cartItem.getVariant_data().getVariant_sp())));
        } else {
            // For a plain item, item_sp may already have been reduced by calculateQuantity.
            cartItem1.setFinal_mrp(String.format(Locale.US, "%.2f"
                    , Double.parseDouble(cartItem.getItem_mrp())));
            cartItem1.setFinal_price(String.format(Locale.US, "%.2f"
                    , Double.parseDouble(cartItem.getItem_sp())));
            cartItem1.setVariant_name("");
        }
        cartItem1.setOffer_status(cartItem.getOffer_status());
        cartItem1.setOffer_percentage(cartItem.getOffer_percentage() + "");
        // getAll is queried again on every step and after each delete, and the list is walked from
        // the end, so deleting a row does not shift the rows still to be checked.
        for (int i = appDatabase.userDao().getAll().size() - 1; i >= 0; i--) {
            if (cartItem.getId().equalsIgnoreCase(appDatabase.userDao().getAll().get(i).getId())) {
                // With a variant, only rows with the same id and the same variant name
                // (case-insensitive) are removed. Without one, every row with that id is removed.
                if (!variant_name.equalsIgnoreCase("")) {
                    if (variant_name.equalsIgnoreCase(appDatabase.userDao().getAll().get(i).getVariant_name())) {
                        appDatabase.userDao().delete(appDatabase.userDao().getAll().get(i));
                    }
                } else {
                    if (variant_name.equalsIgnoreCase("")) {
                        appDatabase.userDao().delete(appDatabase.userDao().getAll().get(i));
                    }
                }
            }
        }
        // Inserting after the deletes leaves one row for this id and variant.
        appDatabase.userDao().insertAll(cartItem1);
    }

    /**
     * Deletes every cached row with the item's id, whatever its variant, then calls the Config
     * helpers and asks MyCartList to refresh with null.
     */
    private void deleteItemFromLocalCart(CartItem cartItem, int position) {
        AppDatabase appDatabase = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());
        List<in.fennolix.android.room_database.CartItem> items = getCachedCartList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equalsIgnoreCase(cartItem.getId())) {
                appDatabase.userDao().delete(items.get(i));
            }
        }
        Config.stopServices();
        Config.getCartList(context, true, true);
        myCartList.onCartListUpdate(null);
    }


    /**
     * Returns every row of the local Room cart table through userDao().getAll().
     */
    private List<in.fennolix.android.room_database.CartItem> getCachedCartList() {
        AppDatabase appDatabase = MySingleton.getInstance().getRoomInstance(context, new GlobalConstant());
        List<in.fennolix.android.room_database.CartItem> cartItem = appDatabase.userDao().getAll();
        return cartItem;
    }
}
