/*
 * Exposes the close icon, the phone input and the next button of the user_validation_dialog layout
 * as final fields, with static factories that inflate that layout or wrap an existing root. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.user_validation_dialog to ViewDataBinding. The concrete
 * subclass finds the three views and hands them to the protected constructor, so each field is set
 * once.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Binding for R.layout.user_validation_dialog: close icon, phone input and the next button.
 */
public abstract class UserValidationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText phone;

  /**
   * Called only by the subclass with views already cast from its slot array; _localFieldCount is
   * forwarded unchanged.
   */
  protected UserValidationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDialog, Button next, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.next = next;
    this.phone = phone;
  }

  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; a null root means the layout parameters of the root
    // element are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserValidationDialogBinding>inflateInternal(inflater, R.layout.user_validation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root without a parent; a dialog or other caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<UserValidationDialogBinding>inflateInternal(inflater, R.layout.user_validation_dialog, null, false, component);
  }

  public static UserValidationDialogBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a user_validation_dialog tree for
    // the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserValidationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated user_validation_dialog layout.
    return (UserValidationDialogBinding)bind(component, view, R.layout.user_validation_dialog);
  }
}
