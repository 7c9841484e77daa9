/*
 * VariantsAdapter calls onVarientSelect with the tapped row's position after storing it on the
 * product.
 */
package in.fennolix.android.callback;

public interface OnVarientSelectListener {
    void onVarientSelect(int position);
}
