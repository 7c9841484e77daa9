/*
 * A full-screen dialog lets the user type a coupon code or pick one from a list fetched from the
 * server, then reports the applied coupon to a callback. getInstance stores the callback in a
 * static field before the fragment exists. onCreate builds the Retrofit client from the stored
 * user token. onCreateView wires the close and apply buttons and starts the coupon list request. A
 * successful apply passes the code and the coupon's percentage and amount limits to the callback,
 * then dismisses. Window title, size, background and animation are set in onCreateDialog, onStart
 * and onActivityCreated.
 */
package in.fennolix.android.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.CouponsListAdapter;
import in.fennolix.android.callback.OnApplyCouponCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.ApplyCouponLayoutBinding;
import in.fennolix.android.model.ApplyCouponresponse;
import in.fennolix.android.model.coupon_listing.CouponListingResponse;
import in.fennolix.android.model.coupon_listing.Datum;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Dialogs;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyCouponDialog extends DialogFragment {
    private Context mContext;
    private ApplyCouponLayoutBinding mBinding;
    private GlobalConstant mConstant;
    private ApiInterface2 apiInterface;
    private UserPreferences mPref;
    /**
     * Static, so every instance reads whichever callback the latest getInstance call stored; it is
     * also handed to the list adapter.
     */
    static OnApplyCouponCallback callbackListener;
    private MainActivity mActivity;
    /**
     * The context argument is not used; only the callback is kept, so call this rather than the
     * constructor to get the listener in place.
     */
    public static ApplyCouponDialog getInstance(Context context, OnApplyCouponCallback callback)
    {
        callbackListener=  callback;
        return new ApplyCouponDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The host activity is cast to MainActivity, so showing this dialog from any other
        // activity throws ClassCastException here.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        // The client is built with the token saved under "user_table"/"user_token", so both the
        // list and apply requests carry that stored session.
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.apply_coupon_layout, container, false);
        // AllCaps upper-cases letters as they are typed, so the code sent is upper case, e.g.
        // typing "save10" yields "SAVE10".
        mBinding.coupon.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        mBinding.applyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidCoupon(mBinding.coupon)) {
                    applyCoupon();
                }
            }
        });
        // The list request starts each time the view is created, alongside manual entry.
        getCouponList();
        return mBinding.getRoot();
    }
    /**
     * Fails only when the trimmed text is empty: "   " shows the error and takes focus, while " AB
     * " passes and is sent as "AB".
     */
    public boolean isValidCoupon(EditText coupon)
    {
        if(coupon.getText().toString().trim().isEmpty())
        {
            coupon.setError(mContext.getString(R.string.error_empty_coupon_code));
            coupon.requestFocus();
            return false;
        }
        return true;
    }

    private void applyCoupon() {
        // The progress dialog is dismissed first in both the response and failure callbacks, so it
        // never stays up after the call ends.
        SweetAlertDialog pDialog =  Dialogs.showProgressDialog(mActivity,"Applying Coupon...");
        Call<ApplyCouponresponse> call = apiInterface.applyCoupon(mBinding.coupon.getText().toString().trim());
        call.enqueue(new Callback<ApplyCouponresponse>() {
            @Override
            public void onResponse(Call<ApplyCouponresponse> call, Response<ApplyCouponresponse> response) {
                pDialog.dismiss();
                // Only 200 counts as applied; 405 shows the server's "message" from the error
                // body, and any other code just closes the progress dialog.
                if (response.code() == 200) {
                    ApplyCouponresponse couponResponse = response.body();
                    if (callbackListener != null) {
                        // The code is read again from the input when the response arrives, and the
                        // three coupon limits come from the response body.
                        callbackListener.onApply(mBinding.coupon.getText().toString().trim(),couponResponse.getCut_percentage(),couponResponse.getCoupon_max_amount(),couponResponse.getCoupon_min_amount());
                    }
                    closeDialog();
                }
                else if(response.code() == 405)
                {
                    JSONObject obj;
                    try {
                        // Reading or parsing the error body can fail; the exception is printed and
                        // no toast appears.
                        obj = new JSONObject(response.errorBody().string());
                        AppLog.getInstance().printToast(mContext, obj.getString("message"));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyCouponresponse> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, "Something went wrong!");
            }
        });
    }

    private void getCouponList()
    {
        // The list stays hidden behind the spinner until the request finishes.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.couponRv.setVisibility(View.GONE);
        Call<CouponListingResponse> call = apiInterface.getCouponList();
        call.enqueue(new Callback<CouponListingResponse>() {
            @Override
            public void onResponse(Call<CouponListingResponse> call, Response<CouponListingResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                // The list is shown for any response code before the code is checked; a 403 then
                // hides it again and shows the no-coupon view.
                mBinding.couponRv.setVisibility(View.VISIBLE);
                if (response.code() == 200) {
                    CouponListingResponse listingResponse = response.body();

                    showCoupons(listingResponse.getData());

                }
                else if (response.code() == 403) {
                    mBinding.couponRv.setVisibility(View.GONE);
                    mBinding.noCoupon.setVisibility(View.VISIBLE);

                }
            }
            @Override
            public void onFailure(Call<CouponListingResponse> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                // On a network failure the list view is still made visible, empty, along with the
                // toast.
                mBinding.couponRv.setVisibility(View.VISIBLE);
                AppLog.getInstance().printToast(mContext, "Something went wrong!");
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog gets content, which is why it is done here
        // right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, hence the check
        // before resizing the window to full screen.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Assigned once the dialog exists, so show and dismiss use the popup animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;

    }

    /**
     * Used by the close button and by a successful apply; the adapter also receives this dialog
     * and can call it.
     */
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Forwards the dismiss to the host activity only when it implements OnDismissListener, so
        // the host can react when the dialog closes.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }


    public void showCoupons(List<Datum> couponList) {
        // The adapter gets the API client, the shared callback and this dialog, so it can apply
        // coupons and close the dialog itself.
        CouponsListAdapter adapter= new CouponsListAdapter(mContext,mActivity,couponList,apiInterface,mConstant,callbackListener,ApplyCouponDialog.this);
        // A one-column grid lays the coupons out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mBinding.couponRv.setLayoutManager(layoutManager);
        mBinding.couponRv.setAdapter(adapter);
    }

}
