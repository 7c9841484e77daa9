/*
 * Declares one no-argument callback, onwishlistUpdate, that implementers supply.
 */
package in.fennolix.android.callback;

public interface OnWishListUpdateListener {
    void onwishlistUpdate();
}
