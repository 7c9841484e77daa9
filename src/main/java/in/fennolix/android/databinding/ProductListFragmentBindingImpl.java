/*
 * Links the product list layout's views to typed references and stores a fragment variable. The
 * public constructor runs mapBindings over the root view to fill a 14-slot array. The private
 * constructor casts those slots and passes them to the superclass in that class's parameter order.
 * invalidateAll, hasPendingBindings and executeBindings then share mDirtyFlags under the object's
 * lock: invalidation sets a bit and requests a rebind, and execution clears the flags.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class ProductListFragmentBindingImpl extends ProductListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id is given its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids use slots 1 to 13.
        sViewsWithIds.put(R.id.searched_data_panel, 1);
        sViewsWithIds.put(R.id.subcategories_panel, 2);
        sViewsWithIds.put(R.id.rv_subcategories, 3);
        sViewsWithIds.put(R.id.subcategory_pb, 4);
        sViewsWithIds.put(R.id.Productlistrv, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.no_internet_found_panel, 9);
        sViewsWithIds.put(R.id.offererrorpanel, 10);
        sViewsWithIds.put(R.id.error_offer_icon, 11);
        sViewsWithIds.put(R.id.offermessage, 12);
        sViewsWithIds.put(R.id.btn_Go_home, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one slot for the root plus the 13 ids above; a smaller size would leave some ids
        // without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProductListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the real view type,
        // or a ClassCastException is thrown. For example, R.id.Productlistrv was put at slot 5, so
        // bindings[5] is cast to RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (in.fennolix.android.views.Internet_error_panel) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared and then tied to this binding by setRootTag. invalidateAll
        // runs last, so the first rebind is requested only after every field is assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, so the all-ones start value becomes 0x2.
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled. The value is cast to the fragment type, so a wrong object
        // type throws. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.ProductListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable in.fennolix.android.fragments.ProductListFragment Category) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the same lock as invalidateAll, so a
            // concurrent invalidation is either seen here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
