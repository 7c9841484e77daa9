/*
 * Screen where a user enters a phone number, which is checked with the server before they are sent
 * on to sign-up or login. checkNoValidation trims the input, checks its length, prefixes +91 and
 * passes it to isUserValid, which shows a progress dialog and enqueues checklogin; the response
 * status picks the next screen. Leaving by the back key, the back view or skip clears the stored
 * user_table preferences first. mPref, apiInterface, mContext and moveTo are inherited, since this
 * class does not declare them.
 */
package in.fennolix.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.databinding.ActivityUserValidationBinding;
import in.fennolix.android.model.CheckLoginResponse;
import in.fennolix.android.mvvm_model.CheckUser;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserValidationActivity extends ParentActivity {
    Activity mActivity;
    private ActivityUserValidationBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_validation);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPref.clearUserPref("user_table");
                moveTo(Login.class, null);
                finish();
            }
        });
    }

    /**
     * Its public (View) signature is the form used by layout onClick attributes. It drops any
     * partly stored user data, opens MainActivity with from=skip and marks first launch as done,
     * but does not finish this screen.
     */
    public void skipLogin(View view) {
        mPref.clearUserPref("user_table");
        Intent i = new Intent(UserValidationActivity.this, MainActivity.class);
        i.putExtra("from","skip");
        startActivity(i);
        mPref.setFirstTimeLaunch(false);
    }

    /**
     * Empty input does nothing; a non-empty number of the wrong length gets a toast from
     * isValidPhone. Example: " 9876543210 " trims to ten characters and is sent as +919876543210.
     */
    public void checkNoValidation(View view) {
        String phone = mBinding.phone.getText().toString().trim();
        if(!phone.isEmpty()){
            if(isValidPhone(phone)) {
                isUserValid("+91"+phone);
            }
        }
    }
    private boolean isValidPhone(String phone) {
        // Length is the only test: exactly ten characters after trimming.
        if (phone.length() !=10) {
            AppLog.getInstance().printToast(mContext,"Phone no is not valid");
            return false;
        }
        return true;
    }
    private void isUserValid(final String phone_no){
        // Both callbacks dismiss this dialog first, so it closes whatever the outcome.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");

        apiInterface.checklogin(phone_no).enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {

                pDialog.dismiss();
                // On 200 the number is stored. If the launching intent carried a BUNDLE extra,
                // that bundle goes on to SignUp; otherwise the user is told they are registered
                // and sent to Login. finishAffinity then closes this activity and those beneath it
                // in the task.
                if (response.code() == 200) {
                    mPref.setDataInPref("user_table","phone_no",phone_no);
                    Intent intent=getIntent();
                    Bundle bundle=intent.getBundleExtra("BUNDLE");
                    if(bundle !=null){
                        moveTo(SignUp.class,bundle);
                    }
                    else{
                        AppLog.getInstance().printToast(mContext,"You are already registered.Please login!");
                        moveTo(Login.class,null);
                    }
                    finishAffinity();
                }

                else if(response.code() == 202){
                        // On 202 the number is stored and SignUp opens with no bundle.
                        mPref.setDataInPref("user_table","phone_no",phone_no);
                        moveTo(SignUp.class,null);
                        finishAffinity();

                }
                else if(response.code() == 401){
                    // On 401 the user, booking, search and session preferences are all wiped, and
                    // the flow restarts at Login through Config instead of moveTo.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mContext,Login.class);
                    mActivity.finishAffinity();
                }
                else{
                    // Any other status only shows a toast, so the user stays here and can try
                    // again.
                    Toast.makeText(mActivity,"Something went wrong!",Toast.LENGTH_SHORT).show();
                }

            }

            private void saveUser(CheckUser checkUser) {
                mPref.setDataInPref("user_table", "user_status", checkUser.getStatus());
                mPref.setDataInPref("user_table", "phone_no", phone_no);
            }

            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {
                pDialog.dismiss();
                // A network or conversion failure is logged, and the connection-error string is
                // shown as a toast.
                Log.e("error",t.toString());
                AppLog.getInstance().printToast(getApplicationContext(),getResources().getString(R.string.internet_connection_error));
            }
        });
    }

    @Override
    public void onActivityTransfer() {
        // When the parent's transfer hook runs, this screen finishes itself and the activities
        // below it with the same affinity.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen; the stored user_table is then cleared and
        // Login opened, matching the back view's handler.
        super.onBackPressed();
        mPref.clearUserPref("user_table");
        moveTo(Login.class,null);
    }
}
