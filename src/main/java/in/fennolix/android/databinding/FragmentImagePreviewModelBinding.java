/*
 * Holds final references to the four views of fragment_image_preview_model and one bindable
 * DetailViewPagerFragment reference, and offers static inflate and bind entry points for that
 * layout. Each overload ends in ViewDataBinding with R.layout.fragment_image_preview_model, using
 * the default component when none is passed. The view fields are set once in the constructor; only
 * the fragment reference can change, through the abstract setCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jsibbold.zoomage.ZoomageView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.DetailViewPagerFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentImagePreviewModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView VideoPreviewPlayButton;

  @NonNull
  public final ZoomageView imageOne;

  @NonNull
  public final YouTubeThumbnailView thumbnail;

  @NonNull
  public final RelativeLayout videoPanel;

  /**
   * Null until setCategory is called, so getCategory can return null.
   */
  @Bindable
  protected DetailViewPagerFragment mCategory;

  /**
   * A subclass must pass the four views in this order, since each is stored in the field at the
   * same position.
   */
  protected FragmentImagePreviewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView VideoPreviewPlayButton, ZoomageView imageOne,
      YouTubeThumbnailView thumbnail, RelativeLayout videoPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VideoPreviewPlayButton = VideoPreviewPlayButton;
    this.imageOne = imageOne;
    this.thumbnail = thumbnail;
    this.videoPanel = videoPanel;
  }

  public abstract void setCategory(@Nullable DetailViewPagerFragment category);

  @Nullable
  public DetailViewPagerFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentImagePreviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImagePreviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns its
    // binding cast to this type.
    return ViewDataBinding.<FragmentImagePreviewModelBinding>inflateInternal(inflater, R.layout.fragment_image_preview_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImagePreviewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImagePreviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must add to a
    // container.
    return ViewDataBinding.<FragmentImagePreviewModelBinding>inflateInternal(inflater, R.layout.fragment_image_preview_model, null, false, component);
  }

  public static FragmentImagePreviewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImagePreviewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result.
    return (FragmentImagePreviewModelBinding)bind(component, view, R.layout.fragment_image_preview_model);
  }
}
