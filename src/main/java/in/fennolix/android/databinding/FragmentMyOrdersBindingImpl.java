/*
 * Binds the orders-screen layout by finding ten child views by id, plus the root, and passing them
 * to the parent binding as typed fields. No expressions are evaluated. The dirty-flag bookkeeping
 * lets rebind requests work, but executeBindings only clears the flags. The single variable is
 * stored without updating any view.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class FragmentMyOrdersBindingImpl extends FragmentMyOrdersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these ids take slots 1 through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searched_data_panel, 1);
        sViewsWithIds.put(R.id.myOrdersRecyclerView, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.emptyOrdersLayout, 4);
        sViewsWithIds.put(R.id.continueShopping, 5);
        sViewsWithIds.put(R.id.loginLayout, 6);
        sViewsWithIds.put(R.id.loginNow, 7);
        sViewsWithIds.put(R.id.txtSignUp, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.no_internet_found_panel, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root at index 0 plus the ten ids registered above. The count has
        // to grow if an id is given a higher slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which is why onFieldChange has nothing
        // to handle. Each cast picks a slot by its number in sViewsWithIds, so slot 5 becomes the
        // first Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (in.fennolix.android.views.Internet_error_panel) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings reads nothing from this bit, so any nonzero value only marks the
                // binding as pending.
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
        // 6 is the generated id of the "category" variable
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.MyOrdersFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.MyOrdersFragment Category) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
