/*
 * Builds the payment-method dialog binding: seven ids map to slots 1 to 7, the library fills an
 * 8-slot array, slots 1 to 7 go to the superclass fields, and slot 0, the RelativeLayout root, is
 * kept in a private field. setCategory and setVariable only store the ChoosePaymentMethodDialog,
 * while invalidateAll, hasPendingBindings and executeBindings share the dirty flags under this
 * object's lock.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class DialogChoosePaymentMethodBindingImpl extends DialogChoosePaymentMethodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must agree with the casts in the private constructor; for example,
        // continue_btn at slot 7 becomes the Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.choosePaymentLayout, 2);
        sViewsWithIds.put(R.id.choosePaymentMethod, 3);
        sViewsWithIds.put(R.id.paymentMethodsGroup, 4);
        sViewsWithIds.put(R.id.razorpay, 5);
        sViewsWithIds.put(R.id.cod, 6);
        sViewsWithIds.put(R.id.continue_btn, 7);
    }
    /**
     * The root view from slot 0; unlike the other views it has no id entry and no public field.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DialogChoosePaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is slots 1 to 7 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogChoosePaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, so the slots go 2, 3, 1, 6, 7, 4,
        // 5.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.RadioButton) bindings[5]
        );
        // Casting slot 0 to RelativeLayout requires the layout's root to be a RelativeLayout;
        // otherwise construction throws ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever the flags hold with 0x2, including the all-ones value from the
            // field initializer during construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted here, unlike the address dialogs, which take 8; the value must be
        // a ChoosePaymentMethodDialog or null.
        if (6 == variableId) {
            setCategory((in.fennolix.android.views.ChoosePaymentMethodDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.views.ChoosePaymentMethodDialog Category) {
        // Stores the value only; no flag is set and no rebind is requested.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked block means an invalidateAll from
            // another thread is either consumed here or left pending, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
