/*
 * Declares the views and the single ChooseAddressDialog variable of the choose-address dialog
 * layout, and offers static factories that inflate R.layout.dialog_choose_address or bind an
 * existing view. Each factory without a component argument delegates to its deprecated twin with
 * DataBindingUtil's default component, and those call into ViewDataBinding, which builds the
 * concrete binding for that layout. The view fields are filled once by the protected constructor
 * and cannot be reassigned.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.ChooseAddressDialog;

public abstract class DialogChooseAddressBinding extends ViewDataBinding {
    /**
     * Holds the value given to setObject; subclasses write it, getObject returns it, and it stays
     * null until set.
     */
    @Bindable
    protected ChooseAddressDialog mObject;
    @NonNull
    public final LinearLayout activityMain;
    @NonNull
    public final TextView addAddress;
    @NonNull
    public final RecyclerView addressRv;
    @NonNull
    public final ImageView closeDialog;
    @NonNull
    public final ProgressBar progressbar;

    /**
     * Called by a subclass with the views already located; _localFieldCount tells the base class
     * how many observable fields it may watch.
     */
    protected DialogChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout activityMain, TextView addAddress, RecyclerView addressRv, ImageView closeDialog,
                                         ProgressBar progressbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.addAddress = addAddress;
        this.addressRv = addressRv;
        this.closeDialog = closeDialog;
        this.progressbar = progressbar;
    }

    public abstract void setObject(@Nullable in.fennolix.android.views.ChooseAddressDialog Object);

    @Nullable
    public in.fennolix.android.views.ChooseAddressDialog getObject() {
        return mObject;
    }

    @NonNull
    public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic argument fixes the return type, and the layout id tells the library which
        // binding to build.
        return androidx.databinding.ViewDataBinding.<DialogChooseAddressBinding>inflateInternal(inflater, R.layout.dialog_choose_address, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root gets no parent layout parameters and is left
        // unattached.
        return androidx.databinding.ViewDataBinding.<DialogChooseAddressBinding>inflateInternal(inflater, R.layout.dialog_choose_address, null, false, component);
    }

    public static DialogChooseAddressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChooseAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The library reuses a binding already stored on the view or creates one for
        // dialog_choose_address, and the result is cast to this type.
        return (DialogChooseAddressBinding)bind(component, view, R.layout.dialog_choose_address);
    }
}
