/*
 * Exposes the password input and the phone text of the verify_number_fragment layout as final
 * fields, with static factories that inflate that layout or wrap an existing root. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * ones. Those hand R.layout.verify_number_fragment to ViewDataBinding, which builds the concrete
 * subclass that finds the two views.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Binding for R.layout.verify_number_fragment: the phone number being verified and the password
 * input.
 */
public abstract class VerifyNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phone;

  /**
   * Called only by the subclass; phone is a TextView here, not an EditText, so it shows the number
   * rather than taking input.
   */
  protected VerifyNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText password, TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.phone = phone;
  }

  @NonNull
  public static VerifyNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; a null root drops the layout parameters of the root
    // element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyNumberFragmentBinding>inflateInternal(inflater, R.layout.verify_number_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must add binding.getRoot() to its hierarchy.
    return ViewDataBinding.<VerifyNumberFragmentBinding>inflateInternal(inflater, R.layout.verify_number_fragment, null, false, component);
  }

  public static VerifyNumberFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the cast below holds only for a verify_number_fragment root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyNumberFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated verify_number_fragment layout.
    return (VerifyNumberFragmentBinding)bind(component, view, R.layout.verify_number_fragment);
  }
}
