/*
 * Connects MySavedAddresses to the two login-prompt views in its root and sends clicks on each
 * through a DebouncingOnClickListener to the fragment's onClick. No fields are assigned on the
 * fragment. unbind detaches both listeners and drops the references, and it throws if called again
 * on the same binding.
 */
package in.fennolix.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class MySavedAddresses_ViewBinding implements Unbinder {
  private MySavedAddresses target;

  private View view2131231227;

  private View view2131231692;

  @UiThread
  public MySavedAddresses_ViewBinding(final MySavedAddresses target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in source. If either is missing, findRequiredView throws and the
    // constructor does not finish.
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
    MySavedAddresses target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
  }
}
