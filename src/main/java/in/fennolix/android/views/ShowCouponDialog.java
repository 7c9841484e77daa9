/*
 * Loads the coupon list from the server and shows it in a full-screen, title-less dialog with a
 * white background. onCreate builds the API client from the token stored under
 * user_table/user_token. onCreateView inflates the layout, wires the close button and starts
 * getCouponList, whose callback switches between the progress bar, the list and the empty message
 * on the shared binding. onCreateDialog, onStart and onActivityCreated each shape the dialog
 * window at the point in the lifecycle where that change can be made.
 */
package in.fennolix.android.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.ShowCouponsListAdapter;
import in.fennolix.android.databinding.ShowCouponLayoutBinding;
import in.fennolix.android.model.coupon_listing.CouponListingResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen list of the available coupons, opened from the offers screen; each coupon can be
 * copied or its terms viewed. Unlike ApplyCouponDialog nothing is applied here.
 */
public class ShowCouponDialog extends DialogFragment {
    /**
     * Both context fields hold the host activity; mActivity is kept in its concrete type so it can
     * be handed to the list adapter.
     */
    private Context mContext;
    private MainActivity mActivity;
    private ShowCouponLayoutBinding mBinding;
    private ApiInterface2 apiInterface;

    /**
     * The context argument is unused; the dialog takes its context from the host activity.
     */
    public static ShowCouponDialog getInstance(Context context) {
        return new ShowCouponDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The cast means the dialog can only be shown from a MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
        UserPreferences mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // The client is built in onCreate, so it exists before onCreateView calls getCouponList.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.show_coupon_layout, container, false);
        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The request runs each time the view is created, so a recreated view fetches the list
        // again.
        getCouponList();
        return mBinding.getRoot();
    }

    /**
     * 403 means there are no coupons; the list then gives way to the "no coupons" message.
     */
    private void getCouponList() {
        // The list and the message are hidden first so that only the progress bar shows while the
        // request is pending.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.couponRv.setVisibility(View.GONE);
        mBinding.noCouponsAvailable.setVisibility(View.GONE);
        apiInterface.getCouponList().enqueue(new Callback<CouponListingResponse>() {
            @Override
            public void onResponse(Call<CouponListingResponse> call, Response<CouponListingResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                // Only status 200 fills the list; a GridLayoutManager with a span count of 1 lays
                // the coupons out in a single column.
                if (response.code() == 200) {
                    mBinding.couponRv.setVisibility(View.VISIBLE);
                    mBinding.couponRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                    mBinding.couponRv.setAdapter(new ShowCouponsListAdapter(mContext, mActivity, response.body().getData()));
                } else if (response.code() == 403) {
                    mBinding.noCouponsAvailable.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CouponListingResponse> call, Throwable t) {
                // On a network failure the list and the message both stay hidden; only the toast
                // reports it.
                mBinding.progressBar.setVisibility(View.GONE);
                AppLog.getInstance().printToast(mContext, "Something went wrong!");
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets its content, which is why it is done
        // while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only by onStart, so its size is set here; MATCH_PARENT in both
            // directions makes the dialog fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }
}
