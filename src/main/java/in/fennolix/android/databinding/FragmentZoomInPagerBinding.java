/*
 * Declares the close button, page indicator and pager fields for the zoom-in pager layout, plus a
 * category variable typed as DetailViewPagerFragment.ZoominPagerFragment. The static inflate and
 * bind factories without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass R.layout.fragment_zoom_in_pager to
 * the ViewDataBinding helpers. A subclass fills the view fields through the protected constructor
 * and implements setCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import in.fennolix.android.R;
import in.fennolix.android.fragments.DetailViewPagerFragment;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentZoomInPagerBinding extends ViewDataBinding {
    /**
     * The three view fields are final and set once in the constructor.
     */
    @NonNull
    public final ImageView closeDialog;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager pager;
  /**
   * Holds the category variable; getCategory reads it and a subclass's setCategory writes it.
   */
  @Bindable
  protected DetailViewPagerFragment.ZoominPagerFragment mCategory;

  /**
   * Views must be passed as closeDialog, indicator and pager, in that order.
   */
  protected FragmentZoomInPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDialog, CircleIndicator indicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.indicator = indicator;
    this.pager = pager;
  }

  /**
   * Subclasses choose whether storing a category triggers a rebind.
   */
  public abstract void setCategory(@Nullable DetailViewPagerFragment.ZoominPagerFragment Category);

  @Nullable
  public DetailViewPagerFragment.ZoominPagerFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentZoomInPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoomInPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentZoomInPagerBinding>inflateInternal(inflater, R.layout.fragment_zoom_in_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoomInPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoomInPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZoomInPagerBinding>inflateInternal(inflater, R.layout.fragment_zoom_in_pager, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static FragmentZoomInPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZoomInPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for the layout id to this class.
    return (FragmentZoomInPagerBinding)bind(component, view, R.layout.fragment_zoom_in_pager);
  }
}
