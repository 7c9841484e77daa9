/*
 * Builds the choose-address dialog binding: four view ids map to slots 1 to 4, the library fills a
 * 5-slot array from the inflated root, and the private constructor casts those slots into the
 * superclass's view fields. The ChooseAddressDialog object set through setObject or setVariable is
 * only stored. Dirty flags held under this object's lock track whether a bind pass is pending, and
 * executeBindings simply clears them.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class DialogChooseAddressBindingImpl extends DialogChooseAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor; for example,
        // address_rv at slot 3 is cast to RecyclerView.
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.add_address, 2);
        sViewsWithIds.put(R.id.address_rv, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
    }

    public DialogChooseAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 1 to 4 plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogChooseAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 2 (add_address) is passed
        // before slot 1 (close_dialog).
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
        );
        // The root's tag is cleared before setRootTag attaches this binding, and invalidateAll
        // then replaces the all-ones initial flags with 0x2 and requests the first pass.
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 8 is the only one accepted; anything else returns false and leaves mObject unchanged.
        if (8 == variableId) {
            setObject((in.fennolix.android.views.ChooseAddressDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObject(@Nullable in.fennolix.android.views.ChooseAddressDialog Object) {
        // Stores the value without marking anything dirty, so this call requests no bind pass.
        this.mObject = Object;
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the field under the lock is what makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
