/*
 * Exposes eleven views of the activity_signup layout as public final fields, assigned once in the
 * protected constructor. A concrete subclass calls that constructor with views it has already
 * located. Callers get an instance either by inflating the layout, through inflate overloads that
 * all end in ViewDataBinding.inflateInternal with R.layout.activity_signup, or by attaching to an
 * existing tree through bind. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that accept it.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.fennolix.android.R;
import in.fennolix.android.views.OtpView;

/**
 * Binding for R.layout.activity_signup, the activity form of the sign-up / reset-password screen:
 * OTP entry and resend views, name, password and referral inputs, and the submit button.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout otpPanel;

  @NonNull
  public final LinearLayout otpVerified;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final EditText password;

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

  /**
   * Arguments must arrive in field order: eleven views from loginLinearLayout to signUp. A
   * subclass that swaps two views of the same type, such as name and password, still compiles but
   * wires each field to the wrong view.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginLinearLayout, EditText name, LinearLayout otpPanel,
      LinearLayout otpVerified, OtpView otpView, EditText password, EditText referralCode,
      TextInputLayout referralCodeLayout, TextView resendCode, TextView resendWaitingMsg,
      Button signUp) {
    // The superclass records the component, the root and the observed-field count before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLinearLayout = loginLinearLayout;
    this.name = name;
    this.otpPanel = otpPanel;
    this.otpVerified = otpVerified;
    this.otpView = otpView;
    this.password = password;
    this.referralCode = referralCode;
    this.referralCodeLayout = referralCodeLayout;
    this.resendCode = resendCode;
    this.resendWaitingMsg = resendWaitingMsg;
    this.signUp = signUp;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is added to root only when attachToRoot is true. Otherwise root supplies
    // layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached. The caller must place
    // binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    // The view must be the root of an activity_signup tree, because the deprecated overload below
    // does the lookup and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated activity_signup layout.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
