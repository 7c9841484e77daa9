/*
 * Connects the views of the home data panel layout to the fields of HomeDataPanelBinding and
 * records whether a rebind is pending. mapBindings walks the root view into an 8-slot array by the
 * static id table. The private constructor casts each slot and passes it to the superclass in its
 * parameter order. One dirty-flag word, locked on the instance, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. The model variable is only stored.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class HomeDataPanelBindingImpl extends HomeDataPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids take slots 1 to 7 and slot 0 is read as the root, giving the array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_panel, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.products_panel, 4);
        sViewsWithIds.put(R.id.rv_products, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.viewall, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public HomeDataPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside this(...) because code cannot run before the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeDataPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow parameter order, not id order. For example, banner is at slot 6 and is
        // passed first, and title_panel at slot 1 is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, a CardView here, and its tag is cleared after mapping.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings resets
                // it to 0.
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
        // 5 is the binding id of the "model" variable
        if (5 == variableId) {
            setModel((in.fennolix.android.views.Home_Data_Panel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable in.fennolix.android.views.Home_Data_Panel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set before the constructor body runs; invalidateAll there sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
