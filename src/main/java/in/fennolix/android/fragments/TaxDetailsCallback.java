/*
 * Handles the reply to a tax-details request by working directly on a MyCartList's package-visible
 * fields. The progress dialog is always closed first. A 202 rebinds the cart list with a
 * LocalCartListAdapter over the cached items; a 401 clears the stored preference tables and
 * returns to Login; a failure shows the connection-error toast. Any other status only closes the
 * dialog.
 */
package in.fennolix.android.fragments;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.adapters.LocalCartListAdapter;
import in.fennolix.android.model.cart_model.TaxDetailsResponse;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TaxDetailsCallback implements Callback<TaxDetailsResponse> {
    final MyCartList fragment;
    final SweetAlertDialog progressDialog;
    /**
     * Raw list of cached cart items, handed to the adapter unchanged.
     */
    final List cachedCartList;

    TaxDetailsCallback(MyCartList myCartList, SweetAlertDialog sweetAlertDialog, List list) {
        this.fragment = myCartList;
        this.progressDialog = sweetAlertDialog;
        this.cachedCartList = list;
    }

    @Override
    public void onResponse(@NotNull Call<TaxDetailsResponse> call, Response<TaxDetailsResponse> response) {
        this.progressDialog.dismissWithAnimation();
        // Only the status code is used; the response body is not read.
        if (response.code() == 202) {
            GridLayoutManager layoutManager = new GridLayoutManager(this.fragment.getActivity(), 1);
            this.fragment.productsRecyclerView.setLayoutManager(layoutManager);
            // Replaces the fragment's local adapter, with the fragment itself as the adapter's
            // callback.
            this.fragment.localCartAdapter = new LocalCartListAdapter(this.fragment.getActivity(), this.fragment, this.fragment.mPref, this.fragment.mConstant, this.cachedCartList);
            this.fragment.productsRecyclerView.setAdapter(this.fragment.localCartAdapter);
        }
        else if (response.code() == 401) {
            this.fragment.mPref.clearUserPref("user_table");
            this.fragment.mPref.clearUserPref("booking_table");
            this.fragment.mPref.clearUserPref("search_table");
            this.fragment.mPref.clearUserPref("session_table");
            Config.moveTo(this.fragment.mActivity, Login.class);
            // finishAffinity closes every activity in the task, leaving only Login.
            this.fragment.mActivity.finishAffinity();
        }
    }

    @Override
    public void onFailure(@NotNull Call<TaxDetailsResponse> call, @NotNull Throwable t) {
        this.progressDialog.dismissWithAnimation();
        Log.e("error", t.toString());
        AppLog.getInstance().printToast(this.fragment.mContext, this.fragment.mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
    }
}
