package in.fennolix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.callback.OnAlertPopupClickListener;

/**
 * The app's ready-made dialogs: a blocking progress dialog, OK/Cancel alerts reporting the choice
 * to a listener, and a one-button info popup.
 */
public class Dialogs {

    /**
     * Shows a spinner with the message that the user cannot cancel; the caller dismisses it.
     */
    public static SweetAlertDialog showProgressDialog(Activity activity, String message) {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText(message);
        pDialog.setCancelable(false);
        pDialog.show();
        return pDialog;
    }

    /**
     * Warning with OK and Cancel; either button closes it and tells the listener.
     */
    public static void showAltertPopup(Activity activity, String title, String message, final OnAlertPopupClickListener listener) {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText("OK")
                .setCancelText("Cancel")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        listener.onOkButtonpressed();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        listener.onCancelButtonPressed();
                    }
                })
                .show();
    }

    /**
     * Plain alert with OK and Cancel for callers that hold only a Context.
     */
    public static void showAltertPopup1(Context context, String title, String message, final OnAlertPopupClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOkButtonpressed();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelButtonPressed();
                    }
                })
                .show();
    }

    /**
     * Message with a single OK button that closes it.
     */
    public static void showInfoPopup(Activity activity, String message) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(activity.getString(R.string.app_name))
                .setContentText(message)
                .setConfirmText("OK")
                .show();
    }
}
