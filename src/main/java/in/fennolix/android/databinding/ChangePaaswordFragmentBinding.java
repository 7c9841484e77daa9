/*
 * Gives typed access to the change_paasword_fragment layout's widgets, along with one bindable
 * ChangePasswordFragment variable. An inflate overload creates the tree and returns its binding,
 * while bind wraps a tree that is already inflated. Every path reaches ViewDataBinding with
 * R.layout.change_paasword_fragment, and overloads without a component use DataBindingUtil's
 * default component. The protected constructor only stores the views a concrete subclass passes
 * in; the subclass also implements setObject.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.fennolix.android.R;
import in.fennolix.android.fragments.ChangePasswordFragment;

public abstract class ChangePaaswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final EditText newpassword;

  @NonNull
  public final EditText oldpassword;

  @NonNull
  public final TextInputLayout passwordLayout;

  @Bindable
  protected ChangePasswordFragment mObject;

  /**
   * The parameters are in alphabetical field order. There are pairs of EditText and
   * TextInputLayout arguments, so passing newpassword and oldpassword, or emailLayout and
   * passwordLayout, in swapped positions would compile but bind the wrong widgets.
   */
  protected ChangePaaswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, Button changePassword, TextInputLayout emailLayout,
      LinearLayout loginLinearLayout, EditText newpassword, EditText oldpassword,
      TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.changePassword = changePassword;
    this.emailLayout = emailLayout;
    this.loginLinearLayout = loginLinearLayout;
    this.newpassword = newpassword;
    this.oldpassword = oldpassword;
    this.passwordLayout = passwordLayout;
  }

  /**
   * Abstract so callers can assign the fragment through this type; the concrete binding chooses
   * how to keep it.
   */
  public abstract void setObject(@Nullable ChangePasswordFragment Object);

  @Nullable
  public ChangePasswordFragment getObject() {
    return mObject;
  }

  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app installs one, so this usually
    // matches passing null explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, a non-null root only
    // provides layout params.
    return ViewDataBinding.<ChangePaaswordFragmentBinding>inflateInternal(inflater, R.layout.change_paasword_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePaaswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and not attached, so its root has no container layout
    // params until added.
    return ViewDataBinding.<ChangePaaswordFragmentBinding>inflateInternal(inflater, R.layout.change_paasword_fragment, null, false, component);
  }

  public static ChangePaaswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePaaswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a change_paasword_fragment tree. The cast depends on the
    // binding found for that layout id being this type.
    return (ChangePaaswordFragmentBinding)bind(component, view, R.layout.change_paasword_fragment);
  }
}
