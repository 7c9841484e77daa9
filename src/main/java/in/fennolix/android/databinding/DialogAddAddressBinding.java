/*
 * Gives typed access to the twenty widgets of the dialog_add_address layout and holds one bindable
 * Add_AddressDialog variable. These include text inputs, labels, the clickable rows that wrap
 * them, a close icon and a button. Callers get an instance from an inflate overload, which builds
 * the tree, or from bind, which wraps a tree that is already inflated. Every path calls
 * ViewDataBinding with R.layout.dialog_add_address and, when no component is given,
 * DataBindingUtil's default component. The protected constructor only stores what a concrete
 * subclass passes, and that subclass implements setObject.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fennolix.android.R;
import in.fennolix.android.views.Add_AddressDialog;

public abstract class DialogAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView home;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final TextInputEditText houseno;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextInputLayout otherEditTextView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final TextInputEditText otherPlace;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final LinearLayout pickLocation;

  @NonNull
  public final TextInputEditText pincode;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button upadte;

  @NonNull
  public final TextView work;

  @NonNull
  public final LinearLayout workLayout;

  @Bindable
  protected Add_AddressDialog mObject;

  /**
   * The twenty widget parameters are in alphabetical field order, and a subclass must pass them in
   * exactly this order. Eight are TextInputEditText and five are LinearLayout, so a shifted or
   * swapped argument among these would still compile: for example, passing pincode where phone
   * belongs would make the phone field refer to the pincode input. The constructor assigns each
   * argument unchanged.
   */
  protected DialogAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, TextInputEditText city, ImageView closeDialog, TextView home,
      LinearLayout homeLayout, TextInputEditText houseno, TextInputEditText location,
      TextInputEditText name, TextView other, TextInputLayout otherEditTextView,
      LinearLayout otherLayout, TextInputEditText otherPlace, TextInputEditText phone,
      LinearLayout pickLocation, TextInputEditText pincode, TextInputEditText state,
      TextView textView, Button upadte, TextView work, LinearLayout workLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.city = city;
    this.closeDialog = closeDialog;
    this.home = home;
    this.homeLayout = homeLayout;
    this.houseno = houseno;
    this.location = location;
    this.name = name;
    this.other = other;
    this.otherEditTextView = otherEditTextView;
    this.otherLayout = otherLayout;
    this.otherPlace = otherPlace;
    this.phone = phone;
    this.pickLocation = pickLocation;
    this.pincode = pincode;
    this.state = state;
    this.textView = textView;
    this.upadte = upadte;
    this.work = work;
    this.workLayout = workLayout;
  }

  /**
   * Abstract so code that holds this type can assign the dialog, while the concrete binding
   * decides how to keep it.
   */
  public abstract void setObject(@Nullable Add_AddressDialog Object);

  @Nullable
  public Add_AddressDialog getObject() {
    return mObject;
  }

  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app installs one, so this normally
    // equals the four-argument call with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, a non-null
    // root only supplies layout params to the tree's root view.
    return ViewDataBinding.<DialogAddAddressBinding>inflateInternal(inflater, R.layout.dialog_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has no container layout
    // params until the caller places it.
    return ViewDataBinding.<DialogAddAddressBinding>inflateInternal(inflater, R.layout.dialog_add_address, null, false, component);
  }

  public static DialogAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_add_address tree. The cast relies on the binding found
    // for that layout id being of this type, and any other binding type throws ClassCastException.
    return (DialogAddAddressBinding)bind(component, view, R.layout.dialog_add_address);
  }
}
