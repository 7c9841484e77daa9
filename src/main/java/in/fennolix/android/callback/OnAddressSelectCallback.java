/*
 * Declares one callback, onAddressSelect, which passes an int position.
 */
package in.fennolix.android.callback;

public interface OnAddressSelectCallback {
    void onAddressSelect(int pos);
}
