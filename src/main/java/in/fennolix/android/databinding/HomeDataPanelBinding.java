/*
 * Declares the banner, title, timer, product list and view-all fields of the home data panel
 * layout, plus a model variable typed as Home_Data_Panel. The static factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which call the
 * ViewDataBinding helpers with R.layout.home_data_panel. Views reach the fields only through the
 * protected constructor, which a subclass fills from the mapped layout. That subclass also
 * implements setModel.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.Home_Data_Panel;

public abstract class HomeDataPanelBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor.
     */
    @NonNull
    public final ImageView banner;
    @NonNull
    public final LinearLayout productsPanel;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TextView timer;
    @NonNull
    public final LinearLayout titlePanel;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView viewall;
  /**
   * Holds the model variable; getModel reads it and a subclass's setModel writes it.
   */
  @Bindable
  protected Home_Data_Panel mModel;

  /**
   * The view arguments must follow the field order. titlePanel and productsPanel are both
   * LinearLayout, and timer, titleTv and viewall are all TextView, so a swap would still compile
   * but would bind the wrong views.
   */
  protected HomeDataPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, LinearLayout productsPanel, RecyclerView rvProducts, TextView timer,
      LinearLayout titlePanel, TextView titleTv, TextView viewall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.productsPanel = productsPanel;
    this.rvProducts = rvProducts;
    this.timer = timer;
    this.titlePanel = titlePanel;
    this.titleTv = titleTv;
    this.viewall = viewall;
  }

  /**
   * Subclasses decide whether a new model also triggers a rebind.
   */
  public abstract void setModel(@Nullable Home_Data_Panel Model);

  @Nullable
  public Home_Data_Panel getModel() {
    return mModel;
  }

  @NonNull
  public static HomeDataPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDataPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeDataPanelBinding>inflateInternal(inflater, R.layout.home_data_panel, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDataPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDataPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeDataPanelBinding>inflateInternal(inflater, R.layout.home_data_panel, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static HomeDataPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDataPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for R.layout.home_data_panel to this class.
    return (HomeDataPanelBinding)bind(component, view, R.layout.home_data_panel);
  }
}
