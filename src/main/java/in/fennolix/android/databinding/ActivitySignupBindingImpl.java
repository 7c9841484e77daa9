/*
 * Locates the eleven id-carrying views of activity_signup in a single walk of the tree and wires
 * them into the abstract binding. mapBindings fills an array using the slot numbers in
 * sViewsWithIds, and the private constructor casts each slot to the type its parameter expects. A
 * single dirty flag, guarded by the object's lock, records whether a rebind is pending.
 * invalidateAll sets the flag and schedules a rebind, while executeBindings only clears it because
 * the layout has no expressions.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Concrete binding for activity_signup; views are found once by mapBindings and nothing is bound.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout; the ids below take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indices the private constructor reads. For
        // example, otp_view is slot 4, and that slot is cast to OtpView.
        sViewsWithIds.put(R.id.loginLinearLayout, 1);
        sViewsWithIds.put(R.id.otp_verified, 2);
        sViewsWithIds.put(R.id.otp_panel, 3);
        sViewsWithIds.put(R.id.otp_view, 4);
        sViewsWithIds.put(R.id.resend_waiting_msg, 5);
        sViewsWithIds.put(R.id.resend_code, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.referralCodeLayout, 9);
        sViewsWithIds.put(R.id.referralCode, 10);
        sViewsWithIds.put(R.id.signUp, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Delegates to the private constructor so the array returned by mapBindings can be read slot
     * by slot. A new id needs both a table entry and a larger array length.
     */
    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12: the root plus 11 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. name is slot 7 but is
        // the second argument, and password is slot 8. referralCode is slot 10 and its layout is
        // slot 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (in.fennolix.android.views.OtpView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so hasPendingBindings returns true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // The layout declares no variables, so there is nothing to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is swapped to 0 under the lock, so an invalidateAll that runs between the
            // read and the reset is not lost. With no expressions, nothing is applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
