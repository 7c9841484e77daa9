/*
 * Binds the splash screen's error text, retry text, error layout and progress bar from a view tree
 * onto fields of a SplashActivity, and clears those fields on unbind. The one-argument constructor
 * uses the window's decor view as the search root, and each binding can be unbound only once.
 */
package in.fennolix.android.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Passing the decor view makes every lookup search the whole window rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Butter Knife puts the quoted field description in its error if the id is missing or the view
    // has another type.
    target.txterror = Utils.findRequiredViewAsType(source, R.id.txterror, "field 'txterror'", TextView.class);
    target.txtRetry = Utils.findRequiredViewAsType(source, R.id.txtRetry, "field 'txtRetry'", TextView.class);
    target.erorLayout = Utils.findRequiredViewAsType(source, R.id.erorLayout, "field 'erorLayout'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txterror = null;
    target.txtRetry = null;
    target.erorLayout = null;
    target.progressbar = null;
  }
}
