/*
 * Shows the signed-in user's profile, or asks a guest to log in first, and lets the user edit
 * name, email and gender or open the related screens. onCreateView sends every tappable view to
 * onClick and then calls either userLoginRequest or getProfile; a login that succeeds also ends in
 * getProfile. getProfile stores the response in mData, which showProfile, the close-edit button
 * and the change-number link all read. updateProfile sends the edit card's fields and reloads the
 * profile when it succeeds. A 401 from either request runs logout.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnAlertPopupClickListener;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.databinding.ProfileFragmentBinding;
import in.fennolix.android.model.UpdateProfile;
import in.fennolix.android.model.ViewProfileResponse;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.views.LoginDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's profile: name, gender, email and phone (editable), credits, referral points,
 * referral code and counts, with links to change the password or number, the credit and referral
 * logs, and logout. A guest gets the login dialog first.
 */
public class ProfileFragment extends ParentFragment implements View.OnClickListener {
    /**
     * Lowercase values that are sent as the gender; selectGender compares them without regard to
     * case against the value the server returned.
     */
    private static final String MALE = "male";
    private static final String FEMALE = "female";
    ProfileFragmentBinding mBinding;
    /**
     * The last profile returned with a 200; null until the first such response arrives.
     */
    ViewProfileResponse.Data mData;
    /**
     * The gender picked in the edit card; sent with the name and email on submit.
     */
    String gender;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and its container
        // attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false);
        mBinding.setCategory(this);
        // All of these share onClick, which dispatches on the view id.
        View[] clickable = {mBinding.edtprofile, mBinding.closeEdit, mBinding.male, mBinding.female,
                mBinding.submitBtn, mBinding.changeNo, mBinding.changePassword, mBinding.txtUserCredit,
                mBinding.userCredit, mBinding.txtUserReferral, mBinding.userReferral,
                mBinding.btnReferralCode, mBinding.logout, mBinding.loginNow, mBinding.txtSignUp};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        // A guest gets the login dialog; a logged-in user's profile is fetched directly.
        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            getProfile();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return from a screen that onClick opened, so the
        // toolbar title is set again each time.
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("My Profile");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    private void userLoginRequest() {
        // The profile stays hidden while the dialog is up, so a guest never sees an empty card.
        mBinding.profileLayout.setVisibility(View.GONE);
        LoginDialog.getInstance(mContext, new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                // Cancelling leaves the loginLayout on screen, whose loginNow and txtSignUp
                // buttons reopen this dialog through onClick.
                mBinding.loginLayout.setVisibility(View.VISIBLE);
                mBinding.profileLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                updateParentObjects();
                mBinding.loginLayout.setVisibility(View.GONE);
                getProfile();
            }
        }).show(getFragmentManager(), "dialog");
    }

    private void getProfile() {
        // The spinner shows and both layouts are hidden until the response decides what to show.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.profileLayout.setVisibility(View.GONE);
        mBinding.loginLayout.setVisibility(View.GONE);
        apiInterface.viewProfile().enqueue(new Callback<ViewProfileResponse>() {
            @Override
            public void onResponse(Call<ViewProfileResponse> call, Response<ViewProfileResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                // Clears a no-internet panel left over from an earlier failed attempt.
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                // A 200 fills the cards, a 401 ends the session, and any other code only shows a
                // toast, so the profile layout stays hidden.
                if (response.code() == 200) {
                    mData = response.body().getData();
                    showProfile();
                } else if (response.code() == 401) {
                    logout();
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ViewProfileResponse> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                // The panel's refresh reruns the whole getProfile cycle, including the spinner.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        getProfile();
                    }
                });
            }
        });
    }

    /**
     * Fills both the read-only card and the edit card from mData; the edit card starts closed.
     */
    private void showProfile() {
        mBinding.profileLayout.setVisibility(View.VISIBLE);
        mBinding.cardView2.setVisibility(View.VISIBLE);
        mBinding.cardView3.setVisibility(View.GONE);
        mBinding.fullNameEdt1.setText(mData.getName());
        // fullNameEdt is the field that updateProfile reads and validateName checks; fullNameEdt1
        // only shows the name.
        mBinding.fullNameEdt.setText(mData.getName());
        mBinding.emailEditText.setText(mData.getEmail());
        mBinding.mobEditText.setText(mData.getPhone());
        // Also sets the gender field, so a submit without a tap on an avatar sends the server's
        // own value back.
        selectGender(mData.getGender());
        mBinding.userCredit.setText(mData.getUser_credits());
        mBinding.userReferral.setText(mData.getUser_referrals());
        mBinding.referralcode.setText(mData.getReferral_code());
        // Counts are turned into strings; an int passed to setText would be read as a resource id.
        mBinding.timeAgo.setText(mData.getAll_referral() + "");
        mBinding.timeAgo1.setText(mData.getPending() + "");
        mBinding.timeAgo2.setText(mData.getEarned() + "");
    }

    /**
     * Rings the chosen avatar; any other value leaves both plain.
     */
    private void selectGender(String value) {
        gender = value;
        // 3 dp converted to pixels and truncated: a density of 3.0 gives 9 px, and a density of
        // 1.5 gives (int) 4.5 = 4 px.
        int ring = (int) (3 * mContext.getResources().getDisplayMetrics().density);
        int color = mContext.getResources().getColor(R.color.colorPrimary);
        mBinding.male.setBorderColor(color);
        mBinding.female.setBorderColor(color);
        // equalsIgnoreCase(null) is false, so a null gender from the server leaves both widths at
        // 0.
        mBinding.male.setBorderWidth(MALE.equalsIgnoreCase(value) ? ring : 0);
        mBinding.female.setBorderWidth(FEMALE.equalsIgnoreCase(value) ? ring : 0);
    }

    private void updateProfile() {
        // Dismissed in both callbacks, so it never stays on screen after the request ends.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // Retrofit rejects null map values, so an unpicked gender is left out.
        Map<String, String> map = new HashMap<>();
        // Both values are trimmed; an email field left empty is sent as an empty string.
        map.put("name", mBinding.fullNameEdt.getText().toString().trim());
        map.put("email", mBinding.emailEditText.getText().toString().trim());
        if (gender != null) {
            map.put("gender", gender);
        }
        apiInterface.updateProfile(map).enqueue(new Callback<UpdateProfile>() {
            @Override
            public void onResponse(Call<UpdateProfile> call, Response<UpdateProfile> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    // The reload ends in showProfile, which closes the edit card and shows the
                    // saved values.
                    getProfile();
                } else if (response.code() == 401) {
                    logout();
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<UpdateProfile> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    /**
     * Clears every user table and restarts at Login, as the session-expired handlers do.
     */
    private void logout() {
        // Each of the four preference tables is cleared by name before the user is sent to Login.
        mPref.clearUserPref("user_table");
        mPref.clearUserPref("booking_table");
        mPref.clearUserPref("search_table");
        mPref.clearUserPref("session_table");
        Config.moveTo(mActivity, Login.class);
        // finishAffinity closes this activity and the ones below it in the task, so pressing back
        // from Login can't return to the profile.
        mActivity.finishAffinity();
    }

    @Override
    public void onClick(View view) {
        // Stays null for the branches that act on this screen; only the navigation branches set
        // it, and the single check at the end loads it.
        Fragment fragment = null;
        switch (view.getId()) {
            case R.id.edtprofile:
                // Swaps the read-only card for the edit card; showProfile swaps them back.
                mBinding.cardView2.setVisibility(View.GONE);
                mBinding.cardView3.setVisibility(View.VISIBLE);
                break;
            case R.id.closeEdit:
                // Closing drops unsaved edits by refilling the cards from the last response.
                showProfile();
                break;
            case R.id.male:
                selectGender(MALE);
                break;
            case R.id.female:
                selectGender(FEMALE);
                break;
            case R.id.submitBtn:
                // Sign-up asks for no email, so an empty one is sent as it is; a typed one must be valid.
                if (Config.validateName(mBinding.fullNameEdt) && (mBinding.emailEditText.getText().toString().trim().isEmpty()
                        || Config.validateEmail(mBinding.emailEditText, mContext))) {
                    updateProfile();
                }
                break;
            case R.id.changeNo:
                // The current number is confirmed with the password before a new one is taken.
                fragment = new VerifyNumberFragment();
                Bundle bundle = new Bundle();
                // Reads mData, which is set only after getProfile has succeeded.
                bundle.putString("number", mData.getPhone());
                fragment.setArguments(bundle);
                break;
            case R.id.changePassword:
                fragment = new ChangePasswordFragment();
                break;
            case R.id.txtUserCredit:
            case R.id.userCredit:
                fragment = new CreditLogFragment();
                break;
            case R.id.txtUserReferral:
            case R.id.userReferral:
                fragment = new ReferedPointsFragment();
                break;
            case R.id.btnReferralCode:
                fragment = new ReferFriendFragment();
                break;
            case R.id.logout:
                // Logout is confirmed first; cancelling the popup does nothing.
                Dialogs.showAltertPopup(mActivity, "Logout", "Are you sure you want to logout?", new OnAlertPopupClickListener() {
                    @Override
                    public void onOkButtonpressed() {
                        logout();
                    }

                    @Override
                    public void onCancelButtonPressed() {

                    }
                });
                break;
            case R.id.loginNow:
            case R.id.txtSignUp:
                userLoginRequest();
                break;
        }
        if (fragment != null) {
            mActivity.loadFragment(fragment, true);
        }
    }
}
