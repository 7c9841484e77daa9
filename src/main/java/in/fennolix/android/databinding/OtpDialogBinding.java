/*
 * Exposes the nine views of the otp_dialog layout as public final fields and holds one bindable
 * SignupDialog. The static inflate overloads inflate otp_dialog, and bind attaches to a root
 * already inflated from it. The non-deprecated versions add DataBindingUtil's default component
 * and call deprecated ones, which give the layout id to the base class. The subclass finds the
 * views, calls the protected constructor and implements setObject, while getObject returns
 * mObject.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;
import in.fennolix.android.views.OtpView;
import in.fennolix.android.views.SignupDialog;

public abstract class OtpDialogBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, is non-null, and is ready as soon as
   * inflate or bind returns.
   */
  @NonNull
  public final ImageView back;

  /**
   * loginLinearLayout, otpPanel and otpVerified are three separate LinearLayouts. Because they are
   * neighbouring constructor parameters of the same type, their order must match the subclass's
   * arguments, or the wrong view lands in a field with no compile error.
   */
  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final LinearLayout otpPanel;

  @NonNull
  public final LinearLayout otpVerified;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView resendWaitingMsg;

  @NonNull
  public final Button update;

  @NonNull
  public final TextView verificationMsg;

  /**
   * Null until setObject stores a SignupDialog.
   */
  @Bindable
  protected SignupDialog mObject;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields; the subclass passes 0.
   */
  protected OtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout loginLinearLayout, LinearLayout otpPanel,
      LinearLayout otpVerified, OtpView otpView, TextView resendCode, TextView resendWaitingMsg,
      Button update, TextView verificationMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loginLinearLayout = loginLinearLayout;
    this.otpPanel = otpPanel;
    this.otpVerified = otpVerified;
    this.otpView = otpView;
    this.resendCode = resendCode;
    this.resendWaitingMsg = resendWaitingMsg;
    this.update = update;
    this.verificationMsg = verificationMsg;
  }

  public abstract void setObject(@Nullable SignupDialog Object);

  @Nullable
  public SignupDialog getObject() {
    return mObject;
  }

  /**
   * Attaching happens only when root is non-null and attachToRoot is true; otherwise the caller
   * places the returned root view.
   */
  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.otp_dialog, viewGroup, attachToViewGroup, component)
   */
  @NonNull
  @Deprecated
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates otp_dialog and returns the binding built for it.
    return ViewDataBinding.<OtpDialogBinding>inflateInternal(inflater, R.layout.otp_dialog, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.otp_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtpDialogBinding>inflateInternal(inflater, R.layout.otp_dialog, null, false, component);
  }

  /**
   * The view must come from otp_dialog, and the default component is used.
   */
  public static OtpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OtpDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (OtpDialogBinding)bind(component, view, R.layout.otp_dialog);
  }
}
