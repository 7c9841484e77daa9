/*
 * Stores the layout's required web view and progress bar in the fragment's fields. unbind clears
 * them and refuses a second call by throwing once target is already null.
 */
package in.fennolix.android.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fennolix.android.R;

/**
 * Binds CustomerSupport's web view, which shows the customer support page, and the progress bar shown while it loads.
 */
public class CustomerSupport_ViewBinding implements Unbinder {
  private CustomerSupport target;

  @UiThread
  public CustomerSupport_ViewBinding(CustomerSupport target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, so the layout must keep both ids
    // with these view classes.
    target.faq = Utils.findRequiredViewAsType(source, R.id.faq, "field 'faq'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSupport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faq = null;
    target.progress_bar = null;
  }
}
