/*
 * Connects ReferFriendFragment's onClick method to the loginNow and txtSignUp views, and can undo
 * that link. The constructor looks up both views as required, so a layout missing either fails at
 * once. Each click is wrapped in ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind clears the listeners and references.
 */
package in.fennolix.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class ReferFriendFragment_ViewBinding implements Unbinder {
  private ReferFriendFragment target;

  private View loginNowView;

  private View txtSignUpView;

  @UiThread
  public ReferFriendFragment_ViewBinding(final ReferFriendFragment target, View source) {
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
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginNowView.setOnClickListener(null);
    loginNowView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
  }
}
