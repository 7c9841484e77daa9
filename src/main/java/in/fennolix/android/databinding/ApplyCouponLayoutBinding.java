/*
 * Gives typed access to the widgets of the apply_coupon_layout layout and holds one bindable
 * ApplyCouponDialog variable. Instances come from an inflate overload, which creates the view
 * tree, or from bind, which attaches to a tree that is already inflated. All paths call
 * ViewDataBinding with R.layout.apply_coupon_layout; overloads without a component fall back to
 * DataBindingUtil's default component. A concrete subclass supplies the views through the
 * protected constructor and implements setObject.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.ApplyCouponDialog;

public abstract class ApplyCouponLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyCoupon;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final EditText coupon;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final TextView noCoupon;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected ApplyCouponDialog mObject;

  /**
   * The widget parameters follow alphabetical field order, and a subclass must keep that order.
   * The two TextView arguments share a type, so swapping them would compile but bind applyCoupon
   * and noCoupon to each other's view.
   */
  protected ApplyCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyCoupon, ImageView closeDialog, EditText coupon, RecyclerView couponRv,
      LinearLayout loginLinearLayout, TextView noCoupon, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyCoupon = applyCoupon;
    this.closeDialog = closeDialog;
    this.coupon = coupon;
    this.couponRv = couponRv;
    this.loginLinearLayout = loginLinearLayout;
    this.noCoupon = noCoupon;
    this.progressBar = progressBar;
  }

  /**
   * Left abstract so code holding this type can set the dialog, while storage is up to the
   * concrete binding.
   */
  public abstract void setObject(@Nullable ApplyCouponDialog Object);

  @Nullable
  public ApplyCouponDialog getObject() {
    return mObject;
  }

  @NonNull
  public static ApplyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; otherwise root, if not null,
    // only supplies layout params.
    return ViewDataBinding.<ApplyCouponLayoutBinding>inflateInternal(inflater, R.layout.apply_coupon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ApplyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root has no container layout params until the
    // caller adds it.
    return ViewDataBinding.<ApplyCouponLayoutBinding>inflateInternal(inflater, R.layout.apply_coupon_layout, null, false, component);
  }

  public static ApplyCouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyCouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an apply_coupon_layout tree, and the cast assumes the binding
    // found for that layout id is this type.
    return (ApplyCouponLayoutBinding)bind(component, view, R.layout.apply_coupon_layout);
  }
}
