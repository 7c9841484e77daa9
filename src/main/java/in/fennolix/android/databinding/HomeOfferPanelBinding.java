/*
 * Supplies a binding for the home_offer_panel layout that carries no view fields. Its use is
 * therefore limited to inflating or attaching to the tree and reaching views through getRoot().
 * The inflate overloads end in ViewDataBinding.inflateInternal with R.layout.home_offer_panel, and
 * the bind overloads look up the binding for an inflated tree. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Binding for R.layout.home_offer_panel. Home_Offer_Panel inflates that layout itself and looks
 * its views up by id, so the binding keeps only the root.
 */
public abstract class HomeOfferPanelBinding extends ViewDataBinding {
  /**
   * With no view fields to store, the subclass passes only the component, the root and the field
   * count.
   */
  protected HomeOfferPanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeOfferPanelBinding>inflateInternal(inflater, R.layout.home_offer_panel, root, attachToRoot, component);
  }

  @NonNull
  public static HomeOfferPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeOfferPanelBinding>inflateInternal(inflater, R.layout.home_offer_panel, null, false, component);
  }

  public static HomeOfferPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOfferPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated home_offer_panel layout.
    return (HomeOfferPanelBinding)bind(component, view, R.layout.home_offer_panel);
  }
}
