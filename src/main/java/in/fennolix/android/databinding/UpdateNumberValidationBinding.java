/*
 * Exposes the phone input and the next button of the update_number_validation layout as final
 * fields, together with static factories that inflate that layout or wrap an existing root. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.update_number_validation to ViewDataBinding, which builds
 * the concrete subclass that finds the views.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Holds the views of the update_number_validation layout that carry an id: the new number and the
 * button that sends its OTP.
 */
public abstract class UpdateNumberValidationBinding extends ViewDataBinding {
  @NonNull
  public final Button next;

  @NonNull
  public final EditText phone;

  /**
   * The subclass passes views already found in the tree; note that next comes before phone here,
   * the reverse of their slot order.
   */
  protected UpdateNumberValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.phone = phone;
  }

  @NonNull
  public static UpdateNumberValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with root null the layout parameters of
    // the root element are dropped.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateNumberValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateNumberValidationBinding>inflateInternal(inflater, R.layout.update_number_validation, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateNumberValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateNumberValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned here has no parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<UpdateNumberValidationBinding>inflateInternal(inflater, R.layout.update_number_validation, null, false, component);
  }

  public static UpdateNumberValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateNumberValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated update_number_validation layout.
    return (UpdateNumberValidationBinding)bind(component, view, R.layout.update_number_validation);
  }
}
