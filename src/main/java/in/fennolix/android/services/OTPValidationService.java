/*
 * A started, unbound service whose only work is one delayed Runnable on the main-thread Handler.
 * onStartCommand cancels any pending expiry and schedules a fresh one, so a second OTP sent within
 * the window moves the deadline to 30 minutes after the second start. When the Runnable fires it
 * clears the static flags of four screens and stops the service. onDestroy cancels the Runnable,
 * so stopping early leaves the flags as they are.
 */
package in.fennolix.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import in.fennolix.android.activities.ForgotPassword;
import in.fennolix.android.activities.SignUp;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.views.OTPDialog;
import in.fennolix.android.views.SignupDialog;

/**
 * Keeps time for the OTP just sent: it is valid for 30 minutes, after which the isOTPValid flags
 * of the OTP screens turn false and the service stops. Each new OTP restarts the service, which
 * restarts the clock; Config.stopServices ends it early.
 */
public class OTPValidationService extends Service {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private static final long OTP_VALIDITY_MILLIS = 30 * 60 * 1000L;

    /**
     * The running service, so Config.stopServices can stop it without a Context.
     */
    public static OTPValidationService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable expireOTP = new Runnable() {
        @Override
        public void run() {
            SignUp.isOTPValid = false;
            SignupDialog.isOTPValid = false;
            OTPDialog.isOTPValid = false;
            ForgotPassword.isOTPValid = false;
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Published so Config.stopServices can reach the running service.
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.getInstance().printLog(this, "OTP validation started: " + intent.getStringExtra("KEY1"));
        handler.removeCallbacks(expireOTP);
        handler.postDelayed(expireOTP, OTP_VALIDITY_MILLIS);
        // If the process is killed, the system does not recreate the service, so no expiry runs
        // after that.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(expireOTP);
        // Cleared so the null check in Config.stopServices sees that no service is running.
        instance = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is only ever started.
        return null;
    }
}
