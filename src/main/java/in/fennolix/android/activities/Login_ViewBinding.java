/*
 * Wires Login's four clickable views to its onClick method and removes those listeners on unbind.
 * The constructor finds each view by id inside a source view, keeps it in a field and installs a
 * debouncing listener that forwards the clicked view. unbind may run only once, since it nulls the
 * target and each stored view.
 */
package in.fennolix.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View view2131231692;

  private View view2131231683;

  private View view2131231551;

  private View view2131231545;

  @UiThread
  public Login_ViewBinding(Login target) {
    // The window's decor view is the default source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    // findRequiredView requires the id under source; the string describes this binding in its
    // failure message.
    view = Utils.findRequiredView(source, R.id.txtSignUp, "method 'onClick'");
    view2131231692 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPassword, "method 'onClick'");
    view2131231683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipLoginLayout, "method 'onClick'");
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn, "method 'onClick'");
    view2131231545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listeners' references to the target.
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131231683.setOnClickListener(null);
    view2131231683 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
  }
}
