/*
 * Runs a phone sign-up or password-reset screen that only submits once a one-time code has been
 * matched. onCreate starts the SMS retriever, and only when that succeeds does init_receiver
 * register a broadcast receiver, generate a five-digit code, send it through an HTTP SMS gateway
 * and start a resend countdown. The code is matched either when the user types it into the OTP
 * view or when a retrieved SMS is parsed by filterOTP, and both paths end in verifyOTP, which sets
 * isOTPVerified and stops the timer. Only after that, plus field checks, does signUp call register
 * or resetPassword with the phone number stored in preferences. The static previousOTP and
 * block_chances are shared by every instance of this activity in the process.
 */
package in.fennolix.android.activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import gms.standin.SmsRetrieverStandIn;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanvemex.sendotp.library.SendOtpVerification;
import com.lanvemex.sendotp.library.Verification;
import com.lanvemex.sendotp.library.VerificationListener;

import in.fennolix.android.R;
import in.fennolix.android.callback.OtpListener;
import in.fennolix.android.databinding.ActivitySignupBinding;
import in.fennolix.android.model.MyErrorMessage;
import in.fennolix.android.mvvm_model.Login_Register_Model;
import in.fennolix.android.services.OTPValidationService;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.AppSignatureHelper;
import in.fennolix.android.utils.Dialogs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends ParentActivity implements VerificationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private BroadcastReceiver mReceiver;
    /**
     * App signature hash, stored with '+' written as "%252B" by sendMessageThroughVolley;
     * filterOTP reverses that, so it relies on a send having set this first.
     */
    private String HASH_KEY;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds: 50000 ms with 1000 ms ticks gives about fifty updates
     * before the resend link appears.
     */
    private final int RESEND_WAITING_TIMER = 50000; //time to resend OTP
    Verification mVerification;
    Intent service_intent;
    private ActivitySignupBinding mBinding;
    private Activity mActivity;
    public static boolean isOTPValid = true;
    private String intent_from = "";
    /**
     * Minutes written into the SMS text; filterOTP strips the same phrase, so both places must use
     * this one value.
     */
    private static int OTP_VALIDATION_TIME = 30;
    /**
     * Process-wide count of send attempts, incremented on every send; sends are allowed while it
     * is at most 3, so starting from 0 the sends take it to 1, 2, 3, 4 and a fifth attempt only
     * shows the blocked toast.
     */
    static int block_chances = 0;
    /**
     * Set only by verifyOTP; onClick refuses to submit while it is false.
     */
    boolean isOTPVerified = false;
    int RESOLVE_HINT = 1000;
    /**
     * Last generated code, static so it outlives this instance; manual entry and the SMS receiver
     * both compare against it, and equalsIgnoreCase returns false while it is still null.
     */
    static String previousOTP;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_signup);
        ButterKnife.bind(this);
        // Starts the SMS retriever; the receiver, first send and timer only follow if that task
        // succeeds.
        init_SMSReciver();
        initViews();
        // Tapping the background layout hides the soft keyboard.
        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void init_SMSReciver() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        Task<Void> task = SmsRetrieverStandIn.getClient(this).startSmsRetriever();
        // On success the rest of the code flow starts; on failure only a toast appears and no code
        // is sent or timed.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                init_receiver();

                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AppLog.getInstance().printToast(mContext, "task not added");
            }
        });
    }

    /**
     * Registers the receiver before the code is sent, then sends and times only while the send
     * count allows it, and always enables manual entry so a code already generated can still be
     * typed.
     */
    private void init_receiver() {
        registerReceiver();
        if (block_chances <= 3) {
            getAuth();
            startResendOTPTimer();
        } else {
            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
        }

        initializeMannualOTPValidation();
    }

    /**
     * Performs the same steps as init_receiver after a RECEIVE_SMS check; the report is not
     * inspected, so they run whether or not the permission was granted.
     */
    private void askForRuntimePermissionReceiveSMS() {
        Dexter.withActivity(mActivity)
                .withPermissions(
                        Manifest.permission.RECEIVE_SMS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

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
                        // Continuing the request lets the system dialog show instead of a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    /**
     * A "BUNDLE" extra selects reset mode; onClick and signUp test the same extra, skipping name
     * validation and calling resetPassword instead of register.
     */
    private void initViews() {
        if (getIntent().getBundleExtra("BUNDLE") != null) {
            mBinding.signUp.setText("Reset Password");
            mBinding.name.setVisibility(View.GONE);
            mBinding.referralCodeLayout.setVisibility(View.GONE);
        } else {
            mBinding.signUp.setText("Signup");
        }
    }

    private void initializeMannualOTPValidation() {
        mBinding.otpView.setListener(new OtpListener() {
            @Override
            public void onOtpEntered(String otp) {
                // Typed codes must equal previousOTP; on a mismatch the view is marked wrong and
                // isOTPVerified stays false.
                if (otp.equalsIgnoreCase(previousOTP)) {
                    verifyOTP(otp);
                } else {
                    mBinding.otpView.wrongOTP();
                }

            }
        });
    }


    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // The status extra decides whether the intent carries message text; only
                    // SUCCESS is handled and other codes are ignored.
                    Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // Get SMS message contents
                            final String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            // Extract the one-time code from the message and verify it locally
                            if (message.contains("and is valid for 30 minutes")) {
                                // filterOTP strips the known prefix and suffix, so for code 00042
                                // the remainder is "00042"; it must equal previousOTP before it is
                                // shown in the view and accepted.
                                if (filterOTP(message, mContext).equalsIgnoreCase(previousOTP)) {
                                    mBinding.otpView.setOTP(filterOTP(message, mContext));
                                    // verifyOTP does not read its parameter, so passing the whole
                                    // message instead of the code has no effect on the result.
                                    verifyOTP(message);
                                }
                            }
                            break;
                    }
                }
            }
        };
        if (mReceiver != null)
            registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is only assigned after the retriever starts, so it is null here if that
        // failed, and unregistering is skipped.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
    }

    /**
     * Marks the code as matched, swaps the entry panel for the verified indicator and stops the
     * resend countdown; it needs countDownTimer to have been created by startResendOTPTimer.
     */
    private void verifyOTP(String message) {
        isOTPVerified = true;
        mBinding.otpPanel.setVisibility(View.GONE);
        mBinding.otpVerified.setVisibility(View.VISIBLE);
        countDownTimer.cancel();
    }

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.txtSignIn, R.id.signUp, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order and stop at the first failure, so only one error is shown: code
            // first, then password, then name in sign-up mode.
            case R.id.signUp:
                if (getIntent().getBundleExtra("BUNDLE") != null) {
                    if (isOTPVerified()
                            && validatePassword(mBinding.password))
                        signUp();
                } else if (isOTPVerified() && validatePassword(mBinding.password) && validateName(mBinding.name))
                    signUp();
                break;

            case R.id.txtSignIn:
                finish();
                break;
            // Clears the stored user_table preferences and opens Login, closing this task's
            // activities.
            case R.id.back:
                mPref.clearUserPref("user_table");
                moveTo(Login.class, null);
                finishAffinity();
                break;
        }
    }


    /**
     * Besides returning the flag, a false result also marks the OTP view wrong and shows a toast.
     */
    private boolean isOTPVerified() {
        if (!isOTPVerified) {
            mBinding.otpView.wrongOTP();
            AppLog.getInstance().printToast(mContext, "OTP not verified");
            return false;
        } else return true;
    }

    private boolean validatePassword(EditText editText) {
        // Trimmed length must be at least 6: "abc" is 3 and gets the length message, while "   "
        // trims to 0 and gets the fill message.
        if (editText.getText().toString().trim().length() > 5)
            return true;
        if (editText.getText().toString().trim().length() > 0) {
            editText.setError("Password must be of 6 characters");
            editText.requestFocus();
        } else {
            editText.setError("Please Fill This");
            editText.requestFocus();
        }
        return false;
    }


    /**
     * Accepts any name that is non-empty after trimming.
     */
    private boolean validateName(EditText editText) {
        if (editText.getText().toString().trim().length() > 0)
            return true;

        editText.setError("Please Fill This");
        editText.requestFocus();
        return false;
    }

    /**
     * Both modes use the phone number in the user_table preferences; the progress dialog is
     * dismissed in both callbacks before any other handling.
     */
    private void signUp() {
        Call<Login_Register_Model> call = null;
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        if (getIntent().getBundleExtra("BUNDLE") != null) {
            call = apiInterface.resetPassword(mPref.getPrefData("user_table", "phone_no"),
                    mBinding.password.getText().toString().trim());
        } else {
            call = apiInterface.register(mPref.getPrefData("user_table", "phone_no"),
                    mBinding.password.getText().toString().trim(),
                    mBinding.name.getText().toString().trim(),
                    mBinding.referralCode.getText().toString().trim());
        }

        call.enqueue(new Callback<Login_Register_Model>() {
            @Override
            public void onResponse(Call<Login_Register_Model> call, Response<Login_Register_Model> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    // Saves the returned token and the name field, which holds whatever the hidden
                    // field contains in reset mode, then opens MainActivity.
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    mPref.setDataInPref("user_table", "name", mBinding.name.getText().toString().trim());
                    moveTo(MainActivity.class, null);
                } else if (response.code() == 400 || response.code() == 401) {
                    // For 400 and 401 the error body is parsed into MyErrorMessage and its message
                    // is shown; other codes get a generic toast.
                    MyErrorMessage myErrorMessage = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, myErrorMessage.getMessage());
                } else {
                    AppLog.getInstance().printToast(getApplicationContext(), "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<Login_Register_Model> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(getApplicationContext(), getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    /**
     * VerificationListener callbacks are empty, so the outcome of the verification created in
     * getAuth never changes screen state.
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

    /**
     * Builds an SMS verification for the stored phone number with auto verification on, using this
     * activity as the listener.
     */
    private void getAuth() {
        mVerification = SendOtpVerification.createSmsVerification(
                SendOtpVerification.config(mPref.getPrefData("user_table", "phone_no"))
                        .context(getApplicationContext())
                        .autoVerification(true)
                        .build(), this);
    }

    /**
     * Each call generates a fresh code and overwrites previousOTP, so after a resend only the
     * newest code matches.
     */
    private void startResendOTPTimer() {
        mBinding.resendWaitingMsg.setVisibility(View.VISIBLE);
        previousOTP = getRandomNo();
        SendSingleMessage(mPref.getPrefData("user_table", "phone_no"),
                "<#> OTP for " + getResources().getString(R.string.app_name) + " app is " + previousOTP + " and is valid for "+OTP_VALIDATION_TIME+" minutes."
        );
        mBinding.resendCode.setVisibility(View.GONE);
        // Integer division shows whole seconds, so 42500 ms remaining displays as 42.
        countDownTimer = new CountDownTimer(RESEND_WAITING_TIMER, 1000) {
            public void onTick(long millisUntilFinished) {
                mBinding.resendWaitingMsg.setText("Resend OTP in " + (millisUntilFinished / 1000) + " seconds");
            }

            // When time runs out the wait message is replaced by the resend link, whose click
            // checks the send count again before restarting this cycle.
            public void onFinish() {
                mBinding.resendWaitingMsg.setVisibility(View.GONE);
                mBinding.resendCode.setVisibility(View.VISIBLE);
                mBinding.resendCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (block_chances <= 3) {
                            isOTPValid = true;
                            startResendOTPTimer();
                        } else {
                            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
                        }

                    }
                });

            }
        }.start();
    }

    private String getRandomNo() {
        SecureRandom random = new SecureRandom();
        // nextInt(100000) gives 0 to 99999, and %05d pads to five digits, so 42 becomes "00042".
        int randomNumber = random.nextInt(100000);
        return String.format("%05d", randomNumber);
    }

    /**
     * Removes the fixed prefix and the suffix plus the decoded hash, leaving only the code, e.g.
     * "<#> OTP for App app is 00042 and is valid for 30 minutes.H" gives "00042" when H is the
     * hash.
     */
    public String filterOTP(String message, Context context) {
        message = message.replace("<#> OTP for " + context.getResources().getString(R.string.app_name) + " app is ", "");
        message = message.replace(" and is valid for "+OTP_VALIDATION_TIME+" minutes." + HASH_KEY.replace("%252B", "+"), "");
        return message;
    }

    private void SendSingleMessage(String no, String msg) {
        // Counts before the request is made, so failed or rejected sends also use up a chance.
        block_chances++;
        sendMessageThroughVolley(no, msg);
    }

    private void sendMessageThroughVolley(String no, String msg) {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        try {
            // The message is encoded once here; if encoding throws, the raw text is used.
            msg = URLEncoder.encode(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HASH_KEY = new AppSignatureHelper(mContext).getAppSignatures().get(0);
        // The hash is appended after encoding, so its '+' is written as a doubly percent-encoded
        // plus rather than a raw '+' that a query string can read as a space.
        HASH_KEY = HASH_KEY.replace("+", "%252B");
        msg = msg + HASH_KEY;
        String api_key = getResources().getString(R.string.message_91_api_key);
        // All fields travel as query parameters of a POST URL: the code, the auth key, the encoded
        // message with hash, a fixed sender and the phone number.
        String url = mConstant.smsGatewayUrl() + "?"
                + "otp=" + previousOTP
                + "&authkey=" + api_key
                + "&message=" + msg
                + "&sender=OTPSMS&mobile=" + no;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Defaults to empty, so a reply that cannot be parsed as JSON takes the
                        // invalid-number branch.
                        String type = "";
                        try {
                            //getting the whole json object from the response
                            JSONObject obj = new JSONObject(response);
                            type = obj.optString("type");
                            String message = obj.optString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (type.equals("success")) {
                            // Stops any earlier validation service before starting a new one, so
                            // each send restarts it.
                            if (service_intent != null) {
                                stopService(service_intent);
                            }
                            startOTPvalidationService();
                            Toast.makeText(getApplicationContext(), "OTP sent successfully", Toast.LENGTH_LONG).show();
                            // The same stop-and-start is posted again to the UI thread from a new
                            // thread, so the service is restarted a second time.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (service_intent != null) {
                                                    stopService(service_intent);
                                                }
                                                startOTPvalidationService();

                                            }
                                        });
                                    } catch (Exception e) {
                                        Toast.makeText(getApplicationContext(), "Message Exception", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }).start();

                        } else {
                            // Any reply type other than "success" is reported as an invalid phone
                            // number.
                            Toast.makeText(mContext, "Please use a valid phone number", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //displaying the error in toast if occurrs
                        AppLog.getInstance().printToast(mContext, "Something went wrong with server");
                    }
                });

        requestQueue.add(stringRequest);
    }

    private void startOTPvalidationService() {
        // The intent is kept so a later send can stop this service before starting another.
        service_intent = new Intent(mContext, OTPValidationService.class);
        service_intent.putExtra("KEY1", "Value to be used by the service");
        startService(service_intent);
    }

    @Override
    public void onActivityTransfer() {

    }

    /**
     * GoogleApiClient callbacks are empty, and no client is built in this class.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
