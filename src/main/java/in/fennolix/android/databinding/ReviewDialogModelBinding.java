/*
 * Holds the views of the review dialog layout as typed final fields plus one ReviewsDialog
 * variable, and offers static inflate and bind methods that all resolve against
 * R.layout.review_dialog_model. The shorter forms pass DataBindingUtil's default component to the
 * deprecated forms that take an explicit component, and those call ViewDataBinding directly.
 * setObject is abstract, so a subclass decides how the variable is stored, while getObject returns
 * mObject.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.Internet_error_panel;
import in.fennolix.android.views.ReviewsDialog;

public abstract class ReviewDialogModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView message;

  /**
   * Typed as the app's Internet_error_panel view, so the layout's element for this field must be
   * that class or the subclass's cast fails.
   */
  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView ratingRv;

  @NonNull
  public final NestedScrollView searchedDataPanel;

  /**
   * Null until setObject runs; getObject hands back this reference unchanged.
   */
  @Bindable
  protected ReviewsDialog mObject;

  /**
   * Argument order fixes which view lands in which field. The subclass must pass them as
   * closeDialog, itemName, message and onward to searchedDataPanel.
   */
  protected ReviewDialogModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDialog, TextView itemName, TextView message,
      Internet_error_panel noInternetFoundPanel, ProgressBar progress, ProgressBar progressBar,
      RecyclerView ratingRv, NestedScrollView searchedDataPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.itemName = itemName;
    this.message = message;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.progress = progress;
    this.progressBar = progressBar;
    this.ratingRv = ratingRv;
    this.searchedDataPanel = searchedDataPanel;
  }

  public abstract void setObject(@Nullable ReviewsDialog Object);

  @Nullable
  public ReviewsDialog getObject() {
    return mObject;
  }

  @NonNull
  public static ReviewDialogModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewDialogModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewDialogModelBinding>inflateInternal(inflater, R.layout.review_dialog_model, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewDialogModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewDialogModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new hierarchy is returned unattached.
    return ViewDataBinding.<ReviewDialogModelBinding>inflateInternal(inflater, R.layout.review_dialog_model, null, false, component);
  }

  public static ReviewDialogModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewDialogModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReviewDialogModelBinding)bind(component, view, R.layout.review_dialog_model);
  }
}
