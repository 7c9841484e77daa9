/*
 * Declares one callback, onQuantityUpdate, which passes an int quantity.
 */
package in.fennolix.android.callback;

public interface OnMinusPopupUpdate {
    void onQuantityUpdate(int Quantity);
}
