/*
 * Shows a full-screen dialog that confirms a phone number with a one-time code and then saves that
 * number to the server. Once the view is built, the SMS retriever is started; when that succeeds,
 * a broadcast receiver is registered, a five-digit code is generated and sent over HTTP to an SMS
 * gateway, and a 50-second resend countdown begins. The code is accepted either from the incoming
 * SMS or from manual entry. Only a match against the static previousOTP sets isOTPVerified, which
 * the update button needs before it calls the number-update API. The number, listener, last code
 * and send count are static, so they are shared by every instance and must be set through
 * getInstance before the dialog is shown.
 */
package in.fennolix.android.views;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import gms.standin.SmsRetrieverStandIn;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanvemex.sendotp.library.SendOtpVerification;
import com.lanvemex.sendotp.library.Verification;
import com.lanvemex.sendotp.library.VerificationListener;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnNumberUpdateListener;
import in.fennolix.android.callback.OtpListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.OtpDialogBinding;
import in.fennolix.android.model.UpdateNumberResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.services.OTPValidationService;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.AppSignatureHelper;
import in.fennolix.android.utils.Dialogs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class OTPDialog extends DialogFragment implements VerificationListener {
    /**
     * Length of the resend countdown in milliseconds (50 seconds); the resend link stays hidden
     * until it runs out.
     */
    private final int RESEND_WAITING_TIMER = 50000;
    /**
     * Set only by verifyOTP; the update button checks it through isOTPVerified() before calling
     * update().
     */
    boolean isOTPVerified = false;
    private MainActivity mActivity;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    private OtpDialogBinding mBinding;
    private Context mContext;
    private BroadcastReceiver mReceiver;
    private CountDownTimer countDownTimer;

    /**
     * The most recently generated code. Both the SMS receiver and manual entry compare input
     * against it, and being static it outlives a single dialog instance.
     */
    static String previousOTP;
    /**
     * Counts gateway sends and is incremented before each request. Sending is allowed while it is
     * at most 3, so starting from zero four sends happen (counts 0, 1, 2, 3) before the blocked
     * toast appears.
     */
    static int block_chances;

    Intent service_intent;
    /**
     * Set to true just before every resend, so each new code starts out marked valid.
     */
    public static boolean isOTPValid = true;
    Verification mVerification;
    static String number;
    static OnNumberUpdateListener onNumberUpdateListener;
    private static int OTP_VALIDATION_TIME = 30;
    private ApiInterface2 apiInterface;
    /**
     * Set by sendMessageThroughVolley from the first app signature and read by filterOTP, so
     * filterOTP needs at least one send to have happened first.
     */
    private String HASH_KEY;

    /**
     * Stores the number and listener in static fields instead of fragment arguments, so a later
     * call replaces them for any dialog that is already open.
     */
    public static OTPDialog getInstance(String number, OnNumberUpdateListener onNumberUpdateListener) {
        OTPDialog.number = number;
        OTPDialog.onNumberUpdateListener = onNumberUpdateListener;
        return new OTPDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The host must be a MainActivity, otherwise this cast throws a ClassCastException.
        mActivity = (MainActivity) mContext;
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        // Builds the Retrofit service with the token stored under user_table/user_token, so
        // update() sends its requests as the logged-in user.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.otp_dialog, container, false);
        // Starts the code flow as the view is created: the retriever is started, and only on its
        // success is a code sent and the timer begun.
        init_SMSReciver();

        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
            }
        });

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        mBinding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before verification marks the input wrong and shows a toast instead of
                // calling the API.
                if (isOTPVerified())
                    update();
            }
        });


        return mBinding.getRoot();
    }

    /**
     * Asks for RECEIVE_SMS through Dexter and, once the check completes, runs the same steps as
     * init_receiver whatever the permission result.
     */
    private void askForRuntimePermissionReceiveSMS() {
        Dexter.withActivity(mActivity).withPermissions(
                Manifest.permission.RECEIVE_SMS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        //registering receiver for sms
                        registerReceiver();

                        if (block_chances <= 3) {
                            getAuth();
                            startResendOTPTimer();
                        } else {
                            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
                        }

                        initializeMannualOTPValidation();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request so the system prompt appears instead of a
                        // rationale screen.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void init_SMSReciver() {
        // The SMS retriever must be running before the receiver can get SMS_RETRIEVED_ACTION
        // broadcasts; if it fails, no code is sent and only a toast is shown.
        Task<Void> task = SmsRetrieverStandIn.getClient(mContext).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                init_receiver();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AppLog.getInstance().printToast(mContext, "task not added");
            }
        });
    }

    private void init_receiver() {

        //registering receiver for sms
        registerReceiver();

        // Applies the same send limit as the resend button, so reopening the dialog cannot go past
        // four sends in one process.
        if (block_chances <= 3) {
            getAuth();
            startResendOTPTimer();
        } else {
            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
        }

        // Manual entry is attached even when sending is blocked, but it can only match a code
        // generated earlier.
        initializeMannualOTPValidation();
    }

    /**
     * Reads the field of the same name and shows the wrong-OTP state on the input when it is still
     * false.
     */
    private boolean isOTPVerified() {
        if (!isOTPVerified) {
            mBinding.otpView.wrongOTP();
            AppLog.getInstance().printToast(mContext, "OTP not verified");
            return false;
        }
        return true;
    }


    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle bundle = intent.getExtras();
                    // The status is cast straight from the extras; only CommonStatusCodes.SUCCESS
                    // is handled, and every other code is ignored.
                    Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // Get SMS message contents
                            String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            // Only messages built by startResendOTPTimer contain this phrase, so
                            // other retrieved messages are skipped.
                            if (message.contains("and is valid for 30 minutes")) {
                                // filterOTP removes the fixed prefix and the suffix with the app
                                // hash. For example, "<#> OTP for App app is 00042 and is valid
                                // for 30 minutes.HASH" gives "00042", which must equal
                                // previousOTP.
                                if (filterOTP(message, mContext).equalsIgnoreCase(previousOTP)) {
                                    mBinding.otpView.setOTP(filterOTP(message, mContext));
                                    verifyOTP(message);
                                }
                            }
                            break;
                    }
                }
            }
        };
        mContext.registerReceiver(mReceiver, filter);
    }

    private void initializeMannualOTPValidation() {
        mBinding.otpView.setListener(new OtpListener() {
            @Override
            public void onOtpEntered(String s) {
                // Case-insensitive comparison with the last sent code; any other input only
                // triggers the wrong-OTP display.
                if (s.equalsIgnoreCase(previousOTP)) {
                    verifyOTP(s);
                } else mBinding.otpView.wrongOTP();
            }
        });
    }

    /**
     * Hides the entry panel, shows the verified view and stops the countdown, so the resend link
     * does not appear after success.
     */
    private void verifyOTP(String otp) {
        isOTPVerified = true;
        mBinding.otpPanel.setVisibility(View.GONE);
        mBinding.otpVerified.setVisibility(View.VISIBLE);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Starts a SendOtpVerification for the static number with this dialog as listener; the result
     * is kept in mVerification.
     */
    private void getAuth() {
        Verification v = SendOtpVerification.createSmsVerification
                (SendOtpVerification
                                .config(number)
                                .context(mContext)
                                .autoVerification(true)
                                .build()
                        , this);
        mVerification = v;
    }

    private void startResendOTPTimer() {
        mBinding.resendWaitingMsg.setVisibility(View.VISIBLE);
        // A new code replaces the old one on every send, so an SMS carrying an earlier code no
        // longer matches.
        previousOTP = getRandomNo();
        // The text must match the prefix and suffix that filterOTP strips and the phrase the
        // receiver checks; changing one of them means changing all three.
        SendSingleMessage(number, "<#> OTP for " + getResources().getString(R.string.app_name) + " app is " + previousOTP + " and is valid for 30 minutes.");
        mBinding.resendCode.setVisibility(View.GONE);

        // Ticks every second; for example, 12400 ms left shows "Resend OTP in 12 seconds" because
        // of integer division.
        countDownTimer = new CountDownTimer(RESEND_WAITING_TIMER, 1000) {
            @Override
            public void onTick(long l) {
                String time = "Resend OTP in " + l / 1000 + " seconds";
                mBinding.resendWaitingMsg.setText(time);
            }

            @Override
            public void onFinish() {
                mBinding.resendWaitingMsg.setVisibility(View.GONE);
                mBinding.resendCode.setVisibility(View.VISIBLE);
                mBinding.resendCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The resend click is wired only when the countdown finishes, and it
                        // checks the same static limit before generating and sending a new code.
                        if (block_chances <= 3) {
                            isOTPValid = true;
                            startResendOTPTimer();
                        } else
                            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
                    }
                });
            }
        }.start();
    }

    /**
     * Counts the attempt before the request goes out, so a failed HTTP call still uses up one of
     * the allowed sends.
     */
    private void SendSingleMessage(String mobile_number, String msg) {

        //send message through api
        block_chances++;
        sendMessageThroughVolley(mobile_number, msg);

    }

    private void sendMessageThroughVolley(String number, String msg) {
        RequestQueue queue = Volley.newRequestQueue(mContext);
        try {
            // URL-encodes the message text; if UTF-8 were not supported, the raw text would be
            // sent.
            msg = URLEncoder.encode(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Appends the first app signature hash so the SMS retriever can match the message to this
        // app.
        HASH_KEY = new AppSignatureHelper(mContext).getAppSignatures().get(0);
        // A '+' in the hash becomes "%252B", which decodes to "%2B" once and to "+" on a second
        // decode; filterOTP reverses this before stripping the suffix.
        HASH_KEY = HASH_KEY.replace("+", "%252B");
        msg = msg.concat(HASH_KEY);
        String authkey = getResources().getString(R.string.message_91_api_key);
        // All values go into the POST URL's query string; the code is sent both as the otp
        // parameter and inside the message.
        String request = mConstant.smsGatewayUrl() + "?otp=" + previousOTP + "&authkey=" + authkey + "&message=" + msg + "&sender=OTPSMS&mobile=" + number;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, request, new Response.Listener<java.lang.String>() {
            @Override
            public void onResponse(String response1) {
                // Stays empty if the response is not valid JSON, so parse failures end in the
                // invalid-number toast.
                String status = "";
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response1);
                    status = jsonObject.optString("type");
                    jsonObject.optString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only a "type" of exactly "success" counts as sent.
                if (status.equals("success")) {

                    // Stops any validation service started by an earlier send before starting a
                    // new one for the current code.
                    if (service_intent != null)
                        mContext.stopService(service_intent);
                    startOTPvalidationService();
                    Toast.makeText(mContext, "OTP sent successfully", Toast.LENGTH_LONG).show();
                    // A background thread posts a second stop-and-start of the service to the UI
                    // thread, guarded by getActivity() in case the fragment is already detached.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                FragmentActivity activity = getActivity();
                                if (activity != null) activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (service_intent != null)
                                            mContext.stopService(service_intent);
                                        startOTPvalidationService();
                                    }
                                });
                            } catch (Exception e) {
                                Toast.makeText(mContext, "Message Exception", Toast.LENGTH_LONG).show();
                            }
                        }
                    }).start();
                } else
                    Toast.makeText(mContext, "Please use a valid phone number", Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.getInstance().printToast(mContext, "Something went wrong with server");
            }
        });
        queue.add(stringRequest);
    }

    private void startOTPvalidationService() {
        // Replaces service_intent each time, so the stop calls above always target the most
        // recently started service.
        service_intent = new Intent(mContext, OTPValidationService.class);
        service_intent.putExtra("KEY1", "Value to be used by the service");
        mContext.startService(service_intent);
    }


    /**
     * Required by VerificationListener for getAuth; none of these callbacks change the dialog's
     * state.
     */
    @Override
    public void onInitiated(String response) {

    }

    @Override
    public void onInitiationFailed(Exception paramException) {
    }

    @Override
    public void onVerified(String response) {
    }

    @Override
    public void onVerificationFailed(Exception paramException) {

    }

    private String getRandomNo() {
        // SecureRandom.nextInt(100000) returns 0 to 99999, and %05d pads it to five digits; for
        // example, 42 becomes "00042".
        Random random = new SecureRandom();
        return String.format("%05d", random.nextInt(100000));
    }

    public String filterOTP(String message, Context mContext) {
        // The prefix uses the same app_name resource as the sent message, so both must come from
        // the same string.
        String str = message.replace("<#> OTP for " + mContext.getResources().getString(R.string.app_name) + " app is ", "");
        // Turns the double-encoded '+' back into a literal '+' so the suffix matches the hash as
        // it appears in the received SMS.
        String hash2 = HASH_KEY.replace("%252B", "+");
        String str2 = str.replace(" and is valid for 30 minutes." + hash2, "");
        return str2;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog sets its content, which is why
        // it is done here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Resized in onStart because the window only has its final layout once the dialog is
            // shown, making it full screen with a white background.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is assumed non-null here, since it is a dialog-style fragment whose dialog
        // was created in onCreateDialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    public void update() {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // The number is sent with a fixed +91 prefix in front of the digits passed to getInstance.
        String num = "+91" + number;
        apiInterface.updateNumber(num).enqueue(new Callback<UpdateNumberResponse>() {
            @Override
            public void onResponse(Call<UpdateNumberResponse> call, retrofit2.Response<UpdateNumberResponse> response) {
                pDialog.dismiss();
                // Only HTTP 200 notifies the listener and closes the dialog; any other code keeps
                // it open so the user can try again.
                if (response.code() == 200) {
                    if (onNumberUpdateListener != null) {
                        onNumberUpdateListener.onUpdate();
                    }
                    dismiss();
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<UpdateNumberResponse> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
                // A network failure shows the error and also closes the dialog, unlike a non-200
                // response.
                dismiss();
            }
        });
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the SMS receiver with the view so broadcasts stop reaching bindings that no
        // longer exist; clearing the field avoids a second unregister.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // Passes the dismissal to the host activity only if it implements
        // DialogInterface.OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
