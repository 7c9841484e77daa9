/*
 * Builds the concrete profile binding. A static table gives each of 42 view ids a slot from 1 to
 * 42, and mapBindings walks the root view to fill a 43-entry array. The private constructor casts
 * each slot to its view type and passes it to ProfileFragmentBinding in that class's parameter
 * order, keeping slot 0, the root, in mboundView0. After construction, invalidateAll,
 * hasPendingBindings and executeBindings coordinate through mDirtyFlags under the object's
 * monitor, and setVariable routes a single variable id to setCategory.
 */
package in.fennolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fennolix.android.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the bindings array, not constructor positions. For example,
        // R.id.appNameImg gets 37, and bindings[37] is the first view argument, stored as
        // appNameImg.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.profileLayout, 2);
        sViewsWithIds.put(R.id.cardView2, 3);
        sViewsWithIds.put(R.id.test1, 4);
        sViewsWithIds.put(R.id.fullNameEdt1, 5);
        sViewsWithIds.put(R.id.edtprofile, 6);
        sViewsWithIds.put(R.id.cardView3, 7);
        sViewsWithIds.put(R.id.closeEdit, 8);
        sViewsWithIds.put(R.id.fullNameEdt, 9);
        sViewsWithIds.put(R.id.male, 10);
        sViewsWithIds.put(R.id.female, 11);
        sViewsWithIds.put(R.id.fullname, 12);
        sViewsWithIds.put(R.id.emailEditText, 13);
        sViewsWithIds.put(R.id.submitBtn, 14);
        sViewsWithIds.put(R.id.mobchangelayout, 15);
        sViewsWithIds.put(R.id.test, 16);
        sViewsWithIds.put(R.id.mobEditText, 17);
        sViewsWithIds.put(R.id.changeNo, 18);
        sViewsWithIds.put(R.id.changePassword, 19);
        // The id linear_layout_2 fills slot 20, which the constructor passes as linearLayout2.
        // Field names therefore need not equal id names, as with time_ago at slot 29 becoming
        // timeAgo.
        sViewsWithIds.put(R.id.linear_layout_2, 20);
        sViewsWithIds.put(R.id.txtUserReferral, 21);
        sViewsWithIds.put(R.id.userReferral, 22);
        sViewsWithIds.put(R.id.txtUserCredit, 23);
        sViewsWithIds.put(R.id.userCredit, 24);
        sViewsWithIds.put(R.id.btnReferralCode, 25);
        sViewsWithIds.put(R.id.referralcode, 26);
        sViewsWithIds.put(R.id.type, 27);
        sViewsWithIds.put(R.id.msg, 28);
        sViewsWithIds.put(R.id.time_ago, 29);
        sViewsWithIds.put(R.id.type1, 30);
        sViewsWithIds.put(R.id.msg1, 31);
        sViewsWithIds.put(R.id.time_ago1, 32);
        sViewsWithIds.put(R.id.type2, 33);
        sViewsWithIds.put(R.id.msg2, 34);
        sViewsWithIds.put(R.id.time_ago2, 35);
        sViewsWithIds.put(R.id.logout, 36);
        sViewsWithIds.put(R.id.appNameImg, 37);
        sViewsWithIds.put(R.id.progress_bar, 38);
        sViewsWithIds.put(R.id.loginLayout, 39);
        sViewsWithIds.put(R.id.loginNow, 40);
        sViewsWithIds.put(R.id.txtSignUp, 41);
        sViewsWithIds.put(R.id.no_internet_found_panel, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is slot 0 for the root plus slots 1 to 42; an id mapped above 42 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileFragmentBinding's parameter order, not slot order. Slot 3
        // (cardView2) comes third and slot 7 (cardView3) fourth. Swapping two views of the same
        // type would bind the wrong view without any error. The 0 declares no observable local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (in.fennolix.android.views.Internet_error_panel) bindings[42]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared and then set by setRootTag, so the root view maps back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind request comes after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, replacing the all-ones start value. requestRebind
                // then asks for executeBindings to run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending. Reading under the lock makes writes from
            // invalidateAll on another thread visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 reaches setCategory. The cast throws ClassCastException for an object that is
        // not a ProfileFragment, while null passes through.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.ProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable in.fennolix.android.fragments.ProfileFragment Category) {
        // Stores the fragment only. No dirty bit is set, so this call alone does not rebind the
        // views.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local observable fields, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked block, so hasPendingBindings reports
            // false afterwards until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
