/*
 * Declares the typed view fields and the category variable for the restaurant-details layout, plus
 * static factories that inflate that layout or bind to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. That overload calls inflateInternal or bind with
 * R.layout.fragment_restaurant_details. The views arrive through the protected constructor, which
 * a subclass fills from the mapped layout, and setCategory is left abstract so that subclass
 * decides how the variable is stored.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import in.fennolix.android.R;
import in.fennolix.android.fragments.RestaurantDetailsFragment;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentRestaurantDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView email;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * A separate field from frameLayout above. The two names differ only in letter case and are
     * filled from different views.
     */
    @NonNull
    public final FrameLayout framelayout;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final Button navigate;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final TextView openingHours;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView phoneNo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button viewMap;
    @NonNull
    public final TextView website;
  /**
   * Holds the category variable, read through getCategory and written by a subclass's setCategory.
   */
  @Bindable
  protected RestaurantDetailsFragment mCategory;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks. The view arguments
   * must come in the same order as the fields they fill, since two FrameLayout and several
   * TextView parameters could be swapped without a type error.
   */
  protected FragmentRestaurantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView email, FrameLayout frameLayout, FrameLayout framelayout,
      CircleIndicator indicator, Button navigate, androidx.core.widget.NestedScrollView nestedScrollView,
      TextView openingHours, ViewPager pager, TextView phoneNo, ProgressBar progressBar, Button viewMap,
      TextView website) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.email = email;
    this.frameLayout = frameLayout;
    this.framelayout = framelayout;
    this.indicator = indicator;
    this.navigate = navigate;
    this.nestedScrollView = nestedScrollView;
    this.openingHours = openingHours;
    this.pager = pager;
    this.phoneNo = phoneNo;
    this.progressBar = progressBar;
    this.viewMap = viewMap;
    this.website = website;
  }

  /**
   * Subclasses decide whether storing a new category also triggers a rebind.
   */
  public abstract void setCategory(@Nullable RestaurantDetailsFragment Category);

  @Nullable
  public RestaurantDetailsFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type of inflateInternal to this binding class.
    return ViewDataBinding.<FragmentRestaurantDetailsBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestaurantDetailsBinding>inflateInternal(inflater, R.layout.fragment_restaurant_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentRestaurantDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestaurantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this class.
    return (FragmentRestaurantDetailsBinding)bind(component, view, R.layout.fragment_restaurant_details);
  }
}
