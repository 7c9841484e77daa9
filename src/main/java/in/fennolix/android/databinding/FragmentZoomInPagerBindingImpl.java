/*
 * Connects the three views of the zoom-in pager layout to the fields of FragmentZoomInPagerBinding
 * and records whether a rebind is pending. mapBindings fills a 4-slot array from the root view
 * using the id table. The private constructor casts the slots and passes them on. A dirty-flag
 * word, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. The category variable is only stored.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class FragmentZoomInPagerBindingImpl extends FragmentZoomInPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three ids take slots 1 to 3 and slot 0 is read as the root, giving the array size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentZoomInPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built in the argument list because the superclass constructor must run
        // first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentZoomInPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here happens to match parameter order: close_dialog at 1, indicator at 2,
        // pager at 3. A view of another type in a slot would fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (me.relex.circleindicator.CircleIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Slot 0 is the root, a LinearLayout here, and its tag is cleared after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings clears
                // the word.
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
            setCategory((in.fennolix.android.fragments.DetailViewPagerFragment.ZoominPagerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.DetailViewPagerFragment.ZoominPagerFragment Category) {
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
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
