/*
 * Builds the fragment_home binding by giving each view id in a static table its own slot in an
 * array, filling that array from the view tree, and casting the slots into the parent's view
 * fields. Pending work is tracked in a single dirty-flag long guarded by the instance lock.
 * invalidateAll sets it and schedules a rebind, executeBindings copies and clears it, and
 * hasPendingBindings reports whether it is still nonzero. The Home reference is only stored, and
 * no observable fields are tracked.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * No included layouts, so mapBindings resolves plain view ids only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot from 1 to 30; slot 0 holds the root, which is why mapBindings
        // is asked for 31 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simpleSwipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.upperlayout, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.restaurantdetails_panel, 8);
        sViewsWithIds.put(R.id.headline_panel, 9);
        sViewsWithIds.put(R.id.headline, 10);
        sViewsWithIds.put(R.id.category_recyclerview, 11);
        sViewsWithIds.put(R.id.aboutus, 12);
        sViewsWithIds.put(R.id.restaurantDetails, 13);
        sViewsWithIds.put(R.id.bannerImage, 14);
        sViewsWithIds.put(R.id.distanceIcon, 15);
        sViewsWithIds.put(R.id.viewDistanceLayout, 16);
        sViewsWithIds.put(R.id.distanceLayout, 17);
        sViewsWithIds.put(R.id.distance, 18);
        sViewsWithIds.put(R.id.contactIcon, 19);
        sViewsWithIds.put(R.id.contactLayout, 20);
        sViewsWithIds.put(R.id.phoneNo, 21);
        sViewsWithIds.put(R.id.restaurent_menu, 22);
        sViewsWithIds.put(R.id.menu_layout, 23);
        sViewsWithIds.put(R.id.upper_progressbar, 24);
        sViewsWithIds.put(R.id.lowerlayout, 25);
        sViewsWithIds.put(R.id.data_recyclerview, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.progress, 28);
        sViewsWithIds.put(R.id.no_internet_found_panel, 29);
        sViewsWithIds.put(R.id.refreshingpanel, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 31-element array that the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then the slots in the parent's parameter order; for
        // example aboutus receives bindings[12] because the table maps R.id.aboutus to 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (me.relex.circleindicator.CircleIndicator) bindings[7]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (in.fennolix.android.views.Internet_error_panel) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Slot 0 is the root RelativeLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; the write is locked
                // because executeBindings reads and clears the same field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flags count; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted and cast to Home, so a value of another type throws
        // ClassCastException; any other id changes nothing and returns false.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.Home) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.Home Category) {
        // Stores the reference only; no dirty flag is set, since executeBindings reads nothing
        // from it.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means an invalidateAll that comes later sets the
        // flags again; no view is updated from the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
