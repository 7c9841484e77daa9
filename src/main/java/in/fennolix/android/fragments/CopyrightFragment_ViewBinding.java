/*
 * Looks up two required views in the inflated layout and stores them in the fragment's fields.
 * unbind nulls them again and works only once, because target is cleared first and a second call
 * throws.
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
 * Binds CopyrightFragment's web view, which shows the copyright page, and the progress bar shown while it loads.
 */
public class CopyrightFragment_ViewBinding implements Unbinder {
  private CopyrightFragment target;

  @UiThread
  public CopyrightFragment_ViewBinding(CopyrightFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyrightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terms = null;
    target.progress_bar = null;
  }
}
