/*
 * Holds final references to ten views of the fragment_my_orders layout and one bindable
 * MyOrdersFragment reference, and offers static entry points that inflate that layout or attach to
 * a view already inflated from it. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_my_orders, falling back to the default component when none is passed. The view
 * fields are assigned once in the constructor and never change afterwards.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import in.fennolix.android.fragments.MyOrdersFragment;
import in.fennolix.android.views.Internet_error_panel;

@SuppressWarnings("unchecked")
public abstract class FragmentMyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final Button continueShopping;

  @NonNull
  public final LinearLayout emptyOrdersLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final RecyclerView myOrdersRecyclerView;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  /**
   * Two distinct progress bars, progress and progressBar, point at different views; pick by field,
   * not by type.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView searchedDataPanel;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Null until setCategory is called, so getCategory can return null.
   */
  @Bindable
  protected MyOrdersFragment mCategory;

  /**
   * A subclass must pass the views in exactly this order; adjacent same-typed parameters such as
   * progress and progressBar, or the two LinearLayouts, would compile if swapped but point the
   * fields at the wrong views.
   */
  protected FragmentMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueShopping, LinearLayout emptyOrdersLayout, LinearLayout loginLayout,
      Button loginNow, RecyclerView myOrdersRecyclerView,
      Internet_error_panel noInternetFoundPanel, ProgressBar progress, ProgressBar progressBar,
      NestedScrollView searchedDataPanel, TextView txtSignUp) {
    // ViewDataBinding is set up with the component, root and observed local field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueShopping = continueShopping;
    this.emptyOrdersLayout = emptyOrdersLayout;
    this.loginLayout = loginLayout;
    this.loginNow = loginNow;
    this.myOrdersRecyclerView = myOrdersRecyclerView;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.progress = progress;
    this.progressBar = progressBar;
    this.searchedDataPanel = searchedDataPanel;
    this.txtSignUp = txtSignUp;
  }

  /**
   * Abstract, so the concrete binding decides what storing the fragment reference involves.
   */
  public abstract void setCategory(@Nullable MyOrdersFragment category);

  @Nullable
  public MyOrdersFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_orders into root, attaching only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<FragmentMyOrdersBinding>inflateInternal(inflater, R.layout.fragment_my_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must place into
    // a container.
    return ViewDataBinding.<FragmentMyOrdersBinding>inflateInternal(inflater, R.layout.fragment_my_orders, null, false, component);
  }

  public static FragmentMyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_my_orders and casts it to
    // this type.
    return (FragmentMyOrdersBinding)bind(component, view, R.layout.fragment_my_orders);
  }
}
