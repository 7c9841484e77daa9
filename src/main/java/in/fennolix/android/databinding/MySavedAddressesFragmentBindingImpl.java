/*
 * Concrete binding for the saved-addresses layout. A static table maps ten view ids to slots 1 to
 * 10, and the base class collects the views into an 11-slot array with the root at slot 0. The
 * private constructor then passes them on in the parent's field order. No binding expressions
 * exist, so executeBindings only clears mDirtyFlags, which invalidateAll and hasPendingBindings
 * share under the object's lock.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class MySavedAddressesFragmentBindingImpl extends MySavedAddressesFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values index the bindings array. For example, R.id.no_internet_found_panel at 10 is the
        // highest slot, which is why mapBindings is asked for 11 entries.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.user_address_info, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.no_address, 4);
        sViewsWithIds.put(R.id.btn_addAddress, 5);
        sViewsWithIds.put(R.id.loginLayout, 6);
        sViewsWithIds.put(R.id.loginNow, 7);
        sViewsWithIds.put(R.id.txtSignUp, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.no_internet_found_panel, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MySavedAddressesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MySavedAddressesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot for the parent's field; for example, btnAddAddress comes from
        // bindings[5], the slot mapped for R.id.btn_addAddress.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (in.fennolix.android.views.Internet_error_panel) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Slot 0 is the root RelativeLayout, kept privately.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2L and requests the first rebind, so a pass is pending after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is handled. Other ids return false, and a value of the wrong type fails the
        // cast.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.MySavedAddresses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.MySavedAddresses Category) {
        // Stores the fragment without setting a flag or requesting a rebind.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
