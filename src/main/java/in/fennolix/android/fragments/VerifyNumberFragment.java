/*
 * Sends the phone number from the fragment's arguments, the typed password and the stored user
 * name to the login call, then stores the returned token and opens UpdatedNumberValidation.
 * onCreateView binds the layout and reads the "number" argument, and the verify button runs
 * verifyPassword. verifyPassword checks the password field through Config before verifyNumber
 * makes the request. A 401 reply clears four preference tables and returns to the Login activity.
 * Any other reply, or a failed call, shows a toast.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.databinding.VerifyNumberFragmentBinding;
import in.fennolix.android.model.MyErrorMessage;
import in.fennolix.android.mvvm_model.Login_Register_Model;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyNumberFragment extends ParentFragment {
  /**
   * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
   * having run first.
   */
  Unbinder unbinder;
  VerifyNumberFragmentBinding mBinding;
  /**
   * Phone number read from the "number" argument; it is shown in the phone field and sent as the
   * first login argument.
   */
  String number;

  /**
   * Inflates through data binding and binds ButterKnife to the same root, so the click handler and
   * mBinding refer to one view tree.
   */
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

    // setting content view
    mBinding = DataBindingUtil.inflate(inflater, R.layout.verify_number_fragment, container, false);
    // Requires the fragment to be created with arguments that hold a "number" string.
    number = getArguments().getString("number");
    mBinding.phone.setText(number);

    //butterknife
    unbinder = ButterKnife.bind(this, mBinding.getRoot());
    return mBinding.getRoot();
  }

  /**
   * Runs on every start, not only the first, so the title and the Config calls repeat each time
   * the user returns to this screen.
   */
  @Override
  public void onStart() {
    super.onStart();
    ((MainActivity) getActivity()).lockUnlockDrawer(1);
    MainActivity.title.setText("Verify Password");
    Config.stopServices();
    Config.getCartList(getActivity(), true, false);
  }

  /**
   * Unbinding removes the verify click listener; the binding throws if unbind is called a second
   * time.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();    //butterknife
  }


  public void verifyNumber() {
    final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
    // The password is trimmed before it is sent, so leading and trailing spaces are dropped; the
    // third argument is the "name" value read from the "user_table" preferences.
    Call<Login_Register_Model> userData = apiInterface.login(number
        , mBinding.password.getText().toString().trim()
        , mPref.getPrefData("user_table"
            ,"name"));
    // enqueue the above call interface
    userData.enqueue(new Callback<Login_Register_Model>() {
      // Retrofit on Android delivers this on the main thread, so it can change views and load
      // fragments directly.
      @Override
      public void onResponse(Call<Login_Register_Model> call, Response<Login_Register_Model> response) {
        // dismissing the progress dialog after getting the data
        pDialog.dismiss();
        // check for response code 200 --> data is fetched
        if (response.code() == 200) {
          // store auth token
          mPref.setDataInPref("user_table", "user_token", response.body().getToken());
          // load fragment on main activity
          ((MainActivity) mContext).loadFragment(new UpdatedNumberValidation(), true);
        } else if (response.code() == 401) {
          // move to login activity after clearing user preference
          mPref.clearUserPref("user_table");
          mPref.clearUserPref("booking_table");
          mPref.clearUserPref("search_table");
          mPref.clearUserPref("session_table");
          Config.moveTo(mActivity, Login.class);
          // finishAffinity closes this activity and the ones below it in the task, so Back cannot
          // return to the logged-out screens.
          mActivity.finishAffinity();
        } else {
          // Any other code shows the server's message: from body() on a 2xx, from the error body
          // otherwise.
          AppLog.getInstance().printToast(mContext, response.body() != null ? response.body().getMessage()
              : new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class).getMessage());
        }
      }

      @Override
      public void onFailure(Call<Login_Register_Model> call, Throwable t) {
        pDialog.dismiss();
        // Every failure reaching onFailure shows the same connection-error string, whatever the
        // cause.
        AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
      }
    });
  }

  @OnClick(R.id.verify)
  public void onViewClicked() {
    // The check runs first, so no request is sent while validatePassword rejects the field.
    verifyPassword();
  }

  public void verifyPassword() {
    if (Config.validatePassword(mBinding.password)) {
      verifyNumber();
    }
  }
}
