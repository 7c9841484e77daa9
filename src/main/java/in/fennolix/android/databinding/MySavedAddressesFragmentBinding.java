/*
 * Exposes typed references to the views of the saved-addresses layout, including a custom
 * Internet_error_panel, and holds one bindable MySavedAddresses variable. Instances come from the
 * static inflate overloads, which inflate R.layout.my_saved_addresses_fragment, or from bind on an
 * existing view. The base class builds the concrete subclass, which passes each view to the
 * protected constructor. The variable is set through the abstract setCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.MySavedAddresses;
import in.fennolix.android.views.Internet_error_panel;

public abstract class MySavedAddressesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final TextView noAddress;

  /**
   * Typed as the custom view class, so the subclass's cast fails unless the layout declares this
   * element as that class.
   */
  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final CardView userAddressInfo;

  /**
   * Null until setCategory is called on the concrete subclass.
   */
  @Bindable
  protected MySavedAddresses mCategory;

  /**
   * Views arrive in field order; _localFieldCount is forwarded so the base class can size its
   * observer slots.
   */
  protected MySavedAddressesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAddress, LinearLayout loginLayout, Button loginNow,
      TextView noAddress, Internet_error_panel noInternetFoundPanel, ProgressBar progressBar,
      RecyclerView recyclerView, ScrollView scrollView, TextView txtSignUp,
      CardView userAddressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.loginLayout = loginLayout;
    this.loginNow = loginNow;
    this.noAddress = noAddress;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.txtSignUp = txtSignUp;
    this.userAddressInfo = userAddressInfo;
  }

  public abstract void setCategory(@Nullable MySavedAddresses Category);

  @Nullable
  public MySavedAddresses getCategory() {
    return mCategory;
  }

  /**
   * Uses the default component; with attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static MySavedAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySavedAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MySavedAddressesFragmentBinding>inflateInternal(inflater, R.layout.my_saved_addresses_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root view.
   */
  @NonNull
  public static MySavedAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySavedAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MySavedAddressesFragmentBinding>inflateInternal(inflater, R.layout.my_saved_addresses_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from the saved-addresses layout and casts the base-class result
   * to this type.
   */
  public static MySavedAddressesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MySavedAddressesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MySavedAddressesFragmentBinding)bind(component, view, R.layout.my_saved_addresses_fragment);
  }
}
