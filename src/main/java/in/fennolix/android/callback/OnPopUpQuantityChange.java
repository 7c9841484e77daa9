/*
 * Declares one no-argument callback, onQuantityUpdate, that implementers supply.
 */
package in.fennolix.android.callback;

public interface OnPopUpQuantityChange {
    void onQuantityUpdate();
}
