/*
 * Finds the five id-carrying views of activity_search_result in one pass and passes them to the
 * abstract binding's constructor. The static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor then casts each slot to its field type. A single
 * dirty flag tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, all under the object's lock.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Maps the activity_search_result tree, with a LinearLayout root in slot 0, onto the abstract
 * binding; it evaluates no expressions.
 */
public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table fills slots 1 to 5, and slot 0 holds the root. The array passed to
        // mapBindings must therefore have 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edt, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.auto_search_rv, 3);
        sViewsWithIds.put(R.id.recent_search_panel, 4);
        sViewsWithIds.put(R.id.recent_search_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 given to mapBindings is the array length: the root plus five mapped views. Adding
        // an id to the table also requires raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. Each cast must match its slot in the id
        // table; for example, slot 3 (auto_search_rv) becomes the first argument, autoSearchRv.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag lets setRootTag store this binding on the root view, where bind looks
        // it up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. With no expressions, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset in one locked step, so an invalidateAll that runs between
            // the read and the reset is not lost. Nothing else is applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
