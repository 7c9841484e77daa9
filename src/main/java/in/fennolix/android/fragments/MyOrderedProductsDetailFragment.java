/*
 * Shows the detail screen for one order. onCreateView reads the "Order_id" argument and calls
 * showData, which fetches the order through apiInterface. On a 200 response, setdata and
 * showProgress fill the summary fields and the status tracker, and showProducts lists the items. A
 * 401 from either the detail request or the reorder request clears the stored user, booking,
 * search and session preferences, opens Login and finishes the activity stack. The product adapter
 * receives a refresh listener that reruns showData, so a change made from a product row reloads
 * the whole order.
 */
package in.fennolix.android.fragments;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.DetailOrderedProductsListAdapter;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.MyOrderedProductsDetailFragmentBinding;
import in.fennolix.android.model.CommonResponse;
import in.fennolix.android.model.order_detail.OrderDetailResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderedProductsDetailFragment extends ParentFragment {
    Unbinder unbinder;
    String orderStatus;
    /**
     * Set from the fragment arguments in onCreateView and used by every showData call as the
     * request key.
     */
    String Order_id;
    MyOrderedProductsDetailFragmentBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.my_ordered_products_detail_fragment, container, false);
        // The fragment must be created with a Bundle holding this key, because getArguments() is
        // used without a null check and showData needs the id immediately after.
        Order_id = getArguments().getString("Order_id");
        // ButterKnife binds to the data-binding root so both binding styles share one view tree;
        // onDestroyView releases this binder.
        unbinder = ButterKnife.bind(this, mBinding.getRoot());
        showData();
        return (mBinding.getRoot());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Order Detail");
        // Runs each time the fragment becomes visible again, so the drawer state, title and cart
        // refresh are reapplied after returning from another screen.
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }


    public void showData() {
        // The panel stays hidden and the spinner shown until a callback arrives; both callbacks
        // swap them back.
        mBinding.progressBarMain.setVisibility(View.VISIBLE);
        mBinding.parentPanel.setVisibility(View.GONE);
        apiInterface.viewOrderDetail(Order_id).enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                mBinding.progressBarMain.setVisibility(View.GONE);
                mBinding.parentPanel.setVisibility(View.VISIBLE);
                // Retrofit's body() is null for non-2xx responses, so orderDetail is only used
                // inside the 200 branch.
                OrderDetailResponse orderDetail = response.body();
                if (response.code() == 200) {
                    mBinding.detaillayout.setVisibility(View.VISIBLE);
                    setdata(orderDetail);
                    showProducts(orderDetail);
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    // Any other status code leaves the panel visible with its previous contents
                    // and only shows a toast.
                    AppLog.getInstance().printToast(mContext, "Something went wrong please try again");
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                mBinding.progressBarMain.setVisibility(View.GONE);
                mBinding.parentPanel.setVisibility(View.VISIBLE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    public void showProducts(OrderDetailResponse list) {
        // A grid with one span lays the products out as a plain vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mBinding.myOrderdetailRecyclerView.setLayoutManager(layoutManager);
        mBinding.myOrderdetailRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        // The adapter receives the whole response rather than an item list, along with this
        // fragment and the API client; its refresh callback reloads the order through showData.
        DetailOrderedProductsListAdapter orderedProductsListAdapter = new DetailOrderedProductsListAdapter(this, mContext, apiInterface, mConstant, list, new CommonRefreshListener() {
            @Override
            public void onRefresh() {
                showData();
            }
        });
        mBinding.myOrderdetailRecyclerView.setAdapter(orderedProductsListAdapter);


    }

    public void setdata(OrderDetailResponse data) {
        // The tracker is drawn first, from the same integer status that the coins logic below maps
        // to labels.
        showProgress(data.getOrder_status());

        mBinding.subTotal.setText(MainActivity.currency + " " + data.getSubtotal());
        mBinding.addons.setText(MainActivity.currency + " " + data.getAddon_total());
        mBinding.refferalPoints.setText(MainActivity.currency + " " + data.getReferral());
        mBinding.items.setText(String.valueOf((data.getItems())));
        // Discount, tax and saving arrive as strings and are parsed to double; "##.##" keeps at
        // most two decimals and drops trailing zeros, so "3.456" becomes "3.46" and "7.0" becomes
        // "7". A null or non-numeric string throws at parseDouble.
        mBinding.discount.setText(MainActivity.currency + " " + new DecimalFormat("##.##").format(Double.parseDouble(data.getDiscount())));
        mBinding.taxPercentage.setText("Tax");
        mBinding.tax.setText(MainActivity.currency + " " + new DecimalFormat("##.##").format(Double.parseDouble(data.getTax())));
        mBinding.savings.setText(MainActivity.currency + " " + new DecimalFormat("##.##").format(Double.parseDouble(data.getSaving())));
        mBinding.totalAmount.setText(MainActivity.currency + " " + data.getFinal_total());
        mBinding.paymentmode.setText("Payment Mode : " + data.getPayment_mode());
        mBinding.address.setText(data.getAddress());
        mBinding.phone.setText(data.getPhone());
        mBinding.credits.setText(data.getCredits());

        // The listener captures this response, so Reorder always sends the id of the order that
        // was last loaded.
        mBinding.reorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeReorderRequest(data.getOrder_id());
            }
        });

        // Only delivery_type 1 shows the card, with text such as "date- (slot)"; every other type
        // hides it.
        if (data.getDelivery_type() == 1) {
            mBinding.deliveryCardView.setVisibility(View.VISIBLE);
            mBinding.deliveryTime.setText(data.getDelivery_date() + "- (" + data.getDelivery_slot() + ")");
        } else {
            mBinding.deliveryCardView.setVisibility(View.GONE);
        }


        // 0-2: in progress, packed, dispatched; 3: completed; 4: cancelled
        String orderStatus = null;
        if (data.getOrder_status() == 0
                || data.getOrder_status() == 1
                || data.getOrder_status() == 2) {
            orderStatus = "process";
        } else if (data.getOrder_status() == 3) {
            orderStatus = "complete";
        } else if (data.getOrder_status() == 4) {
            orderStatus = "cancelled";
        }

        // Picks the coins message from the label. In-progress orders get a promise of coins after
        // completion, completed orders get a credited message, and cancelled orders get no text.
        switch (orderStatus) {
            case "process":
                mBinding.coins.setVisibility(View.GONE);
                mBinding.coins.setText("You will get " + data.getCoins() + " SB Coins after order completion.");
                break;
            case "cancelled":
                mBinding.coins.setVisibility(View.GONE);
                break;
            case "complete":
                mBinding.coins.setVisibility(View.GONE);
                mBinding.coins.setText("You got " + data.getCoins() + " SB Coins in your account.");
                break;
        }
    }

    /**
     * Builds its own GlobalConstant, UserPreferences and ApiInterface2 client from the stored
     * user_token instead of the inherited apiInterface. The progress dialog stays up until either
     * callback dismisses it.
     */
    private void makeReorderRequest(String order_id) {
        GlobalConstant mConstant = new GlobalConstant();
        UserPreferences mPref = new UserPreferences();
        mPref.preferencesInitialize(mActivity);
        Api api = new Api();
        ApiInterface2 mApiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        mApiInterface.reorder(order_id).enqueue(new Callback<CommonResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    // On success the cart screen replaces this one, so the user sees the reordered
                    // items there.
                    mActivity.loadFragment(new MyCartList(), true);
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
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(mActivity, mActivity.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * layout2 holds the two-step cancelled tracker and layout1 the four-step delivery tracker.
     * Each step adds 25: status 0 fills 25 with one step checked, 1 fills 50 with two, 2 fills 75
     * with three, and 3 fills 100 with all four. Any other value leaves both layouts untouched.
     */
    private void showProgress(int order_status) {
        switch (order_status) {
            // A cancelled order fills the bar completely and marks both of its steps in red, in
            // place of the green delivery path.
            case 4: // cancelled
                mBinding.layout2.setVisibility(View.VISIBLE);
                mBinding.progressBar1.setProgress(100);
                mBinding.cancelradioButton1.setChecked(true);
                mBinding.cancelradioButton2.setChecked(true);
                mBinding.txtcancelprocessing.setTextColor(ContextCompat.getColor(mContext, R.color.light_red));
                mBinding.txtcancelled.setTextColor(ContextCompat.getColor(mContext, R.color.light_red));
                break;
            case 3: // completed
                mBinding.layout1.setVisibility(View.VISIBLE);
                mBinding.progressBar.setProgress(100);
                mBinding.radioButton1.setChecked(true);
                mBinding.radioButton2.setChecked(true);
                mBinding.radioButton3.setChecked(true);
                mBinding.radioButton4.setChecked(true);
                mBinding.txtinprocessing.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                mBinding.txtpacked.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                mBinding.txtdispatch.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                mBinding.txtcompleted.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                break;
            case 2: // dispatched
                mBinding.layout1.setVisibility(View.VISIBLE);
                mBinding.progressBar.setProgress(75);
                mBinding.radioButton1.setChecked(true);
                mBinding.radioButton2.setChecked(true);
                mBinding.radioButton3.setChecked(true);
                mBinding.txtinprocessing.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                mBinding.txtpacked.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                mBinding.txtdispatch.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                break;
            case 0: // in progress
                mBinding.layout1.setVisibility(View.VISIBLE);
                mBinding.progressBar.setProgress(25);
                mBinding.radioButton1.setChecked(true);
                mBinding.txtinprocessing.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                break;
            case 1: // packed
                mBinding.layout1.setVisibility(View.VISIBLE);
                mBinding.progressBar.setProgress(50);
                mBinding.radioButton1.setChecked(true);
                mBinding.radioButton2.setChecked(true);
                mBinding.txtinprocessing.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                mBinding.txtpacked.setTextColor(ContextCompat.getColor(mContext, R.color.progress_green));
                break;
        }
    }

}
