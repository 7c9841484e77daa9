/*
 * Exposes six views of the login_dialog layout as public final fields, set once by the protected
 * constructor from views a concrete subclass has located. Instances come either from the inflate
 * overloads, which end in ViewDataBinding.inflateInternal with R.layout.login_dialog, or from bind
 * on an already inflated tree. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Binding for R.layout.login_dialog: close icon, phone and password inputs, the sign-in button
 * and the sign-up and forgot-password links.
 */
public abstract class LoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button signIn;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Arguments follow field order. password and phone are both EditText, so a subclass that swaps
   * them still compiles but binds each field to the other input.
   */
  protected LoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDialog, EditText password, EditText phone, Button signIn,
      TextView txtForgotPassword, TextView txtSignUp) {
    // The superclass stores the component, the root and the observed-field count before the views
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.password = password;
    this.phone = phone;
    this.signIn = signIn;
    this.txtForgotPassword = txtForgotPassword;
    this.txtSignUp = txtSignUp;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is added to root only when attachToRoot is true. Otherwise root supplies
    // layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginDialogBinding>inflateInternal(inflater, R.layout.login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a container or window.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginDialogBinding>inflateInternal(inflater, R.layout.login_dialog, null, false, component);
  }

  public static LoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated login_dialog layout.
    return (LoginDialogBinding)bind(component, view, R.layout.login_dialog);
  }
}
