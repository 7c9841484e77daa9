/*
 * Declares two no-argument callbacks, onSuccess and OnCancel, for implementers to supply.
 */
package in.fennolix.android.callback;

public interface OnLoginCallbackListener {
    void onSuccess();

    void OnCancel();
}
