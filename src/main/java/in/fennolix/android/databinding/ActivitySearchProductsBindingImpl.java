/*
 * Caches the search screen's views from a ten-slot array filled by a single walk of the root, then
 * tags the root and queues one empty binding pass. Nothing in the layout is bound to data, so the
 * remaining methods only maintain the dirty flag that says whether that pass has run.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Concrete binding for activity_search_products; it only caches views and tracks pending rebinds.
 */
public class ActivitySearchProductsBindingImpl extends ActivitySearchProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout; the ids below take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        // The two loaders take different slots, progress_bar slot 1 and progress slot 9; mixing
        // them up in the cast list would swap which bar each field holds.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.no_internet_found_panel, 2);
        sViewsWithIds.put(R.id.parent_panel, 3);
        sViewsWithIds.put(R.id.filter_panel, 4);
        sViewsWithIds.put(R.id.filter_img, 5);
        sViewsWithIds.put(R.id.searched_data_panel, 6);
        sViewsWithIds.put(R.id.search_products_recycler_view, 7);
        sViewsWithIds.put(R.id.default_message, 8);
        // The highest slot is 9, matching the size 10 given to mapBindings, so a new id needs the
        // next slot and a larger size.
        sViewsWithIds.put(R.id.progress, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySearchProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10: the root plus 9 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's name-ordered parameters: slot 8 is defaultMessage, 5
        // filterImg, 4 filterPanel, 2 the offline panel, 3 parentPanel, 9 progress, 1 progressBar,
        // 6 searchedDataPanel and 7 the list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (in.fennolix.android.views.Internet_error_panel) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the pending pass, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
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
        // Accepts every id without storing it.
        boolean variableSet = true;
        // The layout declares no variables, so there is nothing to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
