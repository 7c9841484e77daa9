/*
 * Declares the bulk-order screen's nine views and its BulkOrder variable, exposed as viewmodel,
 * plus static factories for R.layout.frag_bulk_order. Factories without a component argument pass
 * DataBindingUtil's default component to deprecated overloads, which let ViewDataBinding inflate
 * the layout or find the binding of an existing view and return it as this type. The protected
 * constructor assigns each view once to a public final field.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;
import in.fennolix.android.fragments.BulkOrder;

public abstract class FragBulkOrderBinding extends ViewDataBinding {
    /**
     * The BulkOrder passed to setViewmodel; it is null until set and is read back through
     * getViewmodel.
     */
    @Bindable
    protected BulkOrder mViewmodel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final LinearLayout contactusLayout;
    @NonNull
    public final TextView date;
    @NonNull
    public final EditText fullname;
    @NonNull
    public final EditText meal;
    @NonNull
    public final EditText message;
    @NonNull
    public final EditText people;
    @NonNull
    public final EditText phone;
    @NonNull
    public final Spinner spinner;

    /**
     * Views arrive in alphabetical order of field name; a subclass that swaps two arguments of the
     * same type, such as two EditText values, still compiles but wires the wrong field.
     */
    protected FragBulkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit,
            LinearLayout contactusLayout, TextView date, EditText fullname, EditText meal, EditText message,
            EditText people, EditText phone, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.contactusLayout = contactusLayout;
        this.date = date;
        this.fullname = fullname;
        this.meal = meal;
        this.message = message;
        this.people = people;
        this.phone = phone;
        this.spinner = spinner;
    }

    /**
     * Subclasses store the value, and getViewmodel returns the last one stored.
     */
    public abstract void setViewmodel(@Nullable BulkOrder Viewmodel);

    @Nullable
    public BulkOrder getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragBulkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragBulkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The layout id selects both the XML to inflate and the binding the library builds for it.
        return androidx.databinding.ViewDataBinding.<FragBulkOrderBinding>inflateInternal(inflater,
                R.layout.frag_bulk_order, root, attachToRoot, component);
    }

    @NonNull
    public static FragBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragBulkOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is unattached and gets no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragBulkOrderBinding>inflateInternal(inflater,
                R.layout.frag_bulk_order, null, false, component);
    }

    public static FragBulkOrderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragBulkOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a binding already stored on the view, or builds one for frag_bulk_order, and
        // casts it to this type.
        return (FragBulkOrderBinding) bind(component, view, R.layout.frag_bulk_order);
    }
}
