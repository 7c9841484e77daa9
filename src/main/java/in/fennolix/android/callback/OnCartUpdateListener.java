/*
 * Declares one no-argument callback, onCartUpdate, that implementers supply.
 */
package in.fennolix.android.callback;

public interface OnCartUpdateListener {
    void onCartUpdate();
}
