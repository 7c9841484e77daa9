/*
 * Concrete binding for fragment_credit_logs. A static table gives each of 13 view ids a slot,
 * mapBindings fills a 14-slot array from the root, and the constructor casts those slots into the
 * view fields. A dirty-flag word kept under a lock is set by invalidateAll and cleared by
 * executeBindings, which updates no views.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.CreditLogFragment;
import in.fennolix.android.views.Internet_error_panel;

public class FragmentCreditLogsBindingImpl extends FragmentCreditLogsBinding {

    /**
     * No included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids use slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.parent_panel, 2);
        sViewsWithIds.put(R.id.rewards_tv, 3);
        sViewsWithIds.put(R.id.terms_conditions, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.rewards_rv, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.textview, 9);
        sViewsWithIds.put(R.id.loginLayout, 10);
        sViewsWithIds.put(R.id.loginNow, 11);
        sViewsWithIds.put(R.id.txtSignUp, 12);
        sViewsWithIds.put(R.id.no_internet_found_panel, 13);
    }
    /**
     * All bits are set at start, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCreditLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must stay one more than the highest slot, 13, or that slot would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCreditLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds. For example, loginLayout was put at 10, so bindings[10]
        // becomes the first argument, loginLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (Button) bindings[11]
            , (TextView) bindings[5]
            , (Internet_error_panel) bindings[13]
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first rebind happen even if category is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true.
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
        // Only the category id is accepted; other ids return false. A non-null value of another
        // type fails the cast.
        boolean variableSet = true;
        // 6 is the binding id of the "category" variable
        if (6 == variableId) {
            setCategory((CreditLogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable CreditLogFragment Category) {
        // Stores the value only; no dirty bit or rebind follows.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole effect; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
