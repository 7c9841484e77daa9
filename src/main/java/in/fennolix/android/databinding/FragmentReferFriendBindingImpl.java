/*
 * Fills FragmentReferFriendBinding from an inflated refer-a-friend layout. sViewsWithIds gives 19
 * views a slot, mapBindings collects a 20-entry array with the root at slot 0, and the private
 * constructor casts the slots into the base-class fields. Nothing is bound by expression, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty mask, and
 * setCategory just stores the fragment.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class FragmentReferFriendBindingImpl extends FragmentReferFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are fixed positions in the bindings array that the constructor reads by
        // number. For example, R.id.share at slot 5 reaches the share field only because
        // bindings[5] is passed as the twelfth argument, matching the base constructor's parameter
        // list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_panel, 1);
        sViewsWithIds.put(R.id.coupon_description, 2);
        sViewsWithIds.put(R.id.coupon_tv, 3);
        sViewsWithIds.put(R.id.copy_tv, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.msg, 7);
        sViewsWithIds.put(R.id.time_ago, 8);
        sViewsWithIds.put(R.id.type1, 9);
        sViewsWithIds.put(R.id.msg1, 10);
        sViewsWithIds.put(R.id.time_ago1, 11);
        sViewsWithIds.put(R.id.type2, 12);
        sViewsWithIds.put(R.id.msg2, 13);
        sViewsWithIds.put(R.id.time_ago2, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.loginLayout, 16);
        sViewsWithIds.put(R.id.loginNow, 17);
        sViewsWithIds.put(R.id.txtSignUp, 18);
        sViewsWithIds.put(R.id.no_internet_found_panel, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentReferFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slot 0 for the root plus slots 1 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentReferFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. A cast that
        // disagrees with the inflated view throws ClassCastException. The 0 means no observable
        // fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (in.fennolix.android.views.Internet_error_panel) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root RelativeLayout. Its mapping tag is cleared and the binding is
        // recorded on the root. invalidateAll then swaps the all-ones initial mask for 0x2 and
        // schedules the first pass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with 0x2, dropping any other bits, before asking for a rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit remains, that is, until executeBindings clears the
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 reaches setCategory after a cast, which throws for a non-null value that is not a
        // ReferFriendFragment. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.ReferFriendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns only, with no dirty bit and no rebind request.
     */
    public void setCategory(@Nullable in.fennolix.android.fragments.ReferFriendFragment Category) {
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the mask under the lock so hasPendingBindings becomes false. No view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
