/*
 * Builds the offer list binding from an inflated root. A static table gives each of nine view ids
 * a slot, mapBindings fills a ten-slot array from the tree, and the private constructor casts each
 * slot into its field. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag
 * long under synchronized(this): invalidation marks the binding dirty and schedules a rebind, and
 * executeBindings takes the flags and clears them.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class OfferListFragmentBindingImpl extends OfferListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root RelativeLayout, so the ids here take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searched_data_panel, 1);
        sViewsWithIds.put(R.id.see_all_coupons, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.offer_time, 4);
        sViewsWithIds.put(R.id.Productlistrv, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.no_internet_found_panel, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OfferListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, the root plus nine ids; this table and this count must grow
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfferListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so Productlistrv gets
        // bindings[5] because its id was given slot 5. A view whose type differs from its cast
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (in.fennolix.android.views.Internet_error_panel) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag has served mapBindings and is cleared, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers have already run after super, so this replaces the all-ones start
        // value with 0x2 and queues the first rebind.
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
        // Only id 6 is handled. A null value is stored, a value that is not an OfferListFragment
        // throws ClassCastException, and any other id returns false with nothing changed.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.OfferListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable in.fennolix.android.fragments.OfferListFragment Category) {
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
            // Because the flags are taken and cleared under the lock, an invalidateAll that lands
            // afterwards leaves them nonzero for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
