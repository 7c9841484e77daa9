/*
 * Shows a full-screen dialog that asks for a phone number, checks it with the server and passes
 * the user on to a signup or login dialog. onCreate builds a Retrofit client from the stored user
 * token. The Next button validates the number, adds "+91" and calls checklogin. A 200 or 202 reply
 * stores the number in preferences, opens the next dialog and dismisses this one. The static
 * listener is handed to that dialog, and its OnCancel is invoked when the user closes or backs
 * out.
 */
package in.fennolix.android.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.UserValidationDialogBinding;
import in.fennolix.android.model.CheckLoginResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserValidationDialog extends DialogFragment {

    private UserValidationDialogBinding mBinding;
    private Context mContext;
    /**
     * Static, so it is shared by every instance and is the listener passed on to the signup and
     * login dialogs.
     */
    static OnLoginCallbackListener callbackListener;
    private UserPreferences mPref;
    private MainActivity mActivity;
    private GlobalConstant mConstant;
    private static String action;
    private ApiInterface2 apiInterface;

    /**
     * action and callbackListener are static, so each call replaces the values used by every
     * instance; action is kept in the arguments too, so a recreated dialog reads its own back. The
     * context argument is not used.
     */
    public static UserValidationDialog getInstance(Context context, String act,OnLoginCallbackListener listener) {
        action=act;
        callbackListener = listener;
        UserValidationDialog dialog = new UserValidationDialog();
        Bundle args = new Bundle();
        args.putString("action", act);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            action = getArguments().getString("action");
        }
        mContext = getActivity();
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        // The token saved under user_table/user_token is handed to the client, so it must be
        // stored before this dialog is created.
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.user_validation_dialog, container, false);

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        mBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.validatePhone(mBinding.phone,mContext)) {
                    // Config.validatePhone checks the field first; a ten-digit entry d is then
                    // sent as "+91d".
                    isUserValid("+91"+mBinding.phone.getText().toString().trim());
                }
            }
        });

        return mBinding.getRoot();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is overridden so that leaving the dialog reaches the listener before it dismisses.
        Dialog dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                if (callbackListener != null) {
                    callbackListener.OnCancel();
                }
                closeDialog();

            }
        };
        // A window feature can only be requested before content is set, which is why this is done
        // when the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists by onStart, so its size can be forced to fill the screen here.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation style is set on the window attributes before the dialog is first shown.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    /**
     * Unlike the Next button, this sends the trimmed text with no "+91" prefix; only emptiness and
     * length are checked.
     */
    public void checkNoValidation(View v){
        String phone=mBinding.phone.getText().toString().trim();
        if (!phone.isEmpty()&&isValidPhone(phone))
            isUserValid(phone);
    }
    /**
     * Only the length is tested: "12345" gives a toast and false, and any ten characters pass.
     */
    private boolean isValidPhone(String phone){
        if (phone.length()==10){
            return true;
        }
        AppLog.getInstance().printToast(mContext,"Phone no is not valid");
        return false;
    }

    private void isUserValid(String phone_no) {
        // The progress dialog is dismissed first in both onResponse and onFailure, so it closes
        // whatever the outcome.
        SweetAlertDialog pDialog =  Dialogs.showProgressDialog(mActivity, "Loading...") ;
        apiInterface.checklogin(phone_no).enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {
                pDialog.dismiss();
                // Any code other than 200 or 202 only shows a toast and leaves this dialog open
                // for another try.
                if (response.code()==200) {
                    mPref.setDataInPref("user_table", "phone_no", phone_no);
                    // For forgotPassword the action is passed on to SignupDialog; any other action
                    // gets the already-registered toast and the login dialog.
                    if (action.equalsIgnoreCase("forgotPassword")){
                        // The next dialog is shown with the same tag before this one is dismissed.
                        SignupDialog.getInstance(mContext,action, callbackListener).show(getFragmentManager(), "dialog");
                        dismiss();
                    }
                    else {
                        AppLog.getInstance().printToast(mContext,"You are already registered.Please login!");
                        LoginDialog.getInstance(mContext, callbackListener).show(getFragmentManager(), "dialog");
                        dismiss();
                    }

                }else if(response.code()==202){
                    mPref.setDataInPref("user_table", "phone_no", phone_no);
                    // The action is replaced by an empty string here, so SignupDialog is not
                    // opened in forgotPassword mode for a 202 reply.
                    SignupDialog.getInstance(mContext,"", callbackListener).show(getFragmentManager(), "dialog");
                    dismiss();
                }  else {
                    Toast.makeText(mActivity,"Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {
                pDialog.dismiss();
                Log.e("error",  t.toString());
                // The activity context is used because getResources throws if the fragment has
                // been detached by the time the call fails.
                AppLog.getInstance().printToast(mContext,mContext.getString(R.string.internet_connection_error));
            }
        });
    }

    /**
     * Used by the close button and by back; the listener is told of the cancel before the dialog
     * is dismissed.
     */
    public void closeDialog(){
        if (callbackListener != null) {
            callbackListener.OnCancel();
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismiss is forwarded to the host activity only when it implements OnDismissListener,
        // so it can react once the dialog is gone.
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
