/*
 * Holds the search screen's nine views as final fields, so callers can reach the loaders, the
 * offline panel and the result list without lookups. The constructor only copies the views it is
 * given. The inflate overloads create the tree from R.layout.activity_search_products and bind
 * wraps an existing one, both through the same layout id. The default-component overloads forward
 * to the deprecated ones with DataBindingUtil's default.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.Internet_error_panel;

/**
 * Binding for R.layout.activity_search_products: loaders, the offline panel, the filter row and
 * the scrolling result list that SearchProducts pages through.
 */
public abstract class ActivitySearchProductsBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultMessage;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final LinearLayout filterPanel;

  /**
   * A view type from this app's views package; the layout must declare exactly that class, or the
   * cast in the subclass throws when the binding is built.
   */
  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final LinearLayout parentPanel;

  /**
   * progress and progressBar are separate views, with the ids progress and progress_bar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView searchedDataPanel;

  @NonNull
  public final RecyclerView searchProductsRecyclerView;

  /**
   * The views arrive in the name order of the fields, which differs from their order in the
   * layout, so the subclass maps each one by its slot.
   */
  protected ActivitySearchProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView defaultMessage, ImageView filterImg, LinearLayout filterPanel,
      Internet_error_panel noInternetFoundPanel, LinearLayout parentPanel, ProgressBar progress,
      ProgressBar progressBar, NestedScrollView searchedDataPanel,
      RecyclerView searchProductsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultMessage = defaultMessage;
    this.filterImg = filterImg;
    this.filterPanel = filterPanel;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.parentPanel = parentPanel;
    this.progress = progress;
    this.progressBar = progressBar;
    this.searchedDataPanel = searchedDataPanel;
    this.searchProductsRecyclerView = searchProductsRecyclerView;
  }

  @NonNull
  public static ActivitySearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding whose root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchProductsBinding>inflateInternal(inflater, R.layout.activity_search_products, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Form without a parent; the caller places the returned root itself.
    return ViewDataBinding.<ActivitySearchProductsBinding>inflateInternal(inflater, R.layout.activity_search_products, null, false, component);
  }

  public static ActivitySearchProductsBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated activity_search_products layout.
    return (ActivitySearchProductsBinding)bind(component, view, R.layout.activity_search_products);
  }
}
