/*
 * Binds OrderConfirmed's views and click handlers. The constructor looks up each required view in
 * the source, stores it on the activity, and attaches debounced listeners that forward to the
 * activity's onClick. unbind reverses this once, nulling the activity's fields and detaching both
 * listeners.
 */
package in.fennolix.android.paymentintegrationmethods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class OrderConfirmed_ViewBinding implements Unbinder {
  private OrderConfirmed target;

  private View view2131230971;

  private View view2131231294;

  @UiThread
  public OrderConfirmed_ViewBinding(OrderConfirmed target) {
    // With no explicit source, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmed_ViewBinding(final OrderConfirmed target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is absent from the layout, so a mismatched layout fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.continueShopping, "field 'continueShopping' and method 'onClick'");
    target.continueShopping = Utils.castView(view, R.id.continueShopping, "field 'continueShopping'", Button.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_id_tv = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id_tv'", TextView.class);
    target.coins_tv = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coins_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    // Kept only so unbind can remove its listener, because my_order has no field on the activity.
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmed target = this.target;
    // A second unbind call fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueShopping = null;
    target.order_id_tv = null;
    target.coins_tv = null;

    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
  }
}
