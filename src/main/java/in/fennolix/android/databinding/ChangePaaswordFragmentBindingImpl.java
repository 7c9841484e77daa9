/*
 * Binds change_paasword_fragment concretely. It keeps the root RelativeLayout privately and casts
 * seven mapped views into the inherited fields. The constructor maps the tree, assigns the fields,
 * clears the root tag, records itself on the root and calls invalidateAll so a rebind is
 * scheduled. mDirtyFlags, read and written under the instance lock, is what invalidateAll sets,
 * hasPendingBindings checks and executeBindings clears. setVariable handles a single id and passes
 * the value to setObject, which stores it.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class ChangePaaswordFragmentBindingImpl extends ChangePaaswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root and these ids fill slots 1 to 7. The constructor reads the slots out
        // of order: newpassword comes from slot 6 and oldpassword from slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginLinearLayout, 1);
        sViewsWithIds.put(R.id.appIcon, 2);
        sViewsWithIds.put(R.id.emailLayout, 3);
        sViewsWithIds.put(R.id.oldpassword, 4);
        sViewsWithIds.put(R.id.passwordLayout, 5);
        sViewsWithIds.put(R.id.newpassword, 6);
        sViewsWithIds.put(R.id.changePassword, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChangePaaswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven ids above; sIncludes is null because no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangePaaswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order, so each cast
        // index must match its field: changePassword is bindings[7], cast to Button. A local field
        // count of 0 tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After the tag is cleared, setRootTag stores this binding on the root so bind can find it
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Only id 8 is accepted. The value is cast to ChangePasswordFragment, so a wrong class
        // throws ClassCastException, and any other id returns false.
        if (8 == variableId) {
            setObject((in.fennolix.android.fragments.ChangePasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObject(@Nullable in.fennolix.android.fragments.ChangePasswordFragment Object) {
        // Assignment only; it leaves mDirtyFlags alone, so no rebind follows from this call.
        this.mObject = Object;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Capturing and zeroing under one lock means a racing invalidateAll lands either before
        // the reset or as a fresh pending value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
