/*
 * Builds the otp_dialog binding from an inflated root. Nine view ids get slots 1 to 9 in a static
 * table, mapBindings collects the tree into a ten-slot array with the root RelativeLayout at slot
 * 0, and the private constructor casts the slots into fields. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under synchronized(this). setVariable routes one id to
 * setObject, which only stores the dialog.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class OtpDialogBindingImpl extends OtpDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginLinearLayout, 1);
        sViewsWithIds.put(R.id.otp_verified, 2);
        sViewsWithIds.put(R.id.otp_panel, 3);
        sViewsWithIds.put(R.id.verification_msg, 4);
        sViewsWithIds.put(R.id.otp_view, 5);
        sViewsWithIds.put(R.id.resend_waiting_msg, 6);
        sViewsWithIds.put(R.id.resend_code, 7);
        sViewsWithIds.put(R.id.update, 8);
        sViewsWithIds.put(R.id.back, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OtpDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OtpDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so back comes first but takes
        // bindings[9], the slot R.id.back was given. A mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (in.fennolix.android.views.OtpView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it, and setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; requestRebind then schedules the
                // pending bindings to run.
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
        // Only id 8 maps to setObject. A null value is stored, a value of another type throws
        // ClassCastException, and other ids return false with nothing changed.
        if (8 == variableId) {
            setObject((in.fennolix.android.views.SignupDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObject(@Nullable in.fennolix.android.views.SignupDialog Object) {
        this.mObject = Object;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // An invalidateAll after this clear sets new bits, so hasPendingBindings turns true
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
