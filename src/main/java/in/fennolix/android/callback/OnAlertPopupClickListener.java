/*
 * UploadedImagesAdapter implements this interface: its OK method starts deletion, and its cancel
 * method does nothing.
 */
package in.fennolix.android.callback;

public interface OnAlertPopupClickListener {
    void onOkButtonpressed();
    void onCancelButtonPressed();
}
