/*
 * Gives typed access to the thirteen views of the product_list_fragment layout and holds one
 * bindable ProductListFragment. The static inflate overloads inflate that layout, and bind
 * attaches to a root already inflated from it. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to deprecated ones, which pass
 * R.layout.product_list_fragment to the base class. A subclass locates the views, hands them to
 * the protected constructor in its parameter order and implements setCategory, while getCategory
 * returns mCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.ProductListFragment;
import in.fennolix.android.views.Internet_error_panel;

public abstract class ProductListFragmentBinding extends ViewDataBinding {
  /**
   * All view fields are final and non-null and are assigned once in the constructor, so they are
   * usable as soon as inflate or bind returns.
   */
  @NonNull
  public final RecyclerView Productlistrv;

  @NonNull
  public final TextView btnGoHome;

  @NonNull
  public final ImageView errorOfferIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final LinearLayout offererrorpanel;

  @NonNull
  public final TextView offermessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Productlistrv and rvSubcategories are both RecyclerViews, and progress, progressBar and
   * subcategoryPb are all ProgressBars; each is its own view under its own id.
   */
  @NonNull
  public final RecyclerView rvSubcategories;

  @NonNull
  public final NestedScrollView searchedDataPanel;

  @NonNull
  public final RelativeLayout subcategoriesPanel;

  @NonNull
  public final ProgressBar subcategoryPb;

  /**
   * Null until setCategory stores a ProductListFragment; getCategory returns it unchanged.
   */
  @Bindable
  protected ProductListFragment mCategory;

  /**
   * The thirteen views arrive already located. Because several parameters share a type, arguments
   * passed out of order still compile, so the subclass must match this order exactly.
   * _localFieldCount sizes the base class's observable-field tracking.
   */
  protected ProductListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView Productlistrv, TextView btnGoHome, ImageView errorOfferIcon, TextView message,
      Internet_error_panel noInternetFoundPanel, LinearLayout offererrorpanel,
      TextView offermessage, ProgressBar progress, ProgressBar progressBar,
      RecyclerView rvSubcategories, NestedScrollView searchedDataPanel,
      RelativeLayout subcategoriesPanel, ProgressBar subcategoryPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Productlistrv = Productlistrv;
    this.btnGoHome = btnGoHome;
    this.errorOfferIcon = errorOfferIcon;
    this.message = message;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.offererrorpanel = offererrorpanel;
    this.offermessage = offermessage;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rvSubcategories = rvSubcategories;
    this.searchedDataPanel = searchedDataPanel;
    this.subcategoriesPanel = subcategoriesPanel;
    this.subcategoryPb = subcategoryPb;
  }

  public abstract void setCategory(@Nullable ProductListFragment Category);

  @Nullable
  public ProductListFragment getCategory() {
    return mCategory;
  }

  /**
   * The root is attached only when root is non-null and attachToRoot is true; otherwise the caller
   * adds the returned view.
   */
  @NonNull
  public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.product_list_fragment, viewGroup, attachToViewGroup, component)
   */
  @NonNull
  @Deprecated
  public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates product_list_fragment and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ProductListFragmentBinding>inflateInternal(inflater, R.layout.product_list_fragment, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.product_list_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProductListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductListFragmentBinding>inflateInternal(inflater, R.layout.product_list_fragment, null, false, component);
  }

  /**
   * For a view already inflated from product_list_fragment; the default component is used.
   */
  public static ProductListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProductListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductListFragmentBinding)bind(component, view, R.layout.product_list_fragment);
  }
}
