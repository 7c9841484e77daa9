/*
 * Concrete binding for the review dialog layout. Construction runs mapBindings over nine slots,
 * passes the typed views to the parent in its parameter order, tags the root and calls
 * invalidateAll. After that, the dirty flag word drives the rebind cycle: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings takes it and zeroes it. Each of these steps
 * runs under the lock on this. Variable id 8 is the only one setVariable accepts.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class ReviewDialogModelBindingImpl extends ReviewDialogModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array. For example, R.id.searched_data_panel maps to 3,
        // so bindings[3] is cast to NestedScrollView for the searchedDataPanel field.
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.searched_data_panel, 3);
        sViewsWithIds.put(R.id.rating_rv, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.no_internet_found_panel, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ReviewDialogModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at index 0 and the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReviewDialogModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (in.fennolix.android.views.Internet_error_panel) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        // Index 0 is the root, here a RelativeLayout; its tag is cleared before setRootTag runs.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites whatever was pending, and requestRebind is called only after the
                // lock is released.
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
        if (8 == variableId) {
            setObject((in.fennolix.android.views.ReviewsDialog) variable);
        }
        else {
            // Unknown ids report false, so the caller can tell this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObject(@Nullable in.fennolix.android.views.ReviewsDialog Object) {
        this.mObject = Object;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
