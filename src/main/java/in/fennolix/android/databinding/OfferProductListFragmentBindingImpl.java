/*
 * Creates the offer product list binding from an inflated root. A static table assigns seven view
 * ids the slots 1 to 7, mapBindings walks the tree into an eight-slot array with the root at slot
 * 0, and the private constructor casts the slots into fields. The mDirtyFlags long is read and
 * written only inside synchronized(this) and connects invalidateAll, hasPendingBindings and
 * executeBindings. The category variable is only stored.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class OfferProductListFragmentBindingImpl extends OfferProductListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searched_data_panel, 1);
        sViewsWithIds.put(R.id.offer_time, 2);
        sViewsWithIds.put(R.id.Productlistrv, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.no_internet_found_panel, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OfferProductListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OfferProductListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor's parameters; for example, message takes
        // bindings[5] because R.id.message has slot 5. A type mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (in.fennolix.android.views.Internet_error_panel) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initialisers, so it turns the all-ones start value into 0x2,
        // and hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 6 is the only one handled. A null value is accepted, a value of another type throws
        // ClassCastException, and other ids return false.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.OffersProductListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable in.fennolix.android.fragments.OffersProductListFragment Category) {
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
            // Because the flags are cleared under the lock, a later invalidateAll sets bits that
            // survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
