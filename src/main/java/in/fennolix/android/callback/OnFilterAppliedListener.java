/*
 * Declares two callbacks: onApply, with minimum and maximum amount strings, and OnCancel.
 */
package in.fennolix.android.callback;

public interface OnFilterAppliedListener {
    void onApply(String minAmount, String maxAmount);

    void OnCancel();
}
