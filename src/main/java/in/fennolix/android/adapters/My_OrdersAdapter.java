/*
 * Shows the user's past orders, one row per order, each with its id, date, a coloured status label
 * and a nested list of that order's products. Binding a row builds the nested list through
 * setOrderedProducts and wires two taps. Tapping the row opens the order detail screen with the
 * order id in its arguments. Tapping the reorder view calls makeReorderRequest, which sends the id
 * to the server under the stored token, opens the cart on success and sends the user back to login
 * on an authentication error. Both navigation paths cast the activity, so it must be a
 * MainActivity.
 */
package in.fennolix.android.adapters;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.fragments.MyOrderedProductsDetailFragment;
import in.fennolix.android.model.CommonResponse;
import in.fennolix.android.model.my_orders.Datum;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_OrdersAdapter extends RecyclerView.Adapter<My_OrdersAdapter.MyViewHolder> {
    /**
     * Host activity, used for resources, dialogs, preferences and navigation; every cast here
     * assumes it is a MainActivity.
     */
    FragmentActivity activity;
    /**
     * Orders backing the list, read by position; the whole list is also handed to each nested
     * product adapter.
     */
    List<Datum> data;
    /**
     * Not called here; passed unchanged to each nested product adapter.
     */
    CommonRefreshListener commonRefreshListener;

    public My_OrdersAdapter(FragmentActivity activity, List<Datum> data, CommonRefreshListener commonRefreshListener) {
        this.activity = activity;
        this.data = data;
        this.commonRefreshListener = commonRefreshListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_list_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.viewOrderId.setText("Order ID : " + data.get(position).getOrder_id());

        // Status codes 0 to 4 each set a label and a colour: 0, 1 and 2 are yellow, 3 is green and
        // 4 is red. Any other code leaves the text and colour that the recycled view last showed.
        switch (data.get(position).getOrder_status()) {
            case 0:
                holder.productstatus.setText("In processing");
                holder.productstatus.setTextColor(activity.getResources().getColor(R.color.progress_yellow));
                break;
            case 1:
                holder.productstatus.setTextColor(activity.getResources().getColor(R.color.progress_yellow));
                holder.productstatus.setText("Packed");
                break;
            case 2:
                holder.productstatus.setTextColor(activity.getResources().getColor(R.color.progress_yellow));
                holder.productstatus.setText("Dispached");
                break;
            case 3:
                holder.productstatus.setTextColor(activity.getResources().getColor(R.color.progress_green));
                holder.productstatus.setText("Completed");
                break;
            case 4:
                holder.productstatus.setTextColor(activity.getResources().getColor(R.color.progress_red));
                holder.productstatus.setText("Cancelled");


                break;

        }

        // Rebuilds the nested product list on every bind, so a recycled row shows only this
        // order's products.
        setOrderedProducts(position, holder);
        holder.date.setText(data.get(position).getDate());

        // The listener captures the bind-time position and reads the order id from the list when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderedProductsDetailFragment myOrderedProductsDetailFragment = new MyOrderedProductsDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Order_id", data.get(position).getOrder_id());
                myOrderedProductsDetailFragment.setArguments(bundle);
                ((MainActivity) activity).loadFragment(myOrderedProductsDetailFragment, true);
            }
        });
        holder.reorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeReorderRequest(data.get(position).getOrder_id());
            }
        });
    }

    /**
     * Runs the reorder call asynchronously; the result arrives on the Retrofit callback, which
     * then navigates.
     */
    private void makeReorderRequest(String order_id) {
        GlobalConstant mConstant = new GlobalConstant();
        UserPreferences mPref = new UserPreferences();
        mPref.preferencesInitialize(activity);
        Api api = new Api();

        // The client is created with the token stored under USER_TOKEN in the user preference
        // store.
        ApiInterface2 ai = api.getClient(mPref.getPrefData(mConstant.USER_PREF_NAME, mConstant.USER_TOKEN)).create(ApiInterface2.class);
        // The dialog is opened before enqueue and dismissed first in both callbacks, so it closes
        // on every outcome.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(activity, "Loading...");
        ai.reorder(order_id).enqueue(new Callback<CommonResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                pDialog.dismiss();


                // Responses other than success or the authentication error only close the dialog,
                // with no message shown.
                if (response.code() == mConstant.SUCCESS_RESPONSE_CODE) {
                    ((MainActivity) activity).loadFragment(new MyCartList(), true);
                    // Marks Home for refresh through its static flag after the cart is opened.
                    Home.NEED_TO_REFRESH = true;
                } else if (response.code() == mConstant.AUTHENTICATION_ERROR_CODE) {
                    // Session is no longer valid: clear stored data and return to login
                    mPref.clearUserPref(mConstant.USER_PREF_NAME);
                    mPref.clearUserPref(mConstant.BOOK_PREF_NAME);
                    mPref.clearUserPref(mConstant.SEARCH_PREF_NAME);
                    mPref.clearUserPref(mConstant.SESSION_PREF_NAME);
                    Config.moveTo(activity, Login.class);
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // cannot return to screens from the cleared session.
                    activity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                pDialog.dismiss();

                // Network or parsing failure: shows the connection error string as a toast.
                AppLog.getInstance().printToast(activity, activity.getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views once per inflation so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView viewOrderId, viewOrderDetails, date, reorder;
        TextView productstatus;
        RecyclerView orderedProductsRecyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            viewOrderId = itemView.findViewById(R.id.viewOrderId);
            viewOrderDetails = itemView.findViewById(R.id.viewOrderDetails);
            date = itemView.findViewById(R.id.date);
            reorder = itemView.findViewById(R.id.reorder);
            productstatus = itemView.findViewById(R.id.productstatus);
            orderedProductsRecyclerView = itemView.findViewById(R.id.orderedProductsRecyclerView);
        }
    }

    private void setOrderedProducts(int position, MyViewHolder holder) {
        // A one-column grid, so the order's products stack vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        holder.orderedProductsRecyclerView.setLayoutManager(layoutManager);
        // Recycled holders already carry the divider
        if (holder.orderedProductsRecyclerView.getItemDecorationCount() == 0) {
            holder.orderedProductsRecyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        }
        // The nested adapter gets the full order list plus this row's position, and picks out the
        // order itself.
        MyOrderedProductsListAdapter adapter = new MyOrderedProductsListAdapter(activity, data, position, commonRefreshListener);
        holder.orderedProductsRecyclerView.setAdapter(adapter);
    }
}
