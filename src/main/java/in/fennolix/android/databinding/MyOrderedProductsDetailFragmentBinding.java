/*
 * Gives typed references to the views of the order-detail layout and holds one bindable fragment
 * variable. A caller gets an instance in one of two ways: the static inflate overloads inflate
 * R.layout.my_ordered_products_detail_fragment, and bind wraps a view that is already inflated.
 * Both routes go through ViewDataBinding, which returns a concrete subclass whose constructor
 * passes each located view into the protected constructor here. The view fields then stay fixed
 * for the binding's lifetime. The fragment variable is written through the abstract setCategory
 * and read back with getCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.MyOrderedProductsDetailFragment;

/**
 * Abstract so that a layout-specific subclass supplies setCategory and the work of applying
 * bindings, while this class owns the view fields and the factory methods.
 */
public abstract class MyOrderedProductsDetailFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and is assigned exactly once in the constructor,
   * so a caller cannot replace a view reference after the binding is built.
   */
  @NonNull
  public final TextView addons;

  @NonNull
  public final TextView address;

  @NonNull
  public final RadioButton cancelradioButton1;

  @NonNull
  public final RadioButton cancelradioButton2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView credits;

  @NonNull
  public final CardView deliveryCardView;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryTimePanel;

  @NonNull
  public final LinearLayout detaillayout;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView items;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RecyclerView myOrderdetailRecyclerView;

  @NonNull
  public final NestedScrollView parentPanel;

  @NonNull
  public final TextView paymentmode;

  @NonNull
  public final TextView paymentsummery;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final LinearLayout radioButtonLayout;

  @NonNull
  public final LinearLayout radioButtonLayout1;

  @NonNull
  public final TextView refferalPoints;

  @NonNull
  public final TextView reorder;

  @NonNull
  public final LinearLayout savingLayout;

  @NonNull
  public final TextView savings;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView taxPercentage;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView txtcancelled;

  @NonNull
  public final TextView txtcancelprocessing;

  @NonNull
  public final TextView txtcompleted;

  @NonNull
  public final TextView txtdispatch;

  @NonNull
  public final TextView txtinprocessing;

  @NonNull
  public final TextView txtpacked;

  @Bindable
  protected MyOrderedProductsDetailFragment mCategory;

  /**
   * Views arrive in the same order as the fields are declared; a subclass must keep that order,
   * because adjacent parameters of the same type would silently swap. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected MyOrderedProductsDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addons, TextView address, RadioButton cancelradioButton1,
      RadioButton cancelradioButton2, CardView cardView, CardView cardView1, CardView cardView2,
      CardView cardView3, TextView coins, TextView credits, CardView deliveryCardView,
      TextView deliveryTime, TextView deliveryTimePanel, LinearLayout detaillayout,
      TextView discount, TextView items, RelativeLayout layout1, RelativeLayout layout2,
      RecyclerView myOrderdetailRecyclerView, NestedScrollView parentPanel, TextView paymentmode,
      TextView paymentsummery, TextView phone, ProgressBar progressBar, ProgressBar progressBar1,
      ProgressBar progressBarMain, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, LinearLayout radioButtonLayout,
      LinearLayout radioButtonLayout1, TextView refferalPoints, TextView reorder,
      LinearLayout savingLayout, TextView savings, TextView subTotal, TextView tax,
      TextView taxPercentage, TextView totalAmount, TextView txtcancelled,
      TextView txtcancelprocessing, TextView txtcompleted, TextView txtdispatch,
      TextView txtinprocessing, TextView txtpacked) {
    // The base class keeps the binding component and root view and sizes its observer slots from
    // _localFieldCount before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addons = addons;
    this.address = address;
    this.cancelradioButton1 = cancelradioButton1;
    this.cancelradioButton2 = cancelradioButton2;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.coins = coins;
    this.credits = credits;
    this.deliveryCardView = deliveryCardView;
    this.deliveryTime = deliveryTime;
    this.deliveryTimePanel = deliveryTimePanel;
    this.detaillayout = detaillayout;
    this.discount = discount;
    this.items = items;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.myOrderdetailRecyclerView = myOrderdetailRecyclerView;
    this.parentPanel = parentPanel;
    this.paymentmode = paymentmode;
    this.paymentsummery = paymentsummery;
    this.phone = phone;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressBarMain = progressBarMain;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButtonLayout = radioButtonLayout;
    this.radioButtonLayout1 = radioButtonLayout1;
    this.refferalPoints = refferalPoints;
    this.reorder = reorder;
    this.savingLayout = savingLayout;
    this.savings = savings;
    this.subTotal = subTotal;
    this.tax = tax;
    this.taxPercentage = taxPercentage;
    this.totalAmount = totalAmount;
    this.txtcancelled = txtcancelled;
    this.txtcancelprocessing = txtcancelprocessing;
    this.txtcompleted = txtcompleted;
    this.txtdispatch = txtdispatch;
    this.txtinprocessing = txtinprocessing;
    this.txtpacked = txtpacked;
  }

  /**
   * Left to the concrete subclass, which decides whether storing the fragment also marks bindings
   * dirty or requests a rebind.
   */
  public abstract void setCategory(@Nullable MyOrderedProductsDetailFragment Category);

  /**
   * Returns whatever was last passed to setCategory, or null if nothing has been set.
   */
  @Nullable
  public MyOrderedProductsDetailFragment getCategory() {
    return mCategory;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was registered
   * there. attachToRoot follows LayoutInflater rules: with true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static MyOrderedProductsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own component. It always inflates the fixed
   * order-detail layout id and returns the binding the base class builds for it.
   */
  @Deprecated
  @NonNull
  public static MyOrderedProductsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyOrderedProductsDetailFragmentBinding>inflateInternal(inflater, R.layout.my_ordered_products_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static MyOrderedProductsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, the same values the one-argument overload implies.
   */
  @Deprecated
  @NonNull
  public static MyOrderedProductsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyOrderedProductsDetailFragmentBinding>inflateInternal(inflater, R.layout.my_ordered_products_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the order-detail layout, using the default
   * component.
   */
  public static MyOrderedProductsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the order-detail layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static MyOrderedProductsDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyOrderedProductsDetailFragmentBinding)bind(component, view, R.layout.my_ordered_products_detail_fragment);
  }
}
