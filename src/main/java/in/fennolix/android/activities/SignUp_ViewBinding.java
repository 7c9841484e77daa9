/*
 * Connects SignUp's three clickable views to its onClick method and later disconnects them. The
 * constructor finds each required view in the given hierarchy, keeps a reference and installs a
 * debouncing listener that passes the clicked view to onClick. unbind clears the target and all
 * three listeners and may be called only once.
 */
package in.fennolix.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class SignUp_ViewBinding implements Unbinder {
  private SignUp target;

  private View view2131231691;

  private View view2131231546;

  private View view2131230881;

  @UiThread
  public SignUp_ViewBinding(SignUp target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUp_ViewBinding(final SignUp target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing from the hierarchy, naming onClick in
    // the message.
    view = Utils.findRequiredView(source, R.id.txtSignIn, "method 'onClick'");
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signUp, "method 'onClick'");
    view2131231546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230881 = view;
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
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener lets the views stop referring back to the activity.
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
    view2131231546.setOnClickListener(null);
    view2131231546 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
  }
}
