/*
 * Exposes the views of the rate-app dialog layout as typed final fields, and holds one
 * RatingDialog variable for that layout. Every static inflate and bind method ends in
 * ViewDataBinding with R.layout.rate_app_dialog. Each returns whatever concrete subclass the data
 * binding runtime maps to that layout. The abstract setObject leaves storing the variable to that
 * subclass. Callers obtain the binding first, then read the view fields or call setObject and
 * getObject.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.RatingDialog;

public abstract class RateAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final EditText comment;

  @NonNull
  public final RecyclerView gv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final ImageView ratingProductIv;

  @NonNull
  public final TextView ratingProductName;

  @NonNull
  public final TextView txtRateMe;

  @NonNull
  public final TextView txtaddImage;

  @NonNull
  public final RecyclerView uploadedImagesRv;

  @Bindable
  protected RatingDialog mObject;

  /**
   * Each view argument is stored as-is in the matching final field. The subclass supplies them
   * from the layout's mapped views, so the argument order must match the field list, with addImage
   * first and uploadedImagesRv last.
   */
  protected RateAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage, TextView btnSubmit, ImageView closeDialog, EditText comment,
      RecyclerView gv, ProgressBar progressBar, RatingBar ratingBar1, ImageView ratingProductIv,
      TextView ratingProductName, TextView txtRateMe, TextView txtaddImage,
      RecyclerView uploadedImagesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.btnSubmit = btnSubmit;
    this.closeDialog = closeDialog;
    this.comment = comment;
    this.gv = gv;
    this.progressBar = progressBar;
    this.ratingBar1 = ratingBar1;
    this.ratingProductIv = ratingProductIv;
    this.ratingProductName = ratingProductName;
    this.txtRateMe = txtRateMe;
    this.txtaddImage = txtaddImage;
    this.uploadedImagesRv = uploadedImagesRv;
  }

  public abstract void setObject(@Nullable RatingDialog Object);

  @Nullable
  public RatingDialog getObject() {
    return mObject;
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated
    // hierarchy is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateAppDialogBinding>inflateInternal(inflater, R.layout.rate_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<RateAppDialogBinding>inflateInternal(inflater, R.layout.rate_app_dialog, null, false, component);
  }

  public static RateAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RateAppDialogBinding)bind(component, view, R.layout.rate_app_dialog);
  }
}
