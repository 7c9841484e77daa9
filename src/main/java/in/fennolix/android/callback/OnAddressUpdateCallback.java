/*
 * Declares one no-argument callback, onAddressUpdated, that implementers supply.
 */
package in.fennolix.android.callback;

public interface OnAddressUpdateCallback {
    void onAddressUpdated();
}
