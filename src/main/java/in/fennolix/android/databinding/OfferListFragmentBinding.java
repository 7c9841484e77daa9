/*
 * Exposes the nine views of the offer_list_fragment layout as public final fields and carries one
 * bindable OfferListFragment reference. Instances come from the static inflate overloads, which
 * inflate the layout, or from bind, which attaches to a root that is already inflated. Each
 * non-deprecated overload supplies the default binding component and forwards to a deprecated one,
 * which passes the layout id to the base class. The subclass finds the views and implements
 * setCategory, and getCategory reads mCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.OfferListFragment;
import in.fennolix.android.views.Internet_error_panel;

/**
 * Abstract so that instances come only from the subclass, which has already found every view in
 * the tree before this constructor runs.
 */
public abstract class OfferListFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null, so callers can use it
   * right after inflate or bind without looking views up.
   */
  @NonNull
  public final RecyclerView Productlistrv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final TextView offerTime;

  /**
   * progress and progressBar are separate views under separate ids; the constructor takes them as
   * neighbouring parameters of the same type, so swapping them would still compile.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView searchedDataPanel;

  @NonNull
  public final TextView seeAllCoupons;

  /**
   * Stays null until setCategory stores a fragment; getCategory returns whatever is held.
   */
  @Bindable
  protected OfferListFragment mCategory;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields; the subclass passes 0
   * here.
   */
  protected OfferListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView Productlistrv, View divider, TextView message,
      Internet_error_panel noInternetFoundPanel, TextView offerTime, ProgressBar progress,
      ProgressBar progressBar, NestedScrollView searchedDataPanel, TextView seeAllCoupons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Productlistrv = Productlistrv;
    this.divider = divider;
    this.message = message;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.offerTime = offerTime;
    this.progress = progress;
    this.progressBar = progressBar;
    this.searchedDataPanel = searchedDataPanel;
    this.seeAllCoupons = seeAllCoupons;
  }

  public abstract void setCategory(@Nullable OfferListFragment Category);

  @Nullable
  public OfferListFragment getCategory() {
    return mCategory;
  }

  /**
   * The root is attached only when root is non-null and attachToRoot is true; otherwise the caller
   * must add the returned root view itself.
   */
  @NonNull
  public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.offer_list_fragment, viewGroup, attachToViewGroup, component)
   */
  @NonNull
  @Deprecated
  public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.offer_list_fragment and returns the binding created for
    // that layout, typed by the explicit type argument.
    return ViewDataBinding.<OfferListFragmentBinding>inflateInternal(inflater, R.layout.offer_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.offer_list_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfferListFragmentBinding>inflateInternal(inflater, R.layout.offer_list_fragment, null, false, component);
  }

  public static OfferListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OfferListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OfferListFragmentBinding)bind(component, view, R.layout.offer_list_fragment);
  }
}
