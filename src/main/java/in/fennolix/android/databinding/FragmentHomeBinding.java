/*
 * Holds final references to the views of the fragment_home layout and one bindable Home reference,
 * and offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_home, using the default binding component when none is passed. The view fields
 * are assigned once in the constructor and stay fixed for the binding's lifetime. Only the Home
 * reference can change, through setCategory, whose body a subclass supplies.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import in.fennolix.android.R;
import in.fennolix.android.fragments.Home;
import in.fennolix.android.views.Internet_error_panel;

import me.relex.circleindicator.CircleIndicator;

@SuppressWarnings("unchecked")
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Public final view references, each assigned exactly once in the constructor; callers use them
   * directly instead of looking views up by id.
   */
  @NonNull
  public final TextView aboutus;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RecyclerView dataRecyclerview;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headline;

  @NonNull
  public final LinearLayout headlinePanel;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RelativeLayout lowerlayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView phoneNo;

  /**
   * Three separate progress bars exist here (progress, progressBar and upperProgressbar), each
   * pointing at a different view, so choose by field rather than by type.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout refreshingpanel;

  @NonNull
  public final TextView restaurantDetails;

  @NonNull
  public final CardView restaurantdetailsPanel;

  @NonNull
  public final ImageView restaurentMenu;

  @NonNull
  public final SwipeRefreshLayout simpleSwipeRefreshLayout;

  @NonNull
  public final ProgressBar upperProgressbar;

  @NonNull
  public final RelativeLayout upperlayout;

  @NonNull
  public final LinearLayout viewDistanceLayout;

  /**
   * Bindable Home reference; it stays null until setCategory is called, so getCategory can return
   * null.
   */
  @Bindable
  protected Home mCategory;

  /**
   * A subclass must pass the views in exactly this order, because neighbouring parameters often
   * share a type (several ImageViews, LinearLayouts and ProgressBars), so a swapped pair would
   * compile but point fields at the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutus, ImageView bannerImage, RecyclerView categoryRecyclerview,
      ImageView contactIcon, LinearLayout contactLayout, RelativeLayout contentFrame,
      RecyclerView dataRecyclerview, TextView distance, ImageView distanceIcon,
      LinearLayout distanceLayout, FrameLayout frameLayout, TextView headline,
      LinearLayout headlinePanel, CircleIndicator indicator, RelativeLayout lowerlayout,
      LinearLayout menuLayout, NestedScrollView nestedScrollView,
      Internet_error_panel noInternetFoundPanel, ViewPager pager, TextView phoneNo,
      ProgressBar progress, ProgressBar progressBar, LinearLayout refreshingpanel,
      TextView restaurantDetails, CardView restaurantdetailsPanel, ImageView restaurentMenu,
      SwipeRefreshLayout simpleSwipeRefreshLayout, ProgressBar upperProgressbar,
      RelativeLayout upperlayout, LinearLayout viewDistanceLayout) {
    // The super call runs first and hands the component, root view and count of observed local
    // fields to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutus = aboutus;
    this.bannerImage = bannerImage;
    this.categoryRecyclerview = categoryRecyclerview;
    this.contactIcon = contactIcon;
    this.contactLayout = contactLayout;
    this.contentFrame = contentFrame;
    this.dataRecyclerview = dataRecyclerview;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.distanceLayout = distanceLayout;
    this.frameLayout = frameLayout;
    this.headline = headline;
    this.headlinePanel = headlinePanel;
    this.indicator = indicator;
    this.lowerlayout = lowerlayout;
    this.menuLayout = menuLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.pager = pager;
    this.phoneNo = phoneNo;
    this.progress = progress;
    this.progressBar = progressBar;
    this.refreshingpanel = refreshingpanel;
    this.restaurantDetails = restaurantDetails;
    this.restaurantdetailsPanel = restaurantdetailsPanel;
    this.restaurentMenu = restaurentMenu;
    this.simpleSwipeRefreshLayout = simpleSwipeRefreshLayout;
    this.upperProgressbar = upperProgressbar;
    this.upperlayout = upperlayout;
    this.viewDistanceLayout = viewDistanceLayout;
  }

  /**
   * Abstract, so the concrete binding decides what storing the Home reference involves.
   */
  public abstract void setCategory(@Nullable Home category);

  @Nullable
  public Home getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home into root, attaching only when attachToRoot
    // is true, and returns the binding for it cast to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the inflated view comes back without a parent, so
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_home, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against R.layout.fragment_home and casts it to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
