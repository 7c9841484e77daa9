/*
 * Wires MyOrdersFragment to its layout. The constructor looks up the login layout and the three
 * clickable views in the given root, stores the layout on the fragment, and sends each click
 * through a DebouncingOnClickListener to the fragment's single onClick. unbind reverses this by
 * clearing the fragment field and detaching every listener, and it can run only once per binding.
 */
package in.fennolix.android.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  private View view2131230971;

  private View view2131231227;

  private View view2131231692;

  @UiThread
  public MyOrdersFragment_ViewBinding(final MyOrdersFragment target, View source) {
    this.target = target;

    // This variable is reused for each lookup. findRequiredView throws if an id is missing from
    // source, so the layout must contain all three ids.
    View view;
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.continueShopping, "method 'onClick'");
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
    MyOrdersFragment target = this.target;
    // A second unbind fails fast here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLayout = null;

    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
  }
}
