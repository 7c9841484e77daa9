/*
 * Declares one no-argument callback, onUpdate, that implementers supply.
 */
package in.fennolix.android.callback;

public interface OnNumberUpdateListener {
    void onUpdate();
}
