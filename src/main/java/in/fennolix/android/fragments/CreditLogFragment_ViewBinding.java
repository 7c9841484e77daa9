/*
 * Binds the loginNow and txtSignUp views in a CreditLogFragment root to the fragment's onClick
 * method through debouncing click listeners, and unbind detaches them again. Both views must exist
 * in the source layout, because findRequiredView is used to find them.
 */
package in.fennolix.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class CreditLogFragment_ViewBinding implements Unbinder {
  private CreditLogFragment target;

  private View loginNowView;
  private View txtSignUpView;

  @UiThread
  public CreditLogFragment_ViewBinding(final CreditLogFragment target, View source) {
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
    // The target is cleared on the first call, so a second unbind throws. The listeners are then
    // removed so the views stop referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginNowView.setOnClickListener(null);
    loginNowView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
  }
}
