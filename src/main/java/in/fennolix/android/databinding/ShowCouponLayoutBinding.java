/*
 * Gives typed access to the four views of the coupon list layout and carries one ApplyCouponDialog
 * variable. Every inflate and bind path ends in ViewDataBinding with R.layout.show_coupon_layout,
 * and the shorter overloads fill in DataBindingUtil's default component. The subclass chosen for
 * the layout implements setObject, and getObject reads back mObject.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ShowCouponLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final TextView noCouponsAvailable;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Starts null; it holds a non-null value only after setObject.
   */
  @Bindable
  protected ApplyCouponDialog mObject;

  /**
   * The four views are kept in final fields in the order given: closeDialog, couponRv,
   * noCouponsAvailable, progressBar. The subclass must pass them in that order.
   */
  protected ShowCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDialog, RecyclerView couponRv, TextView noCouponsAvailable,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.couponRv = couponRv;
    this.noCouponsAvailable = noCouponsAvailable;
    this.progressBar = progressBar;
  }

  public abstract void setObject(@Nullable ApplyCouponDialog Object);

  @Nullable
  public ApplyCouponDialog getObject() {
    return mObject;
  }

  @NonNull
  public static ShowCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument may be null, and attachToRoot only matters when a parent is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowCouponLayoutBinding>inflateInternal(inflater, R.layout.show_coupon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShowCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attach.
    return ViewDataBinding.<ShowCouponLayoutBinding>inflateInternal(inflater, R.layout.show_coupon_layout, null, false, component);
  }

  public static ShowCouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowCouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated in favour of bind(View), which supplies the default component.
    return (ShowCouponLayoutBinding)bind(component, view, R.layout.show_coupon_layout);
  }
}
