/*
 * Exposes typed, final references to the views of the fragment_cart_list layout and one bindable
 * variable holding a MyCartList, built on the data binding runtime in ViewDataBinding. Callers get
 * an instance through the static inflate or bind factories, which hand the layout id to the
 * runtime. The runtime then builds a concrete subclass that finds each view and passes them all to
 * the protected constructor. The view references never change after construction. The category
 * variable is read through getCategory and written only through the abstract setCategory that each
 * subclass supplies.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.views.Internet_error_panel;

public abstract class FragmentCartListBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null. Each is assigned once in the constructor and
     * a subclass must pass a real view for it, so callers can use these fields without null
     * checks.
     */
    @NonNull
    public final TextView addAddressPanel;
    @NonNull
    public final TextView address;
    @NonNull
    public final ProgressBar addressProgressbar;
    @NonNull
    public final RecyclerView categoryRecyclerView;
    @NonNull
    public final RadioButton cbOrdernow;
    @NonNull
    public final RadioButton cbScheduleorder;
    @NonNull
    public final LinearLayout changeAddressPanel;
    @NonNull
    public final TextView changeDateTv;
    @NonNull
    public final LinearLayout choosePaymentMethodPanel;
    @NonNull
    public final Button continueShopping;
    @NonNull
    public final TextView deliveringItemTo;
    @NonNull
    public final RelativeLayout deliveryDate;
    @NonNull
    public final TextView deliveryOn;
    @NonNull
    public final TextView deliveryOnTv;
    @NonNull
    public final LinearLayout emptyCartLayout;
    @NonNull
    public final RelativeLayout footerPanel;
    @NonNull
    public final TextView loginBtn;
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * Typed as the app's own Internet_error_panel view rather than a platform widget, so a
     * subclass must cast the found view to that class.
     */
    @NonNull
    public final Internet_error_panel noInternetFoundPanel;
    @NonNull
    public final TextView outOfDeliveryArea;
    @NonNull
    public final TextView paymentClickableBtn;
    @NonNull
    public final TextView paymentMethodTv;
    @NonNull
    public final TextView phoneNo;
    @NonNull
    public final RelativeLayout proceedToPayment;
    @NonNull
    public final LinearLayout proceedToPaymentPanel;
    @NonNull
    public final TextView proceedToPaymentTxt;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView restaurantStatus;
    @NonNull
    public final TextView youPay;
    /**
     * Backing field for the bindable category variable. It stays null until setCategory is called,
     * and both the getter here and the subclass setter use it.
     */
    @Bindable
    protected MyCartList mCategory;

    /**
     * The view parameters follow the same order as the fields. A subclass passes views
     * positionally, so two same-typed views swapped in the call would still compile but wire the
     * wrong widgets.
     */
    protected FragmentCartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addAddressPanel, TextView address, ProgressBar addressProgressbar, RecyclerView categoryRecyclerView,
            RadioButton cbOrdernow, RadioButton cbScheduleorder, LinearLayout changeAddressPanel, TextView changeDateTv,
            LinearLayout choosePaymentMethodPanel, Button continueShopping, TextView deliveringItemTo,
            RelativeLayout deliveryDate, TextView deliveryOn, TextView deliveryOnTv, LinearLayout emptyCartLayout,
            RelativeLayout footerPanel, TextView loginBtn, NestedScrollView nestedScrollView,
            Internet_error_panel noInternetFoundPanel, TextView outOfDeliveryArea, TextView paymentClickableBtn,
            TextView paymentMethodTv, TextView phoneNo, RelativeLayout proceedToPayment,
            LinearLayout proceedToPaymentPanel, TextView proceedToPaymentTxt, ProgressBar progressBar,
            RadioGroup radioGroup, TextView restaurantStatus, TextView youPay) {
        // The runtime superclass is set up first; _localFieldCount tells it how many observable
        // fields this binding will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressPanel = addAddressPanel;
        this.address = address;
        this.addressProgressbar = addressProgressbar;
        this.categoryRecyclerView = categoryRecyclerView;
        this.cbOrdernow = cbOrdernow;
        this.cbScheduleorder = cbScheduleorder;
        this.changeAddressPanel = changeAddressPanel;
        this.changeDateTv = changeDateTv;
        this.choosePaymentMethodPanel = choosePaymentMethodPanel;
        this.continueShopping = continueShopping;
        this.deliveringItemTo = deliveringItemTo;
        this.deliveryDate = deliveryDate;
        this.deliveryOn = deliveryOn;
        this.deliveryOnTv = deliveryOnTv;
        this.emptyCartLayout = emptyCartLayout;
        this.footerPanel = footerPanel;
        this.loginBtn = loginBtn;
        this.nestedScrollView = nestedScrollView;
        this.noInternetFoundPanel = noInternetFoundPanel;
        this.outOfDeliveryArea = outOfDeliveryArea;
        this.paymentClickableBtn = paymentClickableBtn;
        this.paymentMethodTv = paymentMethodTv;
        this.phoneNo = phoneNo;
        this.proceedToPayment = proceedToPayment;
        this.proceedToPaymentPanel = proceedToPaymentPanel;
        this.proceedToPaymentTxt = proceedToPaymentTxt;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.restaurantStatus = restaurantStatus;
        this.youPay = youPay;
    }

    /**
     * Left to the subclass, which decides whether storing a new value also schedules a rebind of
     * the views.
     */
    public abstract void setCategory(@Nullable MyCartList category);

    /**
     * Returns whatever setCategory last stored, or null before the first call.
     */
    @Nullable
    public MyCartList getCategory() {
        return mCategory;
    }

    /**
     * Supplies the default binding component from DataBindingUtil and defers to the four-argument
     * overload.
     */
    @NonNull
    public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Inflates R.layout.fragment_cart_list through the runtime. When attachToParent is true
        // the inflated root is added to parent; otherwise parent only supplies layout parameters.
        return ViewDataBinding.<FragmentCartListBinding>inflateInternal(inflater, R.layout.fragment_cart_list, parent, attachToParent, component);
    }

    /**
     * Inflates without a parent, again using the default binding component.
     */
    @NonNull
    public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the root is attached nowhere and gets no container layout
        // parameters, so the caller must add it to a hierarchy itself.
        return ViewDataBinding.<FragmentCartListBinding>inflateInternal(inflater, R.layout.fragment_cart_list, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_cart_list, using the default binding
     * component.
     */
    public static FragmentCartListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentCartListBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the runtime for the binding registered for fragment_cart_list and narrows the
        // result to this type.
        return (FragmentCartListBinding)bind(component, view, R.layout.fragment_cart_list);
    }
}
