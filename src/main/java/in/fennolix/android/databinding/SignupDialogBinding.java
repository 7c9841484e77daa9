/*
 * Exposes the seventeen views of the signup dialog layout as typed final fields. These cover name,
 * password and referral inputs with their TextInputLayout wrappers, an OtpView with resend and
 * verification texts, and sign-up and sign-in controls. The class also carries one SignupDialog
 * variable, whose storage is left to a subclass through the abstract setObject. All inflate and
 * bind overloads resolve through ViewDataBinding against R.layout.signup_dialog, and the
 * non-deprecated ones add DataBindingUtil's default component.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.fennolix.android.R;
import in.fennolix.android.views.OtpView;
import in.fennolix.android.views.SignupDialog;

public abstract class SignupDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final EditText name;

  /**
   * Each EditText has a separate TextInputLayout field: name with nameLayout, password with
   * passwordLayout, and referralCode with referralCodeLayout.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearLayout otpPanel;

  @NonNull
  public final LinearLayout otpVerified;

  /**
   * Typed as the app's OtpView, so whatever view the layout holds for this field must be that
   * class.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final EditText referralCode;

  @NonNull
  public final TextInputLayout referralCodeLayout;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView resendWaitingMsg;

  @NonNull
  public final Button signUp;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView verificationMsg;

  @Bindable
  protected SignupDialog mObject;

  /**
   * Seventeen view arguments follow the three passed to ViewDataBinding, and they are assigned
   * one-to-one in declaration order. A subclass that swapped two of the same type, such as name
   * and password, would compile but bind the wrong views.
   */
  protected SignupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout loginLinearLayout, EditText name, TextInputLayout nameLayout,
      LinearLayout otpPanel, LinearLayout otpVerified, OtpView otpView, EditText password,
      TextInputLayout passwordLayout, TextView phoneNo, EditText referralCode,
      TextInputLayout referralCodeLayout, TextView resendCode, TextView resendWaitingMsg,
      Button signUp, TextView txtSignIn, TextView verificationMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loginLinearLayout = loginLinearLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.otpPanel = otpPanel;
    this.otpVerified = otpVerified;
    this.otpView = otpView;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.phoneNo = phoneNo;
    this.referralCode = referralCode;
    this.referralCodeLayout = referralCodeLayout;
    this.resendCode = resendCode;
    this.resendWaitingMsg = resendWaitingMsg;
    this.signUp = signUp;
    this.txtSignIn = txtSignIn;
    this.verificationMsg = verificationMsg;
  }

  public abstract void setObject(@Nullable SignupDialog Object);

  @Nullable
  public SignupDialog getObject() {
    // Returns null until setObject stores a value.
    return mObject;
  }

  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupDialogBinding>inflateInternal(inflater, R.layout.signup_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds binding.getRoot() wherever the dialog needs it.
    return ViewDataBinding.<SignupDialogBinding>inflateInternal(inflater, R.layout.signup_dialog, null, false, component);
  }

  public static SignupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignupDialogBinding)bind(component, view, R.layout.signup_dialog);
  }
}
