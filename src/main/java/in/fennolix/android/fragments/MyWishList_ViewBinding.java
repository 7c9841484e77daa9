/*
 * Binds MyWishList's six view fields and three click handlers from a root view. Each required view
 * is looked up by id and cast to its field's type. The three clickable ids share one
 * DebouncingOnClickListener path into the fragment's onClick. unbind sets every field to null and
 * detaches every listener, and it rejects a second call because target is cleared first.
 */
package in.fennolix.android.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;
import in.fennolix.android.views.Internet_error_panel;

public class MyWishList_ViewBinding implements Unbinder {
  private MyWishList target;

  private View view2131230971;

  private View view2131231227;

  private View view2131231692;

  @UiThread
  public MyWishList_ViewBinding(final MyWishList target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here. So a layout change that drops one of
    // these ids breaks the fragment at bind time.
    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'productsRecyclerView'", RecyclerView.class);
    target.emptyWishlistLayout = Utils.findRequiredViewAsType(source, R.id.emptyWishlistLayout, "field 'emptyWishlistLayout'", LinearLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.inernetPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'inernetPanel'", Internet_error_panel.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    // continueShopping is both a field and a click source, so one lookup serves both. The view is
    // cast to Button for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.continueShopping, "field 'continueShopping' and method 'onClick'");
    target.continueShopping = Utils.castView(view, R.id.continueShopping, "field 'continueShopping'", Button.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginNow, "method 'onClick'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignUp, "method 'onClick'");
    view2131231692 = view;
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
    MyWishList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not use them until it
    // is bound again.
    target.productsRecyclerView = null;
    target.emptyWishlistLayout = null;
    target.progress_bar = null;
    target.inernetPanel = null;
    target.loginLayout = null;
    target.continueShopping = null;

    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
  }
}
