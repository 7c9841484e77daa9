/*
 * Connects the fragment's verify view to onViewClicked through a debouncing click listener, and
 * unbind undoes this. VerifyNumberFragment keeps the Unbinder returned by ButterKnife.bind and
 * calls unbind once. A second call throws IllegalStateException because target is already null.
 */
package in.fennolix.android.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class VerifyNumberFragment_ViewBinding implements Unbinder {
  private VerifyNumberFragment target;

  private View verifyButton;

  @UiThread
  public VerifyNumberFragment_ViewBinding(final VerifyNumberFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source layout has no view with the verify id; the message names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.verify, "method 'onViewClicked'");
    verifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    verifyButton.setOnClickListener(null);
    verifyButton = null;
  }
}
