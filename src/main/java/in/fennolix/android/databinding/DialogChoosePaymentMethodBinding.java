/*
 * Declares the payment-method dialog's seven views and its one ChoosePaymentMethodDialog variable,
 * exposed through setCategory and getCategory, plus static factories for
 * R.layout.dialog_choose_payment_method. The non-deprecated inflate and bind methods pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding to build or find the concrete binding. Views are assigned once in the protected
 * constructor, and callers read them straight from the public final fields.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;
import in.fennolix.android.views.ChoosePaymentMethodDialog;

public abstract class DialogChoosePaymentMethodBinding extends ViewDataBinding {
    /**
     * Holds the ChoosePaymentMethodDialog given to setCategory; it is null until that is called.
     */
    @Bindable
    protected ChoosePaymentMethodDialog mCategory;
    @NonNull
    public final LinearLayout choosePaymentLayout;
    @NonNull
    public final TextView choosePaymentMethod;
    @NonNull
    public final ImageView closeDialog;
    @NonNull
    public final RadioButton cod;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final RadioGroup paymentMethodsGroup;
    @NonNull
    public final RadioButton razorpay;

    /**
     * Parameters are in alphabetical order of field name, and subclasses must pass their views in
     * exactly this order.
     */
    protected DialogChoosePaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               LinearLayout choosePaymentLayout, TextView choosePaymentMethod, ImageView closeDialog,
                                               RadioButton cod, Button continueBtn, RadioGroup paymentMethodsGroup, RadioButton razorpay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choosePaymentLayout = choosePaymentLayout;
        this.choosePaymentMethod = choosePaymentMethod;
        this.closeDialog = closeDialog;
        this.cod = cod;
        this.continueBtn = continueBtn;
        this.paymentMethodsGroup = paymentMethodsGroup;
        this.razorpay = razorpay;
    }

    /**
     * Implemented by subclasses; getCategory returns whatever was last stored.
     */
    public abstract void setCategory(@Nullable in.fennolix.android.views.ChoosePaymentMethodDialog category);

    @Nullable
    public in.fennolix.android.views.ChoosePaymentMethodDialog getCategory() {
        return mCategory;
    }

    @NonNull
    public static DialogChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // Goes through the library so that the returned object is the binding registered for this
        // layout id.
        return androidx.databinding.ViewDataBinding.<DialogChoosePaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_choose_payment_method, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with no parent and no attachment.
        return androidx.databinding.ViewDataBinding.<DialogChoosePaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_choose_payment_method, null, false, component);
    }

    public static DialogChoosePaymentMethodBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChoosePaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns the binding already tied to the view if there is one, otherwise it
        // creates one for dialog_choose_payment_method.
        return (DialogChoosePaymentMethodBinding) bind(component, view, R.layout.dialog_choose_payment_method);
    }
}
