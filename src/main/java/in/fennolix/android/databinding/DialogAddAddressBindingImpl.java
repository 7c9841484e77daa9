/*
 * Connects the add-address dialog layout to its binding: a static table maps nineteen view ids to
 * slots 1 through 19, the public constructor has the data binding library walk the inflated root
 * into a 20-slot array, and the private constructor casts each slot to its widget type and passes
 * it to the superclass constructor. The Add_AddressDialog object can be set through setObject or
 * setVariable and is only stored. Dirty flags guarded by this object's lock record pending work:
 * invalidateAll sets them and requests a rebind, and executeBindings clears them without writing
 * to any view.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class DialogAddAddressBindingImpl extends DialogAddAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indices the private constructor reads; for example,
        // close_dialog goes to slot 1 and is cast to ImageView, and upadte goes to slot 19 and is
        // cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_dialog, 1);
        sViewsWithIds.put(R.id.pick_Location, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.location, 6);
        sViewsWithIds.put(R.id.houseno, 7);
        sViewsWithIds.put(R.id.pincode, 8);
        sViewsWithIds.put(R.id.city, 9);
        sViewsWithIds.put(R.id.state, 10);
        sViewsWithIds.put(R.id.home_layout, 11);
        sViewsWithIds.put(R.id.home, 12);
        sViewsWithIds.put(R.id.work_layout, 13);
        sViewsWithIds.put(R.id.work, 14);
        sViewsWithIds.put(R.id.other_layout, 15);
        sViewsWithIds.put(R.id.other, 16);
        sViewsWithIds.put(R.id.other_edit_text_view, 17);
        sViewsWithIds.put(R.id.other_place, 18);
        sViewsWithIds.put(R.id.upadte, 19);
    }

    public DialogAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 is one more than the highest slot in sViewsWithIds, which leaves slot
        // 0 for the root view; sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DialogAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so slot 9
        // (city) comes second; a wrong slot or type here throws ClassCastException when the
        // binding is built, and the leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
        );
        // Clears the tag that mapBindings used to locate the root, after which setRootTag stores
        // this binding on the root view so a later bind call can find it.
        this.activityMain.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, replacing that value with
        // 0x2 and scheduling the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock that invalidateAll and executeBindings take, so
            // it sees the latest value written there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted; the value is cast to Add_AddressDialog, so an object of
        // another type throws ClassCastException, and any other id returns false with nothing
        // stored.
        if (8 == variableId) {
            setObject((in.fennolix.android.views.Add_AddressDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObject(@Nullable in.fennolix.android.views.Add_AddressDialog Object) {
        // Only stores the reference; mDirtyFlags is left as it is and no rebind is requested.
        this.mObject = Object;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so every id falls through to false and no
        // change here triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen together under the lock, so a concurrent invalidateAll
            // either lands before and is consumed here or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
