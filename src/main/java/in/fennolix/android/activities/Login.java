/*
 * Drives the login screen: it shows a data-bound full-screen layout, wipes locally stored user
 * data on entry, and routes clicks on sign-up, forgot-password, skip and sign-in. Sign-in
 * validates phone and password, then sends them asynchronously through the inherited API
 * interface. The callback either stores the returned token and opens MainActivity or toasts a
 * message. Preferences, the API client, mContext and moveTo are inherited from ParentActivity.
 */
package in.fennolix.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import in.fennolix.android.R;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.ActivityLoginBinding;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.model.MyErrorMessage;
import in.fennolix.android.mvvm_model.Login_Register_Model;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends ParentActivity {
    Activity mActivity;
    ActivityLoginBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_login);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        //For hiding keyboard on outside click
        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
        //Remove previous local entries if the user comes back here
        clearLocalEntries();
    }

    /**
     * Any view attached to this window works, because only its window token is used.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @OnClick({R.id.txtSignUp, R.id.txtForgotPassword, R.id.skipLoginLayout, R.id.signIn})
    public void onClick(View view) {
        // Sign-up and forgot-password both open UserValidationActivity, but forgot-password passes
        // intent_from set to "forgot_password" so the two entries differ.
        switch (view.getId()) {
            case R.id.txtSignUp:
                moveTo(UserValidationActivity.class, null);
                break;
            case R.id.txtForgotPassword:
                Bundle bundle = new Bundle();
                bundle.putString("intent_from", "forgot_password");
                moveTo(UserValidationActivity.class, bundle);
                break;
            case R.id.signIn:
                // Because && short-circuits, the password is validated only when the phone passes,
                // and login runs only when both pass.
                if (Config.validatePhone(mBinding.phone, this) && Config.validatePassword(mBinding.password)) {
                    login();
                }
                break;
            case R.id.skipLoginLayout:
                // Skipping clears stored user_table preferences, marks the launch with from=skip
                // and then turns off the first-launch flag.
                mPref.clearUserPref("user_table");
                Intent mainActivityIntent = new Intent(Login.this, MainActivity.class);
                mainActivityIntent.putExtra("from","skip");
                startActivity(mainActivityIntent);
                mPref.setFirstTimeLaunch(false);
                break;
        }
    }

    private void login() {
        // The dialog is dismissed in both callbacks, so it closes on any response or failure.
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // The phone is trimmed and prefixed, so " 9876543210 " becomes "+919876543210"; the stored
        // user name goes as the third argument.
        apiInterface.login(
                "+91" + mBinding.phone.getText().toString().trim(),
                mBinding.password.getText().toString().trim(),
                mPref.getPrefData("user_table", "name")
        ).enqueue(new Callback<Login_Register_Model>() {
            @Override
            public void onResponse(Call<Login_Register_Model> call, Response<Login_Register_Model> response) {
                pDialog.dismiss();
                // On 200 the token is saved under user_token in user_table before MainActivity is
                // opened.
                if (response.code() == 200) {
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    moveTo(MainActivity.class, null);
                } else if (response.code() == 400 || response.code() == 401) {
                    // For 400 and 401 the message is in the error body, parsed from JSON into
                    // MyErrorMessage.
                    Gson gson = new Gson();
                    MyErrorMessage mError = gson.fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, mError.getMessage());
                } else if (response.code() == 202) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Login_Register_Model> call, Throwable t) {
                // onFailure means no HTTP response arrived, reported as an internet connection
                // error.
                pDialog.dismiss();
                AppLog.getInstance().printToast(getApplicationContext(), getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    @Override
    public void onActivityTransfer() {
        // finishAffinity closes this activity and those beneath it in the task sharing its
        // affinity, so Back cannot return here.
        finishAffinity();
    }


    /**
     * Function to clear previous entries if
     * user come again to this activity
     */
    private void clearLocalEntries() {
        // Deletes user rows through the shared Room instance and resets the static
        // Home.firstdataExist to null.
        MySingleton.getInstance().getRoomInstance(mActivity, new GlobalConstant()).userDao().delete();
        Home.firstdataExist = null;
    }

    /**
     * Binding adapter for the toastMessage attribute; its body is empty, so the attribute has no
     * effect.
     */
    @BindingAdapter("toastMessage")
    public static void runMe(View view, String message) {
    }
}
