/*
 * Connects the views of the referred-points fragment layout to the fields of
 * FragmentReferedPointsBinding and records whether a rebind is pending. The public constructor
 * calls mapBindings to walk the root view into a 13-slot array, using the static id table to give
 * each view its slot. The private constructor then passes those slots to the superclass in its
 * argument order. A single dirty-flag word, guarded by the instance lock, is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings. The category variable is only stored
 * and sets no view here.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class FragmentReferedPointsBindingImpl extends FragmentReferedPointsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot in the bindings array. No id maps to slot 0, which the
        // private constructor reads as the root layout, so 12 ids plus the root give the array
        // size of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.parent_panel, 2);
        sViewsWithIds.put(R.id.coins_tv, 3);
        sViewsWithIds.put(R.id.terms_conditions, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.rewards_rv, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.loginLayout, 9);
        sViewsWithIds.put(R.id.loginNow, 10);
        sViewsWithIds.put(R.id.txtSignUp, 11);
        sViewsWithIds.put(R.id.no_internet_found_panel, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentReferedPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the superclass constructor runs, so it is built in the
        // argument list and passed on through this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReferedPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type its field expects. For example, R.id.coins_tv was put
        // at 3, so bindings[3] becomes the first view argument as a TextView. A view of another
        // type in that slot would fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (in.fennolix.android.views.Internet_error_panel) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the layout's root, kept here as a RelativeLayout, and its tag is cleared once
        // mapping is done.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the dirty word and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings resets
                // the word to 0.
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
        // 6 is the binding id of the "category" variable
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.ReferedPointsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.ReferedPointsFragment Category) {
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
     * Starts with every bit set; the field initializer runs before the constructor body, whose
     * invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
