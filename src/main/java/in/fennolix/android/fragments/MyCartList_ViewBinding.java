/*
 * Connects MyCartList's required views to its fields and routes clicks on the continue shopping
 * button to target.onClick. The button is fetched once as a plain view, cast for the field and
 * kept in viewContinueShopping. Keeping it lets unbind detach the listener after nulling the
 * fields, and unbind may run only once.
 */
package in.fennolix.android.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

/**
 * Binds MyCartList's cart list, empty-cart panel and payment bar; the "continue shopping" button
 * is both a field and the click source for onClick.
 */
public class MyCartList_ViewBinding implements Unbinder {
  private MyCartList target;

  private View viewContinueShopping;

  @UiThread
  public MyCartList_ViewBinding(final MyCartList target, View source) {
    this.target = target;

    View view;
    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'productsRecyclerView'", RecyclerView.class);
    target.emptyCartLayout = Utils.findRequiredViewAsType(source, R.id.emptyCartLayout, "field 'emptyCartLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.continueShopping, "field 'continueShopping' and method 'onClick'");
    // castView throws if the view under this id is not a Button.
    target.continueShopping = Utils.castView(view, R.id.continueShopping, "field 'continueShopping'", Button.class);
    viewContinueShopping = view;
    // Butterknife's debouncing listener drops further clicks on debounced views until the main
    // thread has handled the current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proceedToPayment = Utils.findRequiredViewAsType(source, R.id.proceedToPayment, "field 'proceedToPayment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCartList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productsRecyclerView = null;
    target.emptyCartLayout = null;
    target.continueShopping = null;
    target.proceedToPayment = null;

    // Removing the listener drops the button's hold on target, which the anonymous listener
    // captures.
    viewContinueShopping.setOnClickListener(null);
    viewContinueShopping = null;
  }
}
