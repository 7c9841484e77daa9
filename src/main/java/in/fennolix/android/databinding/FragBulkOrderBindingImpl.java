/*
 * Builds the bulk-order binding: nine view ids map to slots 1 to 9, the library fills a 10-slot
 * array from the inflated root, slot 0 becomes the private NestedScrollView root, and the rest go
 * to the superclass fields. Unlike the dialog bindings, setVariable compares against the
 * BR.viewmodel constant instead of a literal. The BulkOrder set there is only stored. The dirty
 * flags, shared by invalidateAll, hasPendingBindings and executeBindings under this object's lock,
 * track whether a bind pass is pending.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class FragBulkOrderBindingImpl extends FragBulkOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor; for example, date at slot
        // 7 is cast to TextView while fullname at slot 2 is an EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contactusLayout, 1);
        sViewsWithIds.put(R.id.fullname, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.meal, 5);
        sViewsWithIds.put(R.id.people, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }
    /**
     * The slot 0 root, kept privately because it has no id entry and no superclass field.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public FragBulkOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the highest slot, 9, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragBulkOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, so the slot order is 9, 1, 7,
        // 2, 5, 8, 6, 3, 4.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.Spinner) bindings[4]
        );
        // Throws ClassCastException during construction unless the layout's root view is a
        // NestedScrollView.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Called last; it replaces the all-ones flags from the field initializer with 0x2 and
        // requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flags, so the
            // answer reflects the latest reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout's variable is BR.viewmodel; other ids are rejected with false.
        if (in.fennolix.android.BR.viewmodel == variableId) {
            setViewmodel((in.fennolix.android.fragments.BulkOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable in.fennolix.android.fragments.BulkOrder Viewmodel) {
        // Assigns the field only; mDirtyFlags is untouched and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding is constructed with 0 local fields, so every id, including 0, yields false
        // and no change is reported.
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
            // Copy and clear happen together under the lock; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
