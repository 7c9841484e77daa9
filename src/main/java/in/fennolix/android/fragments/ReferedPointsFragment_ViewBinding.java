/*
 * Connects ReferedPointsFragment's onClick method to the loginNow and txtSignUp views, and can
 * undo that link. Both views are looked up as required, so a layout missing either fails at
 * construction. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores rapid
 * repeat taps. unbind removes both listeners and drops the references.
 */
package in.fennolix.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class ReferedPointsFragment_ViewBinding implements Unbinder {
  private ReferedPointsFragment target;

  private View loginNowView;

  private View txtSignUpView;

  @UiThread
  public ReferedPointsFragment_ViewBinding(final ReferedPointsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginNow, "method 'onClick'");
    loginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignUp, "method 'onClick'");
    txtSignUpView = view;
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
    // A null target marks bindings already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginNowView.setOnClickListener(null);
    loginNowView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
  }
}
