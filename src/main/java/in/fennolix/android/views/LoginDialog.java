/*
 * Full-screen dialog fragment for phone and password sign-in that also hands off to the sign-up
 * and forgot-password flows and, after a successful login, uploads the locally stored cart.
 * Outcomes go through one static OnLoginCallbackListener shared by all instances: onSuccess after
 * a login with an empty cart or after a cart sync, OnCancel on close, back press or network
 * failure. login stores the returned token before syncData rebuilds the API client, so the sync
 * request uses the new token. login also assigns the database field that the sync callback reads.
 */
package in.fennolix.android.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.LoginDialogBinding;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.model.MyErrorMessage;
import in.fennolix.android.mvvm_model.Login_Register_Model;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.room_database.AppDatabase;
import in.fennolix.android.room_database.CartItem;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;
import in.fennolix.android.utils.MySingleton;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDialog extends DialogFragment {

    private LoginDialogBinding mBinding;
    private Context mContext;
    /**
     * Static and overwritten by each getInstance call, so every instance reports to the most
     * recently supplied listener; it is also handed on to UserValidationDialog.
     */
    static OnLoginCallbackListener callbackListener;
    private GlobalConstant mConstant;
    private ApiInterface2 apiInterface;
    private UserPreferences mPref;
    private AppDatabase db;
    private MainActivity mActivity;

    /**
     * Returns a fresh dialog with no arguments; only the listener is kept, in the static field.
     */
    public static LoginDialog getInstance(Context context, OnLoginCallbackListener onLoginCallbackListener) {
        callbackListener = onLoginCallbackListener;
        return new LoginDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // The client carries whatever token is stored when the fragment is created; syncData
        // builds a new one after login saves a fresh token.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.login_dialog, container, false);
        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });

        mBinding.txtSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signUp();
            }
        });

        mBinding.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });

        mBinding.txtForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotPassword();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press reports a cancel to the listener and then closes through closeDialog.
        Dialog dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed(){
                if (callbackListener != null) {
                    callbackListener.OnCancel();
                }
                closeDialog();
            }
        };
        // The no-title feature has to be requested before any content is set on the window, which
        // DialogFragment does only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to the full screen on a white background so the screen
            // behind is covered.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the dialog already existing at this point to set its enter and exit animation
        // style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    public void signIn() {
        // The password is checked only after the phone passes, and login starts only when both
        // pass.
        if (Config.validatePhone(mBinding.phone, mContext)) {
            if (Config.validatePassword(mBinding.password)) {
                login();
            }
        }
    }

    public void signUp() {
        // An empty mode string opens the sign-up flow; this dialog dismisses itself after showing
        // the next one so only one is on screen, and the listener carries over.
        UserValidationDialog dialog = UserValidationDialog.getInstance(mContext, "", callbackListener);
        dialog.show(getFragmentManager(), "dialog");
        dismiss();
    }

    public void forgotPassword() {
        // The "forgotPassword" mode opens the same validation dialog for password recovery, again
        // replacing this dialog.
        UserValidationDialog dialog = UserValidationDialog.getInstance(mContext, "forgotPassword", callbackListener);
        dialog.show(getFragmentManager(), "dialog");
        dismiss();
    }

    public void closeDialog() {
        if (callbackListener != null) {
            callbackListener.OnCancel();
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal is forwarded to the hosting activity only when it implements
        // OnDismissListener.
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener)
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
    }

    /**
     * Builds the cart sync payload as a JSON array string with one entry per stored cart item, or
     * "" when the cart is empty.
     */
    private String calculatePrice() {
        JSONObject tempJson;
        List<CartItem> cartItems = MySingleton.getInstance().getRoomInstance(mContext,mConstant).userDao().getAll();
        if(cartItems.size()==0){
            return "";
        }
        JSONArray jsArray = new JSONArray();
        for (int i = 0; i < cartItems.size(); i++) {
            try {
                // A null or "{}" multi_option1 means the entry is built from the item's fields;
                // any other value is parsed as a complete JSON entry and added unchanged.
                String all = cartItems.get(i).getMulti_option1() == null ? "{}" : cartItems.get(i).getMulti_option1();
                if (all.equalsIgnoreCase("{}")) {
                    tempJson = new JSONObject();
                    // With a non-null variant_uid that is non-empty or has non-null addon_data,
                    // qty is addon_count when addon_data is non-null and not "[]" or
                    // addon_quantity is nonzero, else quantity; for example variant "v1",
                    // addon_data "[]", addon_quantity 0, quantity 2, id 7 gives
                    // {"qty":2,"variant_uid":"v1","food_item_id":7}.
                    if (cartItems.get(i).getVariant_uid() != null && (!cartItems.get(i).getVariant_uid().isEmpty()||!cartItems.get(i).getVariant_uid().isEmpty() || cartItems.get(i).getAddon_data() != null)) {
                        if ((cartItems.get(i).getVariant_uid() == null && cartItems.get(i).getVariant_uid().isEmpty()) || cartItems.get(i).getAddon_data() != null && !cartItems.get(i).getAddon_data().equalsIgnoreCase("[]")) {
                            if (cartItems.get(i).getVariant_uid() == null || cartItems.get(i).getVariant_uid().isEmpty() && cartItems.get(i).getAddon_data().equalsIgnoreCase("[]")) {
                                tempJson.put("qty", cartItems.get(i).getAddon_count());
                            } else {
                                tempJson.put("qty", cartItems.get(i).getAddon_count());
                            }
                        }else if(cartItems.get(i).getAddon_quantity()!=0){
                            tempJson.put("qty", cartItems.get(i).getAddon_count());
                        }else {
                            tempJson.put("qty", cartItems.get(i).getQuantity());
                        }
                    } else {
                        tempJson.put("qty", cartItems.get(i).getQuantity());
                    }
                    if (cartItems.get(i).getVariant_uid() != null && !cartItems.get(i).getVariant_uid().isEmpty()) {
                        tempJson.put("variant_uid", cartItems.get(i).getVariant_uid());
                    } else {
                        // A missing variant is sent as an empty string, so every built entry
                        // carries the same three keys.
                        tempJson.put("variant_uid", "");
                    }
                    tempJson.put("food_item_id", cartItems.get(i).getId());
                } else {
                    tempJson = new JSONObject(all);
                }
                jsArray.put(tempJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsArray.toString();
    }

    private void login() {

        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // The phone is trimmed and prefixed with "+91", and the stored user name is sent as the
        // third argument.
        Call<Login_Register_Model> call = apiInterface.login(("+91"+mBinding.phone.getText().toString().trim()), mBinding.password.getText().toString().trim(), mPref.getPrefData("user_table", "name"));
        call.enqueue(new Callback<Login_Register_Model>() {
            @Override
            public void onResponse(Call<Login_Register_Model> call, Response<Login_Register_Model> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    // Flags the home screen to reload after the sign-in.
                    Home.NEED_TO_REFRESH = true;
                    mPref.setDataInPref("user_table", "user_token", response.body().getToken());
                    db = MySingleton.getInstance().getRoomInstance(mContext,mConstant);
                    // With no local cart, success is reported at once; otherwise completion waits
                    // for syncData.
                    if (db.userDao().getAll().size() == 0) {
                        if (callbackListener != null) {
                            callbackListener.onSuccess();
                        }
                        dismiss();
                    } else {
                        syncData();
                    }
                } else if (response.code() == 400 || response.code() == 401) {
                    Gson gson = new Gson();
                    MyErrorMessage message = gson.fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    AppLog.getInstance().printToast(mContext, message.getMessage());
                } else if (response.code() == 202) {
                    // 202 carries a message in the success body, which is shown without storing a
                    // token.
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Login_Register_Model> call, Throwable t) {
                pDialog.dismiss();
                // A network failure ends the whole flow as a cancel and closes the dialog.
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
                if (callbackListener != null) {
                    callbackListener.OnCancel();
                }
                dismiss();
            }
        });
    }

    private void syncData() {

        // Rebuilt here so the sync request carries the token that login has just saved.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Cart Syncing...");
        Call<Void> call = apiInterface.syncData(calculatePrice());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                pDialog.dismiss();
                if(response.code()==200){
                    // The local cart is cleared only after the server accepts the sync; any other
                    // code leaves the cart and the dialog as they are.
                    db.userDao().delete();
                    if (callbackListener != null) {
                        callbackListener.onSuccess();
                    }
                    Home.NEED_TO_REFRESH = true;
                    dismiss();
                }else{
                    AppLog.getInstance().printToast(mContext,"Something went worng with your cart.Please check again");
                }
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A failed sync closes the dialog as a cancel and keeps the local cart.
                pDialog.dismiss();
                if (callbackListener != null) {
                    callbackListener.OnCancel();
                }
                dismiss();
            }
        });

    }
}
