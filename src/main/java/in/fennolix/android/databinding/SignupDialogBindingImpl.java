/*
 * Locates seventeen id-carrying views of signup_dialog in one tree walk, wires them into
 * SignupDialogBinding, and accepts one layout variable through setVariable. The static table gives
 * each id a slot in the array that mapBindings returns, and the private constructor casts each
 * slot to the superclass's parameter type. A dirty flag under the object's lock marks pending
 * work: invalidateAll sets it and executeBindings clears it. executeBindings never reads the
 * stored variable, so setting the variable leaves every view as it was.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Concrete binding for signup_dialog; views are found once by mapBindings and the SignupDialog
 * variable is only stored.
 */
public class SignupDialogBindingImpl extends SignupDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout; the ids below take slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        // Slots here must match the indices the private constructor reads. For example, otp_view
        // is slot 7, and that slot is cast to OtpView.
        sViewsWithIds.put(R.id.loginLinearLayout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.phoneNo, 3);
        sViewsWithIds.put(R.id.verification_msg, 4);
        sViewsWithIds.put(R.id.otp_verified, 5);
        sViewsWithIds.put(R.id.otp_panel, 6);
        sViewsWithIds.put(R.id.otp_view, 7);
        sViewsWithIds.put(R.id.resend_waiting_msg, 8);
        sViewsWithIds.put(R.id.resend_code, 9);
        sViewsWithIds.put(R.id.nameLayout, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.passwordLayout, 12);
        sViewsWithIds.put(R.id.password, 13);
        sViewsWithIds.put(R.id.referralCodeLayout, 14);
        sViewsWithIds.put(R.id.referralCode, 15);
        sViewsWithIds.put(R.id.signUp, 16);
        sViewsWithIds.put(R.id.txtSignIn, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Delegates so the mapped array can be unpacked by index. A new id needs both a table entry
     * and a larger array length.
     */
    public SignupDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 18: the root plus 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SignupDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. The ImageView from
        // slot 2 (id back) comes first, then loginLinearLayout from slot 1, and verification_msg
        // from slot 4 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (in.fennolix.android.views.OtpView) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first pass, so hasPendingBindings returns true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, because hasPendingBindings and
                // executeBindings only test or clear the whole value.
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
        // Only variable id 8 is accepted. The cast throws ClassCastException if the value is not a
        // SignupDialog, but null passes through. Any other id leaves variableSet false, telling
        // the caller the id was not handled.
        if (8 == variableId) {
            setObject((in.fennolix.android.views.SignupDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null and replaces any earlier value without touching the dirty flag.
     */
    public void setObject(@Nullable in.fennolix.android.views.SignupDialog Object) {
        // Stored only; no view of the layout reads it, so no rebind is requested.
        this.mObject = Object;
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
            // Reading and zeroing the flag under one lock keeps an invalidateAll that runs between
            // the two from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
