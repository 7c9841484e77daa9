/*
 * Runs a full-screen dialog that checks the stored phone number with a locally generated
 * five-digit code, then registers the user or resets the password. getInstance puts the mode and
 * callback in static fields that later instances also read. onCreateView starts the SMS retriever;
 * its success registers a broadcast receiver, sends the code through an HTTP gateway and starts a
 * resend countdown. The code can arrive by SMS or be typed, and either path sets the flag that
 * gates the submit button. A successful submit stores the returned token and uploads any local
 * Room cart before telling the callback.
 */
package in.fennolix.android.views;

import android.Manifest;
import android.app.Activity;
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
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import gms.standin.SmsRetrieverStandIn;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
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
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.callback.OtpListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.SignupDialogBinding;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.fragments.ProductDetail;
import in.fennolix.android.model.MyErrorMessage;
import in.fennolix.android.mvvm_model.Login_Register_Model;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.services.OTPValidationService;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.AppSignatureHelper;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements VerificationListener only so it can pass itself to SendOtpVerification in getAuth;
 * acceptance of a code rests on the comparison with previousOTP.
 */
public class SignupDialog extends DialogFragment  implements VerificationListener {
    private SignupDialogBinding mBinding;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    private ApiInterface2 apiInterface;
    private AppDatabase db;
    private Context mContext;
    private MainActivity mActivity;
    private String HASH_KEY;
    private CountDownTimer countDownTimer;
    private BroadcastReceiver mReceiver;
    /**
     * Resend countdown length in milliseconds, ticking once a second, so the resend link appears
     * after about 50 seconds.
     */
    private final int RESEND_WAITING_TIMER = 50000;
    /**
     * Either "forgotPassword" (compared ignoring case) or any other value for signup; it must be
     * set through getInstance before onCreateView, because init_Views and the submit handler call
     * equalsIgnoreCase on it.
     */
    private static String action;
    private String intent_from = "";
    /**
     * Counts codes sent since the process started, because it is static and never reset here;
     * sending is allowed while it is at most 3, so the counts 0 to 3 let four codes go out and the
     * fifth attempt shows the block toast.
     */
    static int block_chances = 0;
    Verification mVerification;

    /**
     * The code most recently sent, kept static so the receiver, manual entry and URL building all
     * compare against the same value; each resend replaces it, so an older code no longer matches.
     */
    static String previousOTP;
    /**
     * Used by filterOTP to rebuild the message suffix and must agree with the literal "30 minutes"
     * written into the text in startResendOTPTimer.
     */
    private static int OTP_VALIDATION_TIME = 30;
    public static boolean isOTPValid = true;
    /**
     * Set only by verifyOTP and read by isOTPVerified(); submission is refused until it is true.
     */
    boolean isOTPVerified = false;
    /**
     * Kept so a later successful send can stop the validation service started by the previous one.
     */
    Intent service_intent;

    static OnLoginCallbackListener callbackListener;


    /**
     * Stores the mode and listener in static fields rather than arguments, so a second call
     * changes what every live instance reads.
     */
    public static SignupDialog getInstance(Context mContext, String isForForgotPassword, OnLoginCallbackListener listener) {
        action = isForForgotPassword;
        callbackListener = listener;
        return new SignupDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, or the cast throws; the progress dialogs and Dexter use
        // this reference.
        mContext = getActivity();
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        // The client is built with whatever token is stored now; syncData rebuilds it after signup
        // stores a new token.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.signup_dialog, container, false);
        // Starts the retriever before the views are set up, but the receiver, the first send and
        // the manual-entry listener only follow its asynchronous success, so a failure leaves no
        // code sent and only a toast.
        init_SMSReciver();
        init_Views();
        mBinding.loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //hidding keyboard when user clicks any area of the screen
                hideKeyboard(view);
            }
        });

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });

        mBinding.signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset mode checks only the password and the OTP flag; signup also checks the
                // name. The && order means the OTP toast can appear before the name is checked,
                // and signUp runs only when every check passes.
                if (action.equalsIgnoreCase("forgotPassword")) {
                    if (Config.validatePassword(mBinding.password) && isOTPVerified())
                        signUp();
                } else {
                    if (Config.validatePassword(mBinding.password) && isOTPVerified()
                            && Config.validateName(mBinding.name))
                        signUp();
                }

            }
        });

        mBinding.txtSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });


        return mBinding.getRoot();
    }

    /**
     * Asks for RECEIVE_SMS and, once the check finishes whether granted or not, runs the same
     * register, send, timer and manual-listener sequence as init_receiver.
     */
    private void askForRuntimePermissionReceiveSMS() {
        Dexter.withActivity(mActivity)
                .withPermissions(Manifest.permission.RECEIVE_SMS
                )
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
                        // Continues the request without showing a rationale, so the system prompt
                        // appears directly.
                        token.continuePermissionRequest();
                    }

                }).check();
    }

    private void init_SMSReciver() {
        SmsRetrieverStandIn client = SmsRetrieverStandIn.getClient(mContext);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // Only here do the receiver, first send and manual listener get set up, so they
                // follow a started retriever.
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

    private void init_receiver(){
        registerReceiver();
        // The same limit as the resend button: a code is sent only while fewer than four have gone
        // out in this process.
        if (block_chances <= 3) {
            getAuth();
            startResendOTPTimer();
        } else {
            AppLog.getInstance().printToast(mContext, "You are blocked for 1 hour.");
        }

        // Installed even when blocked, so a code from an earlier send can still be typed.
        initializeMannualOTPValidation();
    }

    /**
     * Returns the verified flag; when false it also marks the OTP view wrong and shows a toast, so
     * calling it has visible side effects.
     */
    private boolean isOTPVerified() {
        if (!isOTPVerified) {
            mBinding.otpView.wrongOTP();
            AppLog.getInstance().printToast(mContext, "OTP not verified");
        } else
            return true;
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overrides back press so it notifies the listener and then runs closeDialog, which clears
        // the stored user data instead of just hiding the dialog.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (callbackListener != null) {
                    callbackListener.OnCancel();
                }
                closeDialog();
            }
        };
        // The no-title feature must be requested before the dialog's content is added, which is
        // why it is set here and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    protected void hideKeyboard(View view) {
        // Uses the tapped view's window token, so any view in the dialog works for hiding the
        // keyboard.
        InputMethodManager in = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Each call makes a new receiver and overwrites mReceiver, and onDestroyView unregisters
        // the one held there.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    // Only SUCCESS is acted on; TIMEOUT and other status codes are ignored, so
                    // manual entry stays the fallback.
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                            // The message must contain the fixed phrase used in
                            // startResendOTPTimer, and the extracted code must equal previousOTP;
                            // any other SMS, or a code from an earlier send, is dropped without
                            // feedback.
                            if (message.contains("and is valid for 30 minutes")) {
                                if (filterOTP(message, mContext).equalsIgnoreCase(previousOTP)) {
                                    mBinding.otpView.setOTP(filterOTP(message, mContext));
                                    verifyOTP(message);
                                }
                            }
                            break;

                        case CommonStatusCodes.TIMEOUT:
                            break;

                    }
                }
            }
        };

        mContext.registerReceiver(mReceiver, intentFilter);
    }

    private void initializeMannualOTPValidation() {
        mBinding.otpView.setListener(new OtpListener() {
            @Override
            public void onOtpEntered(String mOTP) {
                // Compared ignoring case against the last code sent; a mismatch only marks the
                // view wrong, with no attempt limit.
                if (mOTP.equalsIgnoreCase(previousOTP)) {
                    verifyOTP(mOTP);
                } else {
                    mBinding.otpView.wrongOTP();
                }

            }
        });
    }

    /**
     * Sets the flag that submission checks, swaps the entry panel for the verified view and stops
     * the resend countdown so the resend link no longer appears.
     */
    private void verifyOTP(String message) {
        isOTPVerified = true;
        mBinding.otpPanel.setVisibility(View.GONE);
        mBinding.otpVerified.setVisibility(View.VISIBLE);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void getAuth() {
        // Uses the stored phone number with auto-verification and this dialog as listener; this is
        // separate from the code the dialog generates and sends itself.
        mVerification = SendOtpVerification.createSmsVerification
                (SendOtpVerification
                        .config(mPref.getPrefData("user_table", "phone_no"))
                        .context(mContext)
                        .autoVerification(true)
                        .build(), this);

    }

    /**
     * Each call makes a new code, sends it, which raises block_chances, and restarts the
     * countdown; when the countdown ends the resend link calls this method again if the limit
     * allows.
     */
    private void startResendOTPTimer() {
        mBinding.resendWaitingMsg.setVisibility(View.VISIBLE);

        previousOTP = getRandomNo();

        // The text starts with "<#>" and ends with the app signature hash added in
        // sendMessageThroughVolley; filterOTP strips exactly this prefix and suffix, so any change
        // here must be mirrored there.
        SendSingleMessage(mPref.getPrefData("user_table", "phone_no"), "<#> OTP for " + getResources().getString(R.string.app_name) + " app is " + previousOTP + " and is valid for 30 minutes.");
        mBinding.resendCode.setVisibility(View.GONE);

        countDownTimer = new CountDownTimer(RESEND_WAITING_TIMER, 1000) {

            @Override
            public void onTick(long l) {
                // millisUntilFinished is divided by 1000 with integer division, so a value of
                // 12,400 shows "12 seconds".
                mBinding.resendWaitingMsg.setText("Resend OTP in " + l / 1000 + " seconds");
            }

            @Override
            public void onFinish() {
                mBinding.resendWaitingMsg.setVisibility(View.GONE);
                mBinding.resendCode.setVisibility(View.VISIBLE);
                mBinding.resendCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

    private void SendSingleMessage(String number, String msg) {
        // Counted before the request is made, so a failed or rejected send still uses up one of
        // the allowed sends.
        block_chances++;
        sendMessageThroughVolley(number, msg);
    }

    private void sendMessageThroughVolley(String number, String msg) {
        // A new Volley queue is created on every send rather than reusing one.
        RequestQueue queue = Volley.newRequestQueue(mContext);

        try {
            // On the encoding exception the raw text is kept and sent as is.
            msg = URLEncoder.encode(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // the app signature hash is appended so the SMS Retriever can match the message to this app
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(mContext);
        // Takes the first signature hash returned; an empty list would throw here.
        HASH_KEY = appSignatureHelper.getAppSignatures().get(0);

        // The hash's '+' is replaced with an already-encoded form because the hash is appended
        // after URL encoding; filterOTP reverses this replacement to match the received text.
        HASH_KEY = HASH_KEY.replace("+", "%252B");     // replace +

        msg = msg.concat(HASH_KEY);

        String key = getResources().getString(R.string.message_91_api_key);

        // All fields travel as query parameters of a POST; the code appears both as its own
        // parameter and inside the message text.
        String url = mConstant.smsGatewayUrl() + "?otp=" + previousOTP + "&authkey=" + key + "&message=" + msg + "&sender=OTPSMS&mobile=" + number;

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String status = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the "type" field decides the outcome; if the body is not JSON,
                            // status stays empty and the invalid-number toast is shown.
                            status = jsonObject.optString("type");
                            String reason = jsonObject.optString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if(status.equals("success")) {
                            // Stops the service started by any earlier send before starting a new
                            // one.
                            if(service_intent != null) {
                                mContext.stopService(service_intent);
                            }
                            startOTPvalidationService();
                            Toast.makeText(mContext,"OTP sent successfully",Toast.LENGTH_LONG).show();
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Repeats the stop-and-start on the UI thread from a
                                        // worker thread; if getActivity() is null after detach,
                                        // the exception is caught and a toast is posted on the
                                        // main looper.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(service_intent != null) {
                                                    mContext.stopService(service_intent);
                                                }
                                                startOTPvalidationService();
                                            }
                                        });
                                    } catch (Exception e) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(mContext,"Message Exception",Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                }
                            });
                            thread.start();
                        } else {
                            Toast.makeText(mContext,"Please use a valid phone number",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                                        /*If something went wrong*/
                        AppLog.getInstance().printToast(mContext, "Something went wrong with server");

                    }
                }
        );
        // add it to the RequestQueue
        queue.add(postRequest);
    }

    private void startOTPvalidationService(){
        // The intent is kept in service_intent so the next successful send or the worker thread
        // can stop this instance.
        service_intent = new Intent(mContext, OTPValidationService.class);
        service_intent.putExtra("KEY1", "Value to be used by the service");
        mContext.startService(service_intent);
    }

    private String getRandomNo() {
        Random rnd = new SecureRandom();
        // nextInt(100000) gives 0 to 99999 and %05d pads it, so 42 becomes "00042" and every code
        // has five digits.
        int n = rnd.nextInt(100000);
        return String.format("%05d", n);
    }

    public String filterOTP(String message, Context context) {
        // Removes the fixed prefix, leaving the code followed by the suffix.
        String filteredOTP = message.replace("<#> OTP for " + context.getResources().getString(R.string.app_name) + " app is ", "");
        // Rebuilds the suffix with the hash's '+' restored and removes it; if the received text
        // differs in any character, the remainder is not just the code and the comparison with
        // previousOTP fails.
        filteredOTP = filteredOTP.replace(" and is valid for " + OTP_VALIDATION_TIME + " minutes.".concat(HASH_KEY.replace("%252B", "+")), "");
        return filteredOTP;
    }

    private void init_Views() {
        mBinding.phoneNo.setText(mPref.getPrefData("user_table", "phone_no"));
        // Reset mode hides the name and referral fields, but signUp still reads the name field and
        // stores it after success.
        if (action.equalsIgnoreCase("forgotPassword")) {
            mBinding.signUp.setText("Reset Password");
            mBinding.name.setVisibility(View.GONE);
            mBinding.referralCodeLayout.setVisibility(View.GONE);
        } else {
            mBinding.signUp.setText("Signup");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Width and height are set here because the window exists only once the dialog starts;
            // this makes the dialog full screen on white.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters through mContext, the same context used to register, and clears the field so
        // a second destroy does not unregister twice.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is assumed non-null here, which holds when the fragment is shown as a
        // dialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    public void signIn() {
        // Passes the same listener to the login dialog and dismisses without calling OnCancel, so
        // the caller hears the result from the login flow.
        LoginDialog.getInstance(mContext, callbackListener).show(getFragmentManager(), "dialog");
        dismiss();
    }


    /**
     * Builds the JSON body for the cart upload from the local Room table; an empty cart returns ""
     * instead of "[]".
     */
    private String calculatePrice() {
        List<CartItem> cartItems = MySingleton.getInstance().getRoomInstance(mContext, mConstant).userDao().getAll();

        if (cartItems.size() == 0)
            return "";

        JSONArray cartArray = new JSONArray();

        for (int i = 0; i < cartItems.size(); i++) {
            try {

                // A null multi-option value is treated as "{}", which selects the plain item
                // branch; any other value is used as the item object verbatim.
                String multi_options1 = (cartItems.get(i).getMulti_option1() == null) ? "{}" : cartItems.get(i).getMulti_option1();
                JSONObject cartObject;
                if (multi_options1.equalsIgnoreCase("{}")) {
                    cartObject = new JSONObject();
                    // Quantity choice: with no variant uid, quantity is used; with a variant and
                    // addon data other than "[]", addon_count is used; otherwise addon_count is
                    // used if addon_quantity is non-zero, else quantity. For example, variant
                    // "v1", addon data "[]", addon_quantity 0 and quantity 2 give qty 2.
                    if (cartItems.get(i).getVariant_uid() != null && (!cartItems.get(i).getVariant_uid().isEmpty() || !cartItems.get(i).getVariant_uid().isEmpty() || cartItems.get(i).getAddon_data() != null)) {
                        if (cartItems.get(i).getVariant_uid() == null && cartItems.get(i).getVariant_uid().isEmpty() || cartItems.get(i).getAddon_data() != null && !cartItems.get(i).getAddon_data().equalsIgnoreCase("[]")) {
                            if (cartItems.get(i).getVariant_uid() == null || cartItems.get(i).getVariant_uid().isEmpty() && cartItems.get(i).getAddon_data().equalsIgnoreCase("[]"))
                                cartObject.put("qty", cartItems.get(i).getAddon_count());
                            else
                                cartObject.put("qty", cartItems.get(i).getAddon_count());
                        } else if (cartItems.get(i).getAddon_quantity() != 0)
                            cartObject.put("qty", (cartItems.get(i).getAddon_count()));
                        else
                            cartObject.put("qty", (cartItems.get(i).getQuantity()));
                    } else {
                        cartObject.put("qty", cartItems.get(i).getQuantity());
                    }
                    // A null or empty variant uid is sent as "" so the key is always present.
                    if (cartItems.get(i).getVariant_uid() == null || cartItems.get(i).getVariant_uid().isEmpty())
                        cartObject.put("variant_uid", "");
                    else
                        cartObject.put("variant_uid", cartItems.get(i).getVariant_uid());
                    cartObject.put("food_item_id", cartItems.get(i).getId());
                } else {
                    // this case is for addon_item_item multi option case
                    cartObject = new JSONObject(multi_options1);
                }
                // A JSONException in put or in parsing the multi-option text skips just that item,
                // so the array can be shorter than the cart.
                cartArray.put(cartObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return cartArray.toString();
    }

    public void signUp() {
        // The progress dialog is dismissed in every response and failure branch below.
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        Call<Login_Register_Model> login_register_modelCall;
        if (action.equalsIgnoreCase("forgotPassword")) {
            //reset password
            login_register_modelCall = apiInterface.resetPassword(mPref.getPrefData("user_table", "phone_no")
                    , mBinding.password.getText().toString().trim());
        } else {
            //signup
            login_register_modelCall = apiInterface.register(mPref.getPrefData("user_table", "phone_no")
                    , mBinding.password.getText().toString().trim()
                    , mBinding.name.getText().toString().trim()
                    , mBinding.referralCode.getText().toString().trim());
        }
        login_register_modelCall.enqueue(new Callback<Login_Register_Model>() {
            @Override
            public void onResponse(Call<Login_Register_Model> call, retrofit2.Response<Login_Register_Model> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    Home.NEED_TO_REFRESH = true;
                    // The token is saved before syncData runs, because syncData builds its client
                    // from the stored token.
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    mPref.setDataInPref("user_table", "name", mBinding.name.getText().toString().trim());
                    //sync cart data

                    db = MySingleton.getInstance().getRoomInstance(mContext, mConstant);
                    // With an empty cart success is reported at once; otherwise success waits for
                    // the cart upload.
                    if (db.userDao().getAll().size() == 0) {
                        if (callbackListener != null) {
                            callbackListener.onSuccess();
                        }
                        dismiss();
                    } else
                        syncData();
                } else if (response.code() == 400 || response.code() == 401) {
                    Gson gson = new Gson();
                    MyErrorMessage message = gson.fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, message.getMessage());
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong!");
                    if (callbackListener != null) {
                        callbackListener.OnCancel();
                    }
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<Login_Register_Model> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
                if (callbackListener != null) {
                    callbackListener.OnCancel();
                }
                dismiss();
            }
        });
    }

    public void closeDialog() {
        // Clears the whole "user_table" group, including the phone number read by this dialog, so
        // cancelling discards the pending account data.
        mPref.clearUserPref("user_table");
        if (callbackListener != null) {
            callbackListener.OnCancel();
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        final Activity activity = getActivity();
        // Forwards the dismiss to the host activity only when it implements the listener
        // interface; other hosts are not told.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    private void syncData() {
        Api api = new Api();
        // Rebuilt here because the client from onCreate carries the token from before signup.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Cart Syncing...");
        // calculatePrice runs a Room query on the calling thread before the request is queued.
        Call<Void> voidCall = apiInterface.syncData(calculatePrice());
        voidCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                pDialog.dismiss();

                if (response.code() == 200) {
                    // Uses db, which signUp assigns before calling this method; the local cart is
                    // deleted only after the server accepts it.
                    db.userDao().delete();
                    if (callbackListener != null) {
                        callbackListener.onSuccess();
                    }
                    Home.NEED_TO_REFRESH = true;
                    ProductDetail.NEED_TO_REFRESH = true;
                    dismiss();
                } else {
                    // On a non-200 reply the dialog stays open and the local cart is kept, but no
                    // retry is offered from here.
                    AppLog.getInstance().printToast(mContext, "Something went worng with your cart.Please check again");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                pDialog.dismiss();
                if (callbackListener != null) {
                    callbackListener.OnCancel();
                }
                dismiss();
            }
        });
    }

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
    public void onVerificationFailed(Exception e) {

    }
}
