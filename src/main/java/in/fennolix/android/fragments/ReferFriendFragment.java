/*
 * Shows the logged-in user's referral code, an invite message and three referral counts, and lets
 * the user copy or share the code. onCreateView either loads the data with referearnData or, when
 * no user is logged in, opens the login dialog through userLoginRequest. The dialog's success
 * callback then loads the data. referearnData switches between a progress bar, the main panel and
 * a no-internet panel. It keeps the reply in mData for shareScore and sets up the copy and share
 * buttons only after a 200 reply. A 401 reply wipes the stored session and returns to the login
 * screen.
 */
package in.fennolix.android.fragments;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.databinding.FragmentReferFriendBinding;
import in.fennolix.android.model.Refer_Earn_Model;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.LoginDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferFriendFragment extends ParentFragment {
    /**
     * Data-binding handle for the inflated layout; every view change in this class goes through
     * it.
     */
    FragmentReferFriendBinding mBinding;
    /**
     * Last successful referral reply; shareScore reads the code from it, and it stays null until a
     * 200 reply arrives.
     */
    Refer_Earn_Model mData;
    View view;
    /**
     * Returned by ButterKnife.bind; holds the click bindings for loginNow and txtSignUp.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refer_friend, container, false);
        // Attaches the onClick handler below to the login and sign-up views inside the same root
        // that data binding inflated.
        unbinder = ButterKnife.bind(this, mBinding.getRoot());
        view = mBinding.getRoot();
        // With no logged-in user, the dialog is shown instead of a request, and the data is
        // fetched later from its success callback.
        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            referearnData();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText(R.string.refer_and_earn);
        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
    }

    @OnClick({R.id.loginNow, R.id.txtSignUp})
    public void onClick(View view) {
        // Both views lead to the same login dialog.
        switch (view.getId()) {
            case R.id.loginNow:
                userLoginRequest();
                break;
            case R.id.txtSignUp:
                userLoginRequest();
                break;
        }
    }

    private void referearnData() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The panel stays hidden while the request runs, so no stale or empty values show.
        mBinding.parentPanel.setVisibility(View.GONE);
        apiInterface.refer_earn().enqueue(new Callback<Refer_Earn_Model>() {
            @Override
            public void onResponse(Call<Refer_Earn_Model> call, Response<Refer_Earn_Model> response) {
                // All three panels are reset on any HTTP reply, whatever its code, so the progress
                // bar does not stay up after a non-200 answer.
                mBinding.parentPanel.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    mData = response.body();
                    mBinding.couponTv.setText(response.body().getReferral_code());
                    mBinding.couponDescription.setText(response.body().getInvite_referral_message());
                    // Appending to an empty string turns each count into text; if a count is an
                    // int, passing it alone would pick setText's resource-id overload.
                    mBinding.timeAgo.setText(response.body().getAll_referral() + "");
                    mBinding.timeAgo1.setText(response.body().getPending() + "");
                    mBinding.timeAgo2.setText(response.body().getEarned() + "");

                    // Held as a final local so the copy listener keeps the code from this reply.
                    final String referal_code = response.body().getReferral_code();

                    mBinding.copyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setClipboard(mContext, referal_code);
                            // The button's own label changes to confirm the copy and is not reset
                            // afterwards.
                            mBinding.copyTv.setText("Text copied");
                        }
                    });
                    mBinding.share.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            shareScore();
                        }
                    });
                } else if (response.code() == 401) {
                    // A 401 means the session is no longer accepted: the four stored tables are
                    // cleared, Login opens, and finishAffinity closes this activity and those
                    // below it in the task so Back cannot return here.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mContext, Login.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<Refer_Earn_Model> call, Throwable t) {
                mBinding.parentPanel.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                // After a network failure the panel's refresh action repeats the whole request,
                // which shows the progress bar again.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        referearnData();
                    }
                });

            }
        });
    }

    private void setClipboard(Context context, String text) {
        // Below API 11 only the older android.text ClipboardManager exists. Newer versions store a
        // labelled plain-text ClipData as the primary clip, and both paths show the same toast.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            AppLog.getInstance().printToast(context, "Text copied");
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
            AppLog.getInstance().printToast(context, "Text copied");
        }
    }

    private void userLoginRequest() {
        // Cancelling leaves a login prompt in place of the content; success refreshes the parent's
        // shared objects, hides that prompt and loads the referral data.
        LoginDialog.getInstance(mContext, new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                mBinding.loginLayout.setVisibility(View.VISIBLE);
                mBinding.parentPanel.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                updateParentObjects();
                mBinding.loginLayout.setVisibility(View.GONE);
                referearnData();
            }
        }).show(getFragmentManager(), "dialog");
    }

    public void shareScore() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        // The store link is built from this app's package name, so it always points at the
        // installed package.
        Uri uri = Uri.parse(
                "https://play.google.com/store/apps/details?id="
                        + mContext.getPackageName());
        // The share button is only wired after a 200 reply has set mData, so the code is available
        // when this runs from that button.
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Kindly download this app and start ordering food online - "
                        + uri.toString() + " Use my referral code: " + mData.getReferral_code() + " and get free credits in your wallet after your first complete order.");

        sendIntent.setType("text/plain");

        // createChooser makes the system show an app picker each time instead of using a
        // remembered default.
        startActivity(Intent.createChooser(sendIntent, "Share app!"));
    }
}
