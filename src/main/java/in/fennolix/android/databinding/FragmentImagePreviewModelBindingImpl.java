/*
 * Builds the fragment_image_preview_model binding by giving its four view ids slots 1 to 4,
 * filling a five-slot array whose slot 0 is the root FrameLayout, and casting the slots into the
 * parent's fields. A dirty-flag long guarded by the instance lock records pending work:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. The
 * DetailViewPagerFragment reference is only stored.
 */
package in.fennolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

public class FragmentImagePreviewModelBindingImpl extends FragmentImagePreviewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_one, 1);
        sViewsWithIds.put(R.id.video_panel, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.VideoPreviewPlayButton, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentImagePreviewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentImagePreviewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example imageOne receives bindings[1] because R.id.image_one maps to 1, and
        // VideoPreviewPlayButton receives bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.jsibbold.zoomage.ZoomageView) bindings[1]
            , (com.google.android.youtube.player.YouTubeThumbnailView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once it is mapped into slot 0, then setRootTag ties root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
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
        // Only variable id 6 is accepted and cast, so a wrong type throws ClassCastException;
        // other ids return false.
        if (6 == variableId) {
            setCategory((in.fennolix.android.fragments.DetailViewPagerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable in.fennolix.android.fragments.DetailViewPagerFragment Category) {
        // Stores the reference only; no dirty flag is set.
        this.mCategory = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
