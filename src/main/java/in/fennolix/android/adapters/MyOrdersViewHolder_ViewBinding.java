/*
 * Fills the holder's three fields when constructed and nulls them in unbind. The holder must not
 * use those fields after unbind, and unbind may run only once.
 */
package in.fennolix.android.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fennolix.android.R;

/**
 * Fills an order row's date, product list and "view details" link from its item view.
 */
public class MyOrdersViewHolder_ViewBinding implements Unbinder {
  private MyOrdersViewHolder target;

  @UiThread
  public MyOrdersViewHolder_ViewBinding(MyOrdersViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout change fails as soon as the row is created.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.orderedProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderedProductsRecyclerView, "field 'orderedProductsRecyclerView'", RecyclerView.class);
    target.viewOrderDetails = Utils.findRequiredViewAsType(source, R.id.viewOrderDetails, "field 'viewOrderDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersViewHolder target = this.target;
    // target doubles as the cleared flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.orderedProductsRecyclerView = null;
    target.viewOrderDetails = null;
  }
}
