/*
 * Binds apply_coupon_layout concretely, with the root LinearLayout kept privately and seven views
 * sent to the inherited fields by slot number. On construction it maps the tree with mapBindings,
 * casts each slot to its widget type, clears the root tag, records itself on the root and calls
 * invalidateAll to request a first rebind. mDirtyFlags, guarded by the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings. setVariable accepts one integer id and
 * passes the value to setObject, which only stores the dialog.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class ApplyCouponLayoutBindingImpl extends ApplyCouponLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets an index into the bindings array. Index 0 is the root, so for example
        // R.id.progress_bar in slot 7 is cast to ProgressBar in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.loginLinearLayout, 2);
        sViewsWithIds.put(R.id.coupon, 3);
        sViewsWithIds.put(R.id.applyCoupon, 4);
        sViewsWithIds.put(R.id.couponRv, 5);
        sViewsWithIds.put(R.id.no_coupon, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ApplyCouponLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root slot plus the seven mapped ids; sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ApplyCouponLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tracks no observable fields, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root so bind can
        // find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings zeroes the
                // flags.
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
        // Only id 8 is handled. Its value is cast to ApplyCouponDialog, so a wrong class throws
        // ClassCastException, and other ids return false and leave the binding unchanged.
        if (8 == variableId) {
            setObject((in.fennolix.android.views.ApplyCouponDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObject(@Nullable in.fennolix.android.views.ApplyCouponDialog Object) {
        // Stores the reference only; mDirtyFlags is left as it is, so no rebind is requested here.
        this.mObject = Object;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock keeps a concurrent invalidateAll from being lost
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
