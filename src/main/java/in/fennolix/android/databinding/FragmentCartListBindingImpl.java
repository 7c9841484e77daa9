/*
 * Concrete binding for fragment_cart_list. A static table assigns each view id a slot, the
 * runtime's mapBindings fills a 31-slot array from the root view, and the constructor casts those
 * slots into the view fields. A dirty-flag word is kept under a lock: invalidateAll sets it and
 * asks for a rebind, and executeBindings only clears it, because no expression or observable field
 * writes to any view. Setting the category variable stores it but triggers no work by itself.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.MyCartList;
import in.fennolix.android.views.Internet_error_panel;

public class FragmentCartListBindingImpl extends FragmentCartListBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the 30 ids fill slots 1 to 30 and the array needs 31 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.restaurant_status, 2);
        sViewsWithIds.put(R.id.categoryRecyclerView, 3);
        sViewsWithIds.put(R.id.footer_panel, 4);
        sViewsWithIds.put(R.id.proceedToPaymentPanel, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.cb_ordernow, 7);
        sViewsWithIds.put(R.id.cb_scheduleorder, 8);
        sViewsWithIds.put(R.id.delivery_date, 9);
        sViewsWithIds.put(R.id.delivery_on, 10);
        sViewsWithIds.put(R.id.delivery_on_tv, 11);
        sViewsWithIds.put(R.id.change_date_tv, 12);
        sViewsWithIds.put(R.id.delivering_item_to, 13);
        sViewsWithIds.put(R.id.out_of_delivery_area, 14);
        sViewsWithIds.put(R.id.add_address_panel, 15);
        sViewsWithIds.put(R.id.change_address_panel, 16);
        sViewsWithIds.put(R.id.phone_no, 17);
        sViewsWithIds.put(R.id.address, 18);
        sViewsWithIds.put(R.id.address_progressbar, 19);
        sViewsWithIds.put(R.id.choose_payment_method_panel, 20);
        sViewsWithIds.put(R.id.payment_method_tv, 21);
        sViewsWithIds.put(R.id.proceedToPayment, 22);
        sViewsWithIds.put(R.id.proceedToPayment_txt, 23);
        sViewsWithIds.put(R.id.you_pay, 24);
        sViewsWithIds.put(R.id.payment_clickable_btn, 25);
        sViewsWithIds.put(R.id.login_btn, 26);
        sViewsWithIds.put(R.id.emptyCartLayout, 27);
        sViewsWithIds.put(R.id.continueShopping, 28);
        sViewsWithIds.put(R.id.progress_bar, 29);
        sViewsWithIds.put(R.id.no_internet_found_panel, 30);
    }
    /**
     * Starts with every bit set so a fresh binding reports pending work; any nonzero value means a
     * rebind is owed.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCartListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 passed here must stay one more than the highest slot in sViewsWithIds, or the
        // largest slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentCartListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that view. For example,
        // add_address_panel was put at 15, so bindings[15] becomes addAddressPanel. The casts must
        // match the layout's widget types, and the 0 tells the superclass there are no observable
        // fields to watch.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (ProgressBar) bindings[19]
            , (RecyclerView) bindings[3]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[20]
            , (Button) bindings[28]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[26]
            , (NestedScrollView) bindings[1]
            , (Internet_error_panel) bindings[30]
            , (TextView) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[22]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[23]
            , (ProgressBar) bindings[29]
            , (RadioGroup) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[24]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then attaches this binding to the root so
        // the view can be traced back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a first rebind is scheduled even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word rather than adding bits to it; for hasPendingBindings the
                // value only needs to be nonzero.
                mDirtyFlags = 0x2L;
        }
        // Outside the lock, asks the runtime to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so it sees
        // a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the category id; any other id returns false and leaves the binding
        // unchanged. A non-null value that is not a MyCartList makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 6 is the binding id of the "category" variable
        if (6 == variableId) {
            setCategory((MyCartList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable MyCartList Category) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no change notice is handled here, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. No view is updated from them, so the only
        // effect is that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
