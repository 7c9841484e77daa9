/*
 * Offers a binding for my_account_frag that holds no view fields, so callers reach the layout only
 * through getRoot(). The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.my_account_frag, and the bind overloads attach to an already inflated tree. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Binding for R.layout.my_account_frag; no class reads its views, so only the root is kept.
 */
public abstract class MyAccountFragBinding extends ViewDataBinding {
  /**
   * The subclass passes only the component, the root and the observed-field count, because there
   * are no views to store.
   */
  protected MyAccountFragBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyAccountFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyAccountFragBinding>inflateInternal(inflater, R.layout.my_account_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyAccountFragBinding>inflateInternal(inflater, R.layout.my_account_frag, null, false, component);
  }

  public static MyAccountFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAccountFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated my_account_frag layout.
    return (MyAccountFragBinding)bind(component, view, R.layout.my_account_frag);
  }
}
