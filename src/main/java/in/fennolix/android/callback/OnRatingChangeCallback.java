/*
 * Declares one no-argument callback, onRatingChange, that implementers supply.
 */
package in.fennolix.android.callback;

public interface OnRatingChangeCallback {
    void onRatingChange();
}
