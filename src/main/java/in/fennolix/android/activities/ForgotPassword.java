/*
 * Sets up the forgot-password screen by inflating its layout through data binding and binding
 * annotated views. It also declares state for OTP resend timing and verification, some of it
 * static.
 */
package in.fennolix.android.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.lanvemex.sendotp.library.Verification;

import in.fennolix.android.R;
import in.fennolix.android.databinding.ActivityForgotPasswordBinding;

public class ForgotPassword extends ParentActivity {
    private Activity mActivity;
    private ActivityForgotPasswordBinding mBinding;

    /**
     * 50 * 1000 milliseconds is a 50 second wait.
     */
    private final int RESEND_WAITING_TIMER = 50 * 1000;
    private CountDownTimer countDownTimer;
    /**
     * Being static, this flag is shared by every instance of the activity and outlives any single
     * screen.
     */
    public static boolean isOTPValid = true;
    private static int OTP_VALIDATION_TIME = 30;
    static int block_chances;
    private String intent_from = "";

    Intent service_intent;

    Verification mVerification;
    private BroadcastReceiver mReceiver;
    static String previousOTP;
    boolean isOTPVerified = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // DataBindingUtil sets the layout and returns its binding; ButterKnife.bind runs after it
        // so the views already exist.
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityTransfer() {

    }

}
