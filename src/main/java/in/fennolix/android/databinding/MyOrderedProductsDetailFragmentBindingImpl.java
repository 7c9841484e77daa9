/*
 * Concrete binding for the order-detail layout. A static table maps view ids to slots, the public
 * constructor has the base class collect the views into an array of those slots, and the private
 * constructor hands the slots to the abstract parent in its field order. The layout carries no
 * binding expressions, so executeBindings only clears the dirty flags, and setCategory just stores
 * the fragment. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's own lock; it starts with every bit set until the constructor's invalidateAll replaces
 * it.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class MyOrderedProductsDetailFragmentBindingImpl extends MyOrderedProductsDetailFragmentBinding {

    /**
     * No included layouts, so the mapping step has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root view, which is why numbering starts at 1, and the highest slot, 46, makes the array
        // size 47 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_panel, 1);
        sViewsWithIds.put(R.id.detaillayout, 2);
        sViewsWithIds.put(R.id.cardView1, 3);
        sViewsWithIds.put(R.id.reorder, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.radioButtonLayout, 7);
        sViewsWithIds.put(R.id.radioButton1, 8);
        sViewsWithIds.put(R.id.radioButton2, 9);
        sViewsWithIds.put(R.id.radioButton3, 10);
        sViewsWithIds.put(R.id.radioButton4, 11);
        sViewsWithIds.put(R.id.txtinprocessing, 12);
        sViewsWithIds.put(R.id.txtpacked, 13);
        sViewsWithIds.put(R.id.txtdispatch, 14);
        sViewsWithIds.put(R.id.txtcompleted, 15);
        sViewsWithIds.put(R.id.layout2, 16);
        sViewsWithIds.put(R.id.progressBar1, 17);
        sViewsWithIds.put(R.id.radioButtonLayout1, 18);
        sViewsWithIds.put(R.id.cancelradioButton1, 19);
        sViewsWithIds.put(R.id.cancelradioButton2, 20);
        sViewsWithIds.put(R.id.txtcancelprocessing, 21);
        sViewsWithIds.put(R.id.txtcancelled, 22);
        sViewsWithIds.put(R.id.myOrderdetailRecyclerView, 23);
        sViewsWithIds.put(R.id.delivery_cardView, 24);
        sViewsWithIds.put(R.id.delivery_time_panel, 25);
        sViewsWithIds.put(R.id.delivery_time, 26);
        sViewsWithIds.put(R.id.cardView, 27);
        sViewsWithIds.put(R.id.paymentsummery, 28);
        sViewsWithIds.put(R.id.subTotal, 29);
        sViewsWithIds.put(R.id.items, 30);
        sViewsWithIds.put(R.id.addons, 31);
        sViewsWithIds.put(R.id.discount, 32);
        sViewsWithIds.put(R.id.taxPercentage, 33);
        sViewsWithIds.put(R.id.tax, 34);
        sViewsWithIds.put(R.id.refferal_points, 35);
        sViewsWithIds.put(R.id.credits, 36);
        sViewsWithIds.put(R.id.savingLayout, 37);
        sViewsWithIds.put(R.id.savings, 38);
        sViewsWithIds.put(R.id.totalAmount, 39);
        sViewsWithIds.put(R.id.paymentmode, 40);
        sViewsWithIds.put(R.id.coins, 41);
        sViewsWithIds.put(R.id.cardView2, 42);
        sViewsWithIds.put(R.id.address, 43);
        sViewsWithIds.put(R.id.cardView3, 44);
        sViewsWithIds.put(R.id.phone, 45);
        sViewsWithIds.put(R.id.progress_bar_main, 46);
    }
    /**
     * The root RelativeLayout taken from slot 0; it is held privately rather than exposed as a
     * public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MyOrderedProductsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of length 47 by looking up each view's id in
        // sViewsWithIds; a view whose id is not in the table gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private MyOrderedProductsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the slot for the matching parent field. For example, addons takes
        // bindings[31] because R.id.addons was put at 31. Changing the table without changing
        // these indices hands a view to the wrong field or fails the cast. Passing 0 as the local
        // field count means no observable field is registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the base class can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2L instead of or-ing them in; that is enough here
                // because executeBindings never inspects individual bits.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings, so the flags are reset later rather
        // than in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are non-zero from construction until executeBindings runs. They are read
            // under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is routed to setCategory. A value of another type throws
        // ClassCastException at the cast, while null passes through and is stored.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.MyOrderedProductsDetailFragment) variable);
        }
        else {
            // Any other id is reported as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.MyOrderedProductsDetailFragment Category) {
        // Only stores the reference; no flag is set and no rebind is requested, so views are not
        // refreshed by this call.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a concurrent invalidateAll is not
        // lost. The copy is not used afterwards because no view depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
