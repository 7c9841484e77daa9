/*
 * Holds typed references to four views of the quantity_minus_dialog layout and a bindable dialog
 * variable, with static factories that inflate that layout or bind an already inflated view. Each
 * factory passes R.layout.quantity_minus_dialog to a ViewDataBinding helper and casts the result
 * back to this type. Overloads without a component use DataBindingUtil's default one. A concrete
 * subclass supplies the views through the protected constructor and implements setCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;

public abstract class QuantityMinusDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView adonItemListRv;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView productName;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Written only by the subclass's setCategory, and null until that call.
     */
    @Bindable
    protected in.fennolix.android.views.QuantityMinusDialog mCategory;

    /**
     * Views are stored in parameter order; QuantityMinusDialogBindingImpl passes 0 as
     * _localFieldCount.
     */
    protected QuantityMinusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView adonItemListRv
        , ImageView close
        , TextView productName
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adonItemListRv = adonItemListRv;
        this.close = close;
        this.productName = productName;
        this.progressBar = progressBar;
    }
    public abstract void setCategory(@Nullable in.fennolix.android.views.QuantityMinusDialog Category);
    @Nullable
    public in.fennolix.android.views.QuantityMinusDialog getCategory() {
        return mCategory;
    }
    @NonNull
    public static QuantityMinusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuantityMinusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the helper's binding for quantity_minus_dialog is this type.
        return (QuantityMinusDialogBinding)ViewDataBinding.<QuantityMinusDialogBinding>inflateInternal(inflater, R.layout.quantity_minus_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static QuantityMinusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuantityMinusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the dialog's view.
        return (QuantityMinusDialogBinding)ViewDataBinding.<QuantityMinusDialogBinding>inflateInternal(inflater, R.layout.quantity_minus_dialog, null, false, component);
    }
    public static QuantityMinusDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuantityMinusDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from quantity_minus_dialog.
        return (QuantityMinusDialogBinding)bind(component, view, R.layout.quantity_minus_dialog);
    }
}
