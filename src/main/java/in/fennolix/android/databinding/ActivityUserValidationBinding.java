/*
 * Exposes the widgets of the activity_user_validation layout as public final fields, plus one
 * bindable UserValidationActivity variable. Callers get an instance from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view that is already inflated. Every
 * overload ends in ViewDataBinding with R.layout.activity_user_validation, and the ones without a
 * component use DataBindingUtil's default component. The constructor is protected and only stores
 * the widgets a subclass passes in.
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
import in.fennolix.android.activities.UserValidationActivity;

public abstract class ActivityUserValidationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final LinearLayout skipLoginLayout;

  @NonNull
  public final TextView txtSkipLogin;

  @Bindable
  protected UserValidationActivity mCategory;

  /**
   * The widget parameters are in alphabetical order, and a subclass must pass them in exactly this
   * order. Swapping the two LinearLayout or the two ImageView arguments would still compile but
   * would wire each field to the wrong view.
   */
  protected ActivityUserValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, ImageView back, LinearLayout loginLinearLayout, Button next,
      EditText phone, TextInputLayout phoneLayout, LinearLayout skipLoginLayout,
      TextView txtSkipLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.back = back;
    this.loginLinearLayout = loginLinearLayout;
    this.next = next;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.skipLoginLayout = skipLoginLayout;
    this.txtSkipLogin = txtSkipLogin;
  }

  /**
   * Declared abstract so callers can set the variable through this type, while the concrete
   * binding decides how the value is stored.
   */
  public abstract void setCategory(@Nullable UserValidationActivity Category);

  @Nullable
  public UserValidationActivity getCategory() {
    return mCategory;
  }

  @NonNull
  public static ActivityUserValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component stays null unless the app installs one, so this usually
    // behaves like the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated tree, and when attachToRoot is true the tree is
    // also added to root.
    return ViewDataBinding.<ActivityUserValidationBinding>inflateInternal(inflater, R.layout.activity_user_validation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no container layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityUserValidationBinding>inflateInternal(inflater, R.layout.activity_user_validation, null, false, component);
  }

  public static ActivityUserValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_validation layout. The cast assumes
    // the binding found for that layout id is this type.
    return (ActivityUserValidationBinding)bind(component, view, R.layout.activity_user_validation);
  }
}
