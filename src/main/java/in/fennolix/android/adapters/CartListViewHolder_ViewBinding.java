/*
 * Binds the cart summary views of a CartListViewHolder: the total-amount layout, the credit
 * checkbox and six text views collected into one list. unbind nulls those fields and releases the
 * holder. A binding can be cleared only once.
 */
package in.fennolix.android.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class CartListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind to mark the binding as cleared.
   */
  private CartListViewHolder target;

  @UiThread
  public CartListViewHolder_ViewBinding(CartListViewHolder target, View source) {
    this.target = target;

    // Each lookup requires its id to exist in source with the given type. The quoted field name
    // appears in the error raised when one does not.
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", LinearLayout.class);
    target.credit_cb = Utils.findRequiredViewAsType(source, R.id.credit_cb, "field 'credit_cb'", CheckBox.class);
    // List order is fixed as txtPrice, price, delivery, tax, amountPayable, txtTax, so code that
    // indexes textViews depends on this order.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.price, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.delivery, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tax, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.amountPayable, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListViewHolder target = this.target;
    // A second unbind call fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even though the target's fields are nulled through the local copy.
    this.target = null;

    target.totalAmount = null;
    target.credit_cb = null;
    target.textViews = null;
  }
}
