/*
 * Binds the four views of a rating row into a RaingAdapter.MyViewHolder and clears them again. The
 * constructor looks up each view by id inside the row's view. unbind() drops the target and nulls
 * the holder's fields.
 */
package in.fennolix.android.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fennolix.android.R;

public class RaingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RaingAdapter.MyViewHolder target;

  @UiThread
  public RaingAdapter$MyViewHolder_ViewBinding(RaingAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // class. The quoted field name is only used in that error message.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.images_panel = Utils.findRequiredViewAsType(source, R.id.images_panel, "field 'images_panel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaingAdapter.MyViewHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind() call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.rating = null;
    target.comment = null;
    target.images_panel = null;
  }
}
