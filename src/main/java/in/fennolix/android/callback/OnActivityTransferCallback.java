/*
 * Declares one no-argument callback, onActivityTransfer, that implementers supply.
 */
package in.fennolix.android.callback;

public interface OnActivityTransferCallback {
    void onActivityTransfer();
}
