/*
 * Shows a full-screen dialog where the user picks a payment method, remembers the choice in the
 * booking preferences and reports it through a callback. getInstance stores the callback in a
 * static field before creating the fragment, so the callback has to be supplied through it. On
 * creation the previous choice is read back from preferences and its radio button is checked.
 * After that, each check in the group rewrites selected_method from the checked button's position.
 * Continue saves the method, calls the callback and dismisses, and the dismissal is passed on to
 * the hosting activity when it listens for it.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnPaymentMethodCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.DialogChoosePaymentMethodBinding;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;

public class ChoosePaymentMethodDialog extends DialogFragment {

    private DialogChoosePaymentMethodBinding mBinding;
    /**
     * Static, so every instance shares it. Each getInstance call replaces it, and the continue
     * button reports to whichever callback was set last.
     */
    static OnPaymentMethodCallback callbackListener;
    /**
     * Holds "RAZORPAY", "Cash on delivery", a value restored from preferences, or null until one
     * of these is set. Continue refuses to go on while it is null.
     */
    private String selected_method = null;
    private Context mContext;
    private UserPreferences mPref;
    private GlobalConstant mConstant;
    private ApiInterface2 apiInterface;
    private MainActivity mActivity;

    /**
     * Replaces the shared callback before returning a fresh dialog, so the dialog that is shown
     * reports to this callback unless another getInstance call follows.
     */
    public static ChoosePaymentMethodDialog getInstance(Context context, OnPaymentMethodCallback onPaymentMethodCallback) {
        callbackListener = onPaymentMethodCallback;
        return new ChoosePaymentMethodDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The host is cast to MainActivity, so attaching the dialog to any other activity throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // The API client is built with the user token stored under user_table in preferences.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_payment_method, container, false);
        // The saved choice is restored before the check listener is attached, so setChecked there
        // does not go through the listener; selected_method is already set from preferences
        // instead.
        initSelectedAddress();
        init_PaymentRadioGroup();

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        mBinding.continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                if (selected_method == null) {
                    AppLog.getInstance().printToast(mContext, "Please select Payment method");
                } else {
                    // Saving under booking_table here is what lets initSelectedAddress preselect
                    // this method the next time the dialog opens.
                    mPref.setDataInPref("booking_table", "booking_payment_method", selected_method);
                    callbackListener.onpaymentSelected(selected_method);
                    closeDialog();
                }
            }
        });
        return mBinding.getRoot();
    }

    private void init_PaymentRadioGroup() {
        mBinding.paymentMethodsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Turns the checked button's id into its position among the group's children, so
                // the order of buttons in the layout decides the method: position 0 is RAZORPAY
                // and 1 is cash on delivery. Reordering the layout swaps their meanings.
                int radioId = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
                AppLog.getInstance().printLog(mContext, radioId + "");
                // Any other position leaves selected_method as it was.
                switch(radioId) {
                    case 0:
                        selected_method = "RAZORPAY";
                        break;
                    case 1:
                        selected_method = "Cash on delivery";
                        break;
                }
            }
        });
    }

    private void initSelectedAddress() {
        // Reads the method saved by an earlier continue. The switch below compares strings
        // case-sensitively, so they must match exactly what the radio listener writes.
        selected_method = mPref.getPrefData("booking_table", "booking_payment_method");
        if (selected_method==null){
            return;
        }
        // An unknown saved value checks no button but stays in selected_method, so continue would
        // still pass it on.
        switch (selected_method){
            case "Cash on delivery":
                mBinding.cod.setChecked(true);
                break;
            case "RAZORPAY":
                mBinding.razorpay.setChecked(true);
                break;
        }

    }



    protected void hideKeyboard(View v) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen with a white background. getDialog
            // is null when the fragment is not shown as a dialog, hence the check.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    // add animation to dialog fragment
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Takes the window's enter and exit animations from the popup_window_animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    // Close Dialog
    public void closeDialog() {
        this.dismiss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Forwards the dismissal only when the host activity implements
        // DialogInterface.OnDismissListener. Otherwise no one else is notified.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
