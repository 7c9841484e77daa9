/*
 * Connects the views of the restaurant-details layout to the fields of
 * FragmentRestaurantDetailsBinding and records whether a rebind is pending. The public constructor
 * calls mapBindings to walk the root view into a 14-slot array, placing each view by the static id
 * table. The private constructor then casts each slot and passes it to the superclass in that
 * class's parameter order. One dirty-flag word, guarded by the instance lock, is set by
 * invalidateAll, checked by hasPendingBindings and cleared by executeBindings. The category
 * variable is only stored.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class FragmentRestaurantDetailsBindingImpl extends FragmentRestaurantDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a fixed slot. 13 ids fill slots 1 to 13 and slot 0 is read as the
        // root, which makes the array size 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.openingHours, 5);
        sViewsWithIds.put(R.id.phoneNo, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.website, 8);
        sViewsWithIds.put(R.id.framelayout, 9);
        sViewsWithIds.put(R.id.viewMap, 10);
        sViewsWithIds.put(R.id.navigate, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentRestaurantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this(...) call because nothing can run before the
        // superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRestaurantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, frameLayout comes from
        // slot 2 (R.id.frameLayout) and framelayout from slot 9 (R.id.framelayout), so swapping
        // those two arguments would bind the wrong views without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (android.widget.Button) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root, held as a RelativeLayout, and its tag is cleared once mapping is
        // done.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty word and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings stays true until executeBindings sets the
                // word back to 0.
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
            setCategory((in.fennolix.android.fragments.RestaurantDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.RestaurantDetailsFragment Category) {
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
     * Initialized to all ones before the constructor body runs; invalidateAll in that body then
     * sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
