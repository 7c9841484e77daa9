/*
 * Binds the activity_user_validation layout concretely. It maps each view that has an id to a
 * fixed slot, casts those slots into the inherited fields and keeps the root RelativeLayout
 * itself. The constructor runs mapBindings over the view tree, passes the typed views up, tags the
 * root and calls invalidateAll to schedule the first rebind. mDirtyFlags is the shared state, and
 * every access to it is under the instance lock: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it. setVariable routes by integer id to setCategory, which stores
 * the activity reference.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class ActivityUserValidationBindingImpl extends ActivityUserValidationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers index the array that mapBindings builds. Slot 0 is the root and slots 1
        // to 8 are these ids; for example R.id.next goes to slot 5, which the constructor casts to
        // Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginLinearLayout, 1);
        sViewsWithIds.put(R.id.appIcon, 2);
        sViewsWithIds.put(R.id.phone_layout, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.skipLoginLayout, 6);
        sViewsWithIds.put(R.id.txtSkipLogin, 7);
        sViewsWithIds.put(R.id.back, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array: one root slot plus the eight ids above. sIncludes
        // is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // setRootTag records this binding on the root view, so a later bind call on that view can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Only variable id 6 is accepted. Its value is cast, so an object of another class throws
        // ClassCastException, while any other id returns false and changes nothing.
        if (6 == variableId) {
            setCategory((in.fennolix.android.activities.UserValidationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable in.fennolix.android.activities.UserValidationActivity Category) {
        // Only stores the reference; it does not touch mDirtyFlags, so this call schedules no
        // rebind.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means an invalidateAll racing with this call either
        // counts as already handled or leaves a fresh nonzero value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
