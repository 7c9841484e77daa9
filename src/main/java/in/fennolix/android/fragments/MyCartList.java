/*
 * Shows the shopping cart and runs checkout. A guest's cart is read from the local Room table and
 * shown through LocalCartListAdapter; a logged-in user's cart is fetched from the server and shown
 * through CartListAdapter. This fragment is handed to each adapter as its callback, and the totals
 * arrive through onLocalCartInitialized or onCartInitialized. Those callbacks cache the amounts in
 * fields and wire up the delivery-time, payment-method, address and proceed panels. On proceed,
 * the cart is fetched again and compared item by item with the one on screen. Only if nothing
 * changed and the payment inputs pass does it place a COD order or open the Razorpay screen.
 */
package in.fennolix.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.activities.ParentActivity;
import in.fennolix.android.adapters.CartListAdapter;
import in.fennolix.android.adapters.LocalCartListAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnAddressUpdateCallback;
import in.fennolix.android.callback.OnCartListUpdateCallback;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.callback.OnPaymentMethodCallback;
import in.fennolix.android.callback.onCartInitialized;
import in.fennolix.android.databinding.FragmentCartListBinding;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.LastUsedAddressResponse;
import in.fennolix.android.model.cart_model.Data;
import in.fennolix.android.mvvm_model.CartistResponse;
import in.fennolix.android.mvvm_model.Product;
import in.fennolix.android.paymentintegrationmethods.RazorPaypaymentActivity;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;
import in.fennolix.android.views.Add_AddressDialog;
import in.fennolix.android.views.ChooseAddressDialog;
import in.fennolix.android.views.ChoosePaymentMethodDialog;
import in.fennolix.android.views.LoginDialog;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the cart adapters' update and totals callback, as the login dialog's listener and as a
 * date-picker listener, so all of those report back into the fields below.
 */
public class MyCartList extends ParentFragment implements OnCartListUpdateCallback, onCartInitialized, OnLoginCallbackListener, DatePickerDialog.OnDateSetListener {
    FragmentCartListBinding mBinding;
    SweetAlertDialog razorpayDialog;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView productsRecyclerView;
    @BindView(R.id.emptyCartLayout)
    LinearLayout emptyCartLayout;
    @BindView(R.id.continueShopping)
    Button continueShopping;
    CartListAdapter cartAdapter;
    LocalCartListAdapter localCartAdapter;
    public static CartistResponse cartistResponseData;
    public static int categoryPosition;
    @BindView(R.id.proceedToPayment)
    RelativeLayout proceedToPayment;
    public static List<Product> productsData = new ArrayList<>();
    View view;
    private AppDatabase db;
    /**
     * Cart last drawn from the server; isValidCartList uses it as the baseline for the fresh copy,
     * and init_OrderTime overwrites its timeslot list with the filtered one.
     */
    Data mData;
    /**
     * Amounts copied in by onCartInitialized; they stay null until that callback has run, and
     * checkout reads them directly.
     */
    Double final_amount_payble, final_disscount, final_minimum_order;
    Double final_subtotal;
    /**
     * String forms of the totals, built by concatenation in onCartInitialized, so a null Double is
     * stored as the text "null".
     */
    String final_mrp = null, final_tax, final_cart_total, final_delivery, final_deliveryamt, final_coupon_name, final_coupon_value, final_credit, final_referal_points;
    /**
     * Set to "ADD" or "CHOOSE" just before the matching address dialog is shown.
     */
    String ADDRESS = null;
    /**
     * Delivery address from the last-used-address call; while it is null, checkout opens the
     * add-address dialog and isValidCardPaymentInputs refuses to go on.
     */
    LastUsedAddressResponse.Data final_addres = null;
    String final_payment_method = null;
    /**
     * True means deliver now (delivery_type 0); false means a chosen slot (delivery_type 1) is
     * sent with the order.
     */
    boolean ordernow = true;
    /**
     * Empty strings mean no slot has been confirmed; the close button of the slot chooser tests
     * selected_date for exactly that.
     */
    String selected_time_slot_id = "", selected_date = "", selected_time = "";

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_list, container, false);
        view = mBinding.getRoot();
        ButterKnife.bind(this, view);
        // Room database shared through the singleton; getCachedCartList reads the guest cart from
        // it.
        db = MySingleton.getInstance().getRoomInstance(mContext, mConstant);
        // Clears a static flag on ProductDetail each time this view is built.
        ProductDetail.NEED_TO_REFRESH = false;
        MainActivity.dismissSnackbar(mContext);
        // The login state decides the data source: the local table for guests, the server for
        // logged-in users.
        if (!mPref.isUserLoggedin()) {
            //Local cart
            initializeLocalCart(getCachedCartList());
        } else {
            //online cart
            getCartList();
        }
        return view;
    }

    private void initializeLocalCart(List<CartItem> mItems) {
        // Callers must pass a non-null list. With no items, the empty layout is shown and the
        // footer and list are hidden, so no totals callback follows.
        if (mItems.size() <= 0) {
            emptyCartLayout.setVisibility(View.VISIBLE);
            mBinding.footerPanel.setVisibility(View.GONE);
            mBinding.categoryRecyclerView.setVisibility(View.GONE);
            return;
        }

        mBinding.footerPanel.setVisibility(View.VISIBLE);
        mBinding.categoryRecyclerView.setVisibility(View.VISIBLE);
        // One-column grid, which lays the rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        productsRecyclerView.setLayoutManager(layoutManager);
        localCartAdapter = new LocalCartListAdapter(getActivity(), this, mPref, mConstant, mItems);
        productsRecyclerView.setAdapter(localCartAdapter);
    }


    private void getCartList() {
        // Builds the client with the stored user token and keeps it in apiInterface;
        // getUpdatedCartList and getLastUsedAddress reuse that instance, so this call must run
        // first.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterface.getCartList().enqueue(new Callback<Data>() {
            @Override
            public void onResponse(@NotNull Call<Data> call, Response<Data> response) {
                // Any HTTP reply, even an error, counts as being online, so the no-internet panel
                // is hidden before the code is checked.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.footerPanel.setVisibility(View.VISIBLE);
                mBinding.categoryRecyclerView.setVisibility(View.VISIBLE);
                mBinding.nestedScrollView.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    initializeCart(response.body());
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    // Any other status is shown as an empty cart.
                    emptyCartLayout.setVisibility(View.VISIBLE);
                    mBinding.footerPanel.setVisibility(View.GONE);
                    mBinding.categoryRecyclerView.setVisibility(View.GONE);
                    mBinding.nestedScrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NotNull Call<Data> call, Throwable t) {
                // Only a transport failure lands here; the empty-cart layout is hidden so that
                // only the no-internet panel remains.
                mBinding.progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                emptyCartLayout.setVisibility(View.GONE);
                mBinding.footerPanel.setVisibility(View.GONE);
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.categoryRecyclerView.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                // Refresh on the no-internet panel just repeats the whole fetch.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        getCartList();
                    }
                });
            }
        });
    }

    private List<CartItem> getCachedCartList() {
        return db.userDao().getAll();
    }

    @OnClick({R.id.continueShopping})
    public void onClick(View v) {
        // Leaves the cart by clearing the activity's back stack.
        if (v.getId() == R.id.continueShopping) {
            ((MainActivity) getActivity()).clearTopStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the toolbar cart icon that onStart hid while the cart itself was on screen.
        MainActivity.cart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("My Cart");
        MainActivity.cart.setVisibility(View.GONE);
        MainActivity.cartCount.setVisibility(View.GONE);
        // Calls Config.stopServices and then Config.getCartList with the flags true and false each
        // time the fragment starts.
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    private void initializeCart(Data cartData) {
        // Stored before the empty check, so mData is always the latest server copy even when
        // nothing is drawn.
        this.mData = cartData;
        if (mData.getProducts().size() <= 0) {
            emptyCartLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Order status 0 shows the server's highlight message; isValidCardPaymentInputs also
        // refuses an immediate order in that state.
        if (mData.getOrder_status() == 0) {
            mBinding.restaurantStatus.setVisibility(View.VISIBLE);
            mBinding.restaurantStatus.setText(mData.getHighlightmsg());
        } else {
            mBinding.restaurantStatus.setVisibility(View.GONE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        productsRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the full Data object, not only the products, and reports its totals
        // back through onCartInitialized.
        cartAdapter = new CartListAdapter(getActivity(), this, mPref, mConstant, cartData);
        productsRecyclerView.setAdapter(cartAdapter);
    }

    private void userLoginRequest(FragmentManager childFragmentManager) {
        // This fragment is the dialog's listener, so the outcome arrives in OnCancel or onSuccess;
        // the FragmentManager argument is not used and getFragmentManager is passed instead.
        LoginDialog.getInstance(mContext, this).show(getFragmentManager(), "dialog");
    }

    @Override
    public void onCartListUpdate(List<in.fennolix.android.model.cart_model.CartItem> mItem) {
        // Reloads from the same source as onCreateView rather than from the passed list, so the
        // screen always reflects the stored or server cart.
        if (!mPref.isUserLoggedin()) {
            //Local cart
            initializeLocalCart(getCachedCartList());
        } else {
            //online cart
            getCartList();
        }
    }

    @Override
    public void onCartInitialized(Double mrp, String final_youpay, Double final_tax,
                                  String final_cart_total,
                                  String final_delivery, String final_deliveryamt,
                                  String final_coupon_name, String final_coupon_value,
                                  boolean check_address,
                                  Double final_credit, Double referal_avail, Double final_subtotal, Double final_amount_payble,
                                  Double final_disscount, Double final_minimum_order) {
        // Numbers become strings by concatenation; for example an mrp of 250.0 is stored as
        // "250.0".
        this.final_mrp = mrp + "";
        this.final_tax = final_tax + "";
        this.final_cart_total = final_cart_total;
        this.final_delivery = final_delivery;
        this.final_deliveryamt = final_deliveryamt;
        this.final_coupon_name = final_coupon_name;
        this.final_coupon_value = final_coupon_value;
        this.final_credit = final_credit + "";
        this.final_referal_points = referal_avail + "";
        this.final_subtotal = final_subtotal;
        this.final_amount_payble = final_amount_payble;
        this.final_disscount = final_disscount;
        this.final_minimum_order = final_minimum_order;
        // Reaching this callback means a server cart is drawn, so the proceed panel replaces the
        // login button.
        mBinding.proceedToPaymentPanel.setVisibility(View.VISIBLE);
        mBinding.loginBtn.setVisibility(View.GONE);
        mBinding.youPay.setText("You pay : " + final_youpay);
        // The last-used address is fetched only when the adapter reports check_address as false.
        if (!check_address) {
            getLastUsedAddress();
        }
        // Order matters: init_OrderTime reads mData's timeslots, which initializeCart has already
        // stored, and the proceed button is wired last.
        init_OrderTime();
        init_paymentMethod();
        init_ProceedtoPayment();

    }

    private void init_OrderTime() {
        // Keeps only slots whose status is "1" and writes the filtered list back into mData, so
        // spinner positions in chooseTimeSlot line up with it. For example statuses "1","0","1"
        // leave two slots.
        if (mData.getTimeslots() != null && mData.getTimeslots().size() != 0) {
            List<Data.TimeSlot> temptimeSlotList = new ArrayList<>();
            for (int i = 0; i < mData.getTimeslots().size(); i++) {
                if (mData.getTimeslots().get(i).getStatus().equalsIgnoreCase("1")) {
                    temptimeSlotList.add(mData.getTimeslots().get(i));
                }
            }
            mData.setTimeslots(temptimeSlotList);
            if (mData.getTimeslots().size() == 0) {
                // With no usable slot, radio child 1 (the later-delivery choice) is dimmed to half
                // alpha and made non-clickable.
                mBinding.radioGroup.getChildAt(1).setClickable(false);
                mBinding.radioGroup.getChildAt(1).setAlpha((float) 0.5);
            }
        } else {
            mBinding.radioGroup.getChildAt(1).setClickable(false);
            mBinding.radioGroup.getChildAt(1).setAlpha((float) 0.5);
        }


        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Child 0 checked means deliver now, which drops any chosen slot and hides the
                // delivery-date row; any other choice opens the slot chooser.
                if (((RadioButton) group.getChildAt(0)).isChecked()) {
                    ordernow = true;
                    selected_time_slot_id = "";
                    selected_date = "";
                    mBinding.deliveryDate.setVisibility(View.GONE);
                } else {
                    chooseTimeSlot();
                }
            }
        });
        // Lets the user reopen the chooser to change a slot that was already confirmed.
        mBinding.changeDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTimeSlot();
            }
        });
    }

    private void chooseTimeSlot() {
        // Date pattern such as two-digit day, short month name and four-digit year, formatted in
        // the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        // One-element arrays let the anonymous listeners write the pending choice; it is copied
        // into the fields only when OK is pressed.
        String[] temp_selected_date = new String[1];
        String[] temp_selected_time_slot_id = new String[1];
        String[] temp_selected_time = new String[1];

        List<String> dateListArray = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogSlideAnim);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.model_timeslot_chooser, null);
        builder.setView(dialogView);

        ImageView closeBtn = dialogView.findViewById(R.id.close);
        Spinner timeSlot = dialogView.findViewById(R.id.time_sp);
        Spinner dateSp = dialogView.findViewById(R.id.date_sp);
        TextView ok_btn = dialogView.findViewById(R.id.ok_btn);
        String[] arr = new String[mData.getTimeslots().size()];
        // Adds today plus the next seven days, eight in all; removing index 0 drops today, leaving
        // the seven days starting tomorrow.
        for (int i = 0; i < 8; i++) {
            Calendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, i);
            dateListArray.add(simpleDateFormat.format(calendar.getTime()));
        }
        dateListArray.remove(0);
        // The list then holds exactly seven entries, so the array is filled without being resized.
        String[] date_arr = dateListArray.toArray(new String[7]);
        for (int i = 0; i < mData.getTimeslots().size(); i++) {
            // Spinner labels read "start - end", in the same order as the filtered timeslot list.
            arr[i] = (mData.getTimeslots().get(i).getStart_time() + " - " +
                    mData.getTimeslots().get(i).getEnd_time());
        }

        ArrayAdapter<String> date_adapter = new ArrayAdapter<>
                (mActivity, android.R.layout.simple_spinner_dropdown_item, date_arr);
        date_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> time_adapter = new ArrayAdapter<>
                (mActivity, android.R.layout.simple_spinner_dropdown_item, arr);
        time_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dateSp.setAdapter(date_adapter);
        timeSlot.setAdapter(time_adapter);

        // A Spinner also reports its initial selection once it is laid out, so the first date and
        // slot are taken even if the user never touches them.
        dateSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                temp_selected_date[0] = date_arr[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        timeSlot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the filtered timeslot list; the stored time text uses "-"
                // without spaces, unlike the spinner label.
                temp_selected_time_slot_id[0] = mData.getTimeslots().get(position).getId();
                temp_selected_time[0] = mData.getTimeslots().get(position).getStart_time() + "-" + mData.getTimeslots().get(position).getEnd_time();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without a slot confirmed earlier falls back to delivering now and
                // rechecks radio child 0; if a slot was confirmed before, it is kept.
                if (selected_date.isEmpty()) {
                    ordernow = true;
                    temp_selected_date[0] = null;
                    temp_selected_time_slot_id[0] = null;
                    selected_date = "";
                    selected_time_slot_id = "";
                    selected_time = "";
                    ((RadioButton) mBinding.radioGroup.getChildAt(0)).setChecked(true);
                }
                alertDialog.dismiss();
            }
        });


        // Only OK commits the pending date, slot id and time and switches ordernow to false.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_date = temp_selected_date[0];
                selected_time_slot_id = temp_selected_time_slot_id[0];
                selected_time = temp_selected_time[0];
                ordernow = false;
                alertDialog.dismiss();
                // Shows the choice as "date , (time)".
                mBinding.deliveryOnTv.setText(selected_date + " , (" + selected_time + ")");
                mBinding.deliveryDate.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLocalCartInitialized(int mrp, String final_youpay, int cartcount) {
        // A guest cannot check out, so the proceed panel is hidden and a login button is shown;
        // the totals passed in are not used.
        mBinding.proceedToPaymentPanel.setVisibility(View.GONE);
        mBinding.loginBtn.setVisibility(View.VISIBLE);
        mBinding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginDialog.getInstance(mContext, MyCartList.this).show(getFragmentManager(), "dialog");
            }
        });
    }

    private void init_ProceedtoPayment() {
        mBinding.paymentClickableBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guest is asked to log in; a logged-in user gets a fresh cart, which is then
                // validated before ordering.
                if (!mPref.isUserLoggedin()) {
                    userLoginRequest(getFragmentManager());
                } else {
                    getUpdatedCartList();
                }
            }
        });
    }

    /**
     * Compares the fresh cart with mData position by position, so both must list items in the same
     * order. Returns false at the first difference after showing a toast.
     */
    private boolean isValidCartList(Data cartData) {
        // A different item count fails at once, before any per-item check.
        if (cartData.getProducts().size() != mData.getProducts().size()) {
            AppLog.getInstance().printToast(mContext, "Something changed in your cart. Please check and proceed.");
            return false;
        }
        for (int i = 0; i < cartData.getProducts().size(); i++) {
            String final_item_mrp = mData.getProducts().get(i).getItem_mrp();
            String final_item_mrp_new = cartData.getProducts().get(i).getItem_mrp();
            String final_item_sp = mData.getProducts().get(i).getItem_sp();
            String final_item_sp_new = cartData.getProducts().get(i).getItem_sp();

            // Prices come from the variant when the shown item has one; the variant must be
            // present on both sides or absent on both.
            if (mData.getProducts().get(i).getVariant_data() != null) {
                if (cartData.getProducts().get(i).getVariant_data() == null) {
                    AppLog.getInstance().printToast(mContext, "Something changed in your cart. Please check and proceed.");
                    return false;
                } else {
                    final_item_mrp = mData.getProducts().get(i).getVariant_data().getVariant_mrp();
                    final_item_sp = mData.getProducts().get(i).getVariant_data().getVariant_sp();
                    final_item_mrp_new = cartData.getProducts().get(i).getVariant_data().getVariant_mrp();
                    final_item_sp_new = cartData.getProducts().get(i).getVariant_data().getVariant_sp();
                    // An active offer lowers the selling price by its percentage; for example sp
                    // "200" with offer "10" gives 200 - 20 = 180.0, stored as "180.0".
                    if (mData.getProducts().get(i).getOffer_status() == 1) {
                        final_item_sp = (Double.parseDouble(final_item_sp) -
                                generateOfferPrice(
                                        Integer.parseInt(mData.getProducts().get(i).getOffer_percentage()),
                                        Double.parseDouble(final_item_sp)))
                                + "";
                    }

                    // generateAddOnPrice is called on each side's add-on list here, and its return
                    // value is not assigned to anything.
                    if (mData.getProducts().get(i).getVariant_data().getVariant_addon_data() != null) {
                        generateAddOnPrice(mData.getProducts().get(i).getVariant_data().getVariant_addon_data());
                    }
                    if (cartData.getProducts().get(i).getVariant_data().getVariant_addon_data() != null) {
                        generateAddOnPrice(cartData.getProducts().get(i).getVariant_data().getVariant_addon_data());
                    }
                }
            } else {
                if (cartData.getProducts().get(i).getVariant_data() != null) {
                    AppLog.getInstance().printToast(mContext, "Something changed in your cart. Please check and proceed.");
                    return false;
                } else {
                    if (mData.getProducts().get(i).getAddon_data() != null) {
                        generateAddOnPrice(mData.getProducts().get(i).getAddon_data());
                    }
                    if (cartData.getProducts().get(i).getAddon_data() != null) {
                        generateAddOnPrice(cartData.getProducts().get(i).getAddon_data());
                    }
                }
            }

            // The fresh item's selling price is offer-adjusted whether or not it has a variant.
            if (cartData.getProducts().get(i).getOffer_status() == 1) {
                final_item_sp_new = (Double.parseDouble(final_item_sp_new) -
                        generateOfferPrice(
                                Integer.parseInt(cartData.getProducts().get(i).getOffer_percentage()),
                                Double.parseDouble(final_item_sp_new)))
                        + "";
            }

            // Out of stock on either the old or the new copy fails the check.
            if (cartData.getProducts().get(i).getStock_status() == 0
                    || mData.getProducts().get(i).getStock_status() == 0) {
                AppLog.getInstance().printToast(mContext, "Few items are out of stock. Please remove those items.");
                return false;
            }

            // Only the fresh copy's item status is checked; 0 means the item is no longer offered.
            if (cartData.getProducts().get(i).getItem_status() == 0) {
                AppLog.getInstance().printToast(mContext, "Few items are no longer available. Please remove those items.");
                return false;
            }

            // Quantity and item limit must match, and the prices are compared as strings ignoring
            // case, so "180.0" and "180" count as different.
            if (!(cartData.getProducts().get(i).getQuantity() == mData.getProducts().get(i).getQuantity()
                    && cartData.getProducts().get(i).getItem_limit() == mData.getProducts().get(i).getItem_limit()
                    && final_item_mrp_new.equalsIgnoreCase(final_item_mrp)
                    && final_item_sp_new.equalsIgnoreCase(final_item_sp))
            ) {
                AppLog.getInstance().printToast(mContext, "Something changed in your cart. Please check and proceed.");
                return false;
            }
            // Each add-on attached to the fresh item must still be available.
            if (!checkAddonAvailablity(cartData.getProducts().get(i))) {
                AppLog.getInstance().printToast(mContext, "Few Addons are no longer available. Please remove those items.");
                return false;
            }
        }
        return true;
    }

    private boolean checkAddonAvailablity(in.fennolix.android.model.cart_model.CartItem cartItem) {
        List<HomeResponsePojo.AddOnData> addOnData = null;
        // Item-level add-ons are checked first; variant add-ons are used only when the item has
        // none.
        if (cartItem.getAddon_data() != null) {
            addOnData = cartItem.getAddon_data();
        } else if (cartItem.getVariant_data() != null && cartItem.getVariant_data().getVariant_addon_data() != null) {
            addOnData = cartItem.getVariant_data().getVariant_addon_data();
        }

        if (addOnData != null) {
            for (int i = 0; i < addOnData.size(); i++) {
                for (int j = 0; j < addOnData.get(i).getAddon_item_list().size(); j++) {
                    // Any single add-on item with status "0" fails the whole item; an item with no
                    // add-ons passes.
                    if (addOnData.get(i).getAddon_item_list().get(j).getAddon_item_status()
                            .equalsIgnoreCase("0")) {
                        return false;
                    }
                }
            }
        }
        return true;

    }

    /**
     * Sums the price plus its tax over every add-on item in every group. For example items of 50
     * at 5% and 30 at 0% give tax 2.5 and price 80, returning 82.5. A null list returns 0.0.
     */
    private Double generateAddOnPrice(List<HomeResponsePojo.AddOnData> addon_list) {
        Double final_addon_price = 0.0;
        Double final_addon_tax = 0.0;
        if (addon_list == null) {
            return final_addon_tax + final_addon_price;
        }

        for (int i = 0; i < addon_list.size(); i++) {
            for (int j = 0; j < addon_list.get(i).getAddon_item_list().size(); j++) {
                final_addon_tax = final_addon_tax +
                        generateTaxPrice(
                                Integer.parseInt(addon_list.get(i).getAddon_item_list().get(j).getAddonitem_tax_percentage()),
                                Double.parseDouble(addon_list.get(i).getAddon_item_list().get(j).getAddonitem_price())
                        );
                final_addon_price = final_addon_price +
                        Double.parseDouble(addon_list.get(i).getAddon_item_list().get(j).getAddonitem_price());
            }
        }

        return final_addon_tax + final_addon_price;
    }

    private Double generateTaxPrice(int tax_parcentage, Double item_sp) {
        // Percentage of a price; for example 200 at 18 gives 200 * 18 / 100 = 36.0.
        return item_sp * tax_parcentage / 100;
    }

    private Double generateOfferPrice(int offer, Double item_sp) {
        // Same percentage formula as the tax; callers subtract the result from the selling price.
        return item_sp * offer / 100;
    }

    private void getUpdatedCartList() {
        // Shows the progress dialog for the re-fetch; it is dismissed in both the response and the
        // failure callbacks.
        SweetAlertDialog sweetAlertDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        apiInterface.getCartList().enqueue(new Callback<Data>() {
            @Override
            public void onResponse(@NotNull Call<Data> call, Response<Data> response) {
                sweetAlertDialog.dismissWithAnimation();
                if (response.code() == 200) {
                    Data mNewData = response.body();
                    if (isValidCartList(mNewData)) {
                        // With no address, the add-address dialog opens; the payment check below
                        // still runs, sees the null address and shows its own toast.
                        if (final_addres == null) {
                            ADDRESS = "ADD";
                            Add_AddressDialog.getInstance(mContext, new OnAddressUpdateCallback() {
                                @Override
                                public void onAddressUpdated() {
                                    getLastUsedAddress();
                                }
                            }).show(getFragmentManager(), "dialog");
                        }
                        // The payment choice is read back from preferences, which
                        // init_paymentMethod sets to cash on delivery until one is picked. A
                        // payable amount of 0 (after intValue truncation, so anything below 1)
                        // also goes through the COD call with no online payment.
                        if (isValidCardPaymentInputs(final_payment_method, final_amount_payble + "", final_addres)) {
                            // Maps ordernow to the delivery type sent with the order: 0 for now, 1
                            // for a chosen slot.
                            int delivery_type = ordernow ? 0 : 1;
                            // The branch follows the payment method saved in preferences, not the
                            // final_payment_method field.
                            if (mPref.getPrefData("booking_table", "booking_payment_method")
                                    .equalsIgnoreCase("Cash on delivery")) {
                                Config.buyCart(mContext, mConstant, apiInterface,
                                        final_addres.getAddress_id(), final_deliveryamt, final_coupon_value, final_coupon_name,
                                        final_disscount, 0.0, final_subtotal + "", final_credit,
                                        final_referal_points, final_tax, final_amount_payble + "", "COD",
                                        "1", delivery_type, selected_date, selected_time,
                                        CartListAdapter.optional_msg
                                );
                            } else if (response.code() == 401) {
                                mPref.clearUserPref("user_table");
                                mPref.clearUserPref("booking_table");
                                mPref.clearUserPref("search_table");
                                mPref.clearUserPref("session_table");
                                Config.moveTo(mActivity, Login.class);
                                mActivity.finishAffinity();
                            } else if (final_amount_payble.intValue() == 0) {
                                Config.buyCart(mContext, mConstant, apiInterface,
                                        final_addres.getAddress_id(), final_deliveryamt, final_coupon_value, final_coupon_name,
                                        final_disscount, 0.0, final_subtotal + "", final_credit,
                                        final_referal_points, final_tax, final_amount_payble + "", "COD",
                                        "1", delivery_type, selected_date, selected_time, CartListAdapter.optional_msg
                                );
                            } else {
                                // Kept in a field so that onStop can dismiss it once the payment
                                // screen covers this fragment.
                                razorpayDialog = Dialogs.showProgressDialog(mActivity, "Preparing your order...");
                                Bundle args = new Bundle();
                                // The "cart" value under "buynow" tags the order as a whole-cart
                                // checkout for the payment screen.
                                args.putString("buynow", "cart");
                                args.putString("address_id", final_addres.getAddress_id());
                                args.putString("delivery", final_deliveryamt);
                                args.putString("coupon_value", final_coupon_value);
                                args.putString("coupon_name", final_coupon_name);
                                args.putDouble("discount_price", final_disscount);
                                args.putDouble("saving_amount", 0.0);
                                args.putString("subtotal", final_subtotal + "");
                                args.putString("credit", final_credit);
                                args.putString("phone", final_addres.getPhone());
                                args.putString("referal_point", final_referal_points);
                                args.putString("tax_amt", final_tax);
                                args.putString("youpay", final_amount_payble + "");
                                args.putInt("delivery_type", delivery_type);
                                args.putString("delivery_date", selected_date);
                                args.putString("delivery_slot", selected_time);
                                args.putString("optional_msg", CartListAdapter.optional_msg);
                                ((ParentActivity) getActivity()).moveTo(RazorPaypaymentActivity.class, args);
                            }

                        }
                    } else {
                        // A failed check redraws the cart from the fresh copy, which also replaces
                        // mData, so the user sees what changed before trying again.
                        initializeCart(response.body());
                    }
                } else {
                    // Any non-200 status on the re-fetch is shown as an empty cart.
                    emptyCartLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NotNull Call<Data> call, Throwable t) {
                sweetAlertDialog.dismissWithAnimation();
                Log.e("error", t.toString());
                // Only a transport failure reaches here; the cart on screen is left as it was.
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    private void init_paymentMethod() {
        // Cash on delivery until the user picks a method; a method picked earlier is kept.
        if (mPref.getPrefData("booking_table", "booking_payment_method") == null) {
            mPref.setDataInPref("booking_table",
                    "booking_payment_method",
                    "Cash on delivery");
        }

        final_payment_method = mPref.getPrefData("booking_table",
                "booking_payment_method");

        // Shows the "Add Payment Method" prompt in white when the preference still reads null.
        if (final_payment_method == null) {
            mBinding.paymentMethodTv.setText("Add Payment Method");
            mBinding.paymentMethodTv.setTextColor(Color.WHITE);
        } else {
            mBinding.paymentMethodTv.setText(final_payment_method);
        }

        // Picking a method updates the label and the field; checkout reads the stored preference
        // when it decides how to pay.
        mBinding.choosePaymentMethodPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChoosePaymentMethodDialog.getInstance(mContext, new OnPaymentMethodCallback() {
                    @Override
                    public void onpaymentSelected(String payment_id) {
                        mBinding.paymentMethodTv.setText(payment_id);
                        final_payment_method = payment_id;
                        // Choosing cash on delivery removes any promo code applied through the
                        // online cart adapter.
                        if (payment_id.equalsIgnoreCase("Cash on delivery")) {
                            cartAdapter.removePromoCode();
                        }
                    }
                }).show(getFragmentManager(), "dialog");

            }
        });
    }

    private void init_Address(LastUsedAddressResponse.Data data) {
        // Stored even when null, so checkout sees that no address exists.
        this.final_addres = data;
        if (data == null) {
            mBinding.addAddressPanel.setVisibility(View.VISIBLE);
            mBinding.changeAddressPanel.setVisibility(View.GONE);
        } else {
            mBinding.changeAddressPanel.setVisibility(View.VISIBLE);
            mBinding.addAddressPanel.setVisibility(View.GONE);
            mBinding.phoneNo.setText(data.getPhone());
            mBinding.deliveringItemTo.setText(mContext.getResources().getString(R.string.delivery_items_to)
                    + " " + data.getType());
            // Shows house, address and city joined by commas.
            mBinding.address.setText(data.getHouse() + "," + data.getAddress() + "," + data.getCity());
            // A pincode status of 1 with a delivery status other than 1 marks the address as
            // outside the delivery area; isValidCardPaymentInputs blocks checkout in the same
            // case.
            if (data.getPincode_status() == 1 && data.getDelivery_status() != 1) {
                mBinding.outOfDeliveryArea.setVisibility(View.VISIBLE);
            } else {
                mBinding.outOfDeliveryArea.setVisibility(View.GONE);

            }
        }

        // <editor-fold desc="init address">
        mBinding.addAddressPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ADDRESS = "ADD";
                Add_AddressDialog.getInstance(mContext, new OnAddressUpdateCallback() {
                    @Override
                    public void onAddressUpdated() {
                        getLastUsedAddress();
                    }
                }).show(getFragmentManager(), "dialog");
            }
        });

        mBinding.changeAddressPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ADDRESS = "CHOOSE";
                ChooseAddressDialog.getInstance(mContext, new OnAddressUpdateCallback() {
                    @Override
                    public void onAddressUpdated() {
                        getLastUsedAddress();
                    }
                }).show(getFragmentManager(), "dialog");
            }
        });
        // </editor-fold>
    }

    private void getLastUsedAddress() {
        // Both address panels are hidden while loading; init_Address shows the right one when the
        // reply arrives.
        mBinding.changeAddressPanel.setVisibility(View.GONE);
        mBinding.addAddressPanel.setVisibility(View.GONE);
        mBinding.addressProgressbar.setVisibility(View.VISIBLE);

        apiInterface.getLastUsedAddress().enqueue(new Callback<LastUsedAddressResponse>() {
            @Override
            public void onResponse(@NotNull Call<LastUsedAddressResponse> call, Response<LastUsedAddressResponse> response) {
                mBinding.addressProgressbar.setVisibility(View.GONE);
                // A 200 reply also carries the free-delivery threshold and delivery charge for the
                // address, which are written into mData and pushed to the adapter so the totals
                // are recomputed.
                if (response.code() == 200) {
                    init_Address(response.body().getData());
                    mData.setFree_delivery_above(response.body().getData().getFree_delivery());
                    mData.setDelivery(response.body().getData().getDelivery_charges());
                    cartAdapter.changeDelivery(mData, true);
                } else if (response.code() == 202) {
                    init_Address(response.body().getData());
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(@NotNull Call<LastUsedAddressResponse> call, Throwable t) {
                mBinding.addressProgressbar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    private boolean isValidCardPaymentInputs(String final_payment_method, String final_amount_payble,
                                             LastUsedAddressResponse.Data final_addres) {
        // Checks run in this order, and the first one that fails shows its message and returns
        // false.
        if (final_payment_method == null) {
            AppLog.getInstance().printToast(mContext, "Please choose payment method to proceed");
            return false;
        }
        if (final_amount_payble == null) {
            AppLog.getInstance().printToast(mContext, "Your cart is not initialized successfully. Please retry again.");
            return false;
        }
        if (final_addres == null) {
            AppLog.getInstance().printToast(mContext, "Please choose address for delivery.");
            return false;
        }
        if (final_addres.getPincode_status() == 1 && final_addres.getDelivery_status() != 1) {
            AppLog.getInstance().printToast(mContext, "Please change address for delivery.");
            return false;
        }


        // final_minimum_order must reach the server's minimum; for example a minimum of "150"
        // against 120.0 fails and asks for more items.
        if (final_minimum_order < Double.parseDouble(mData.getMin_price_order())) {
            AppLog.getInstance().printToast(mContext, "Minimum order total should be " + mData.getMin_price_order() + ". Please add more item to cart.");
            return false;
        }

        // While order status is 0, only a scheduled order is accepted, so ordering now is refused
        // with a popup.
        if (mData.getOrder_status() == 0 && ordernow) {
            Dialogs.showInfoPopup((Activity) mContext, "You have to select order time for later delivery as our restaurant is closed for now.");
            return false;
        }

        return true;
    }


    @Override
    public void OnCancel() {
        // Cancelling login only shows a toast; the cart stays in guest mode.
        AppLog.getInstance().printToast(mContext, "Login Cancelled");
    }

    @Override
    public void onSuccess() {
        // After login the server cart is loaded, which replaces the guest view and wires the
        // proceed panel.
        getCartList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The Razorpay progress dialog exists only after an online payment started, hence the null
        // check.
        if (razorpayDialog != null)
            razorpayDialog.dismissWithAnimation();
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added; for example month 0 becomes 1.
        String date = dayOfMonth + "-" + (month + 1) + "-" + year;
    }
}
