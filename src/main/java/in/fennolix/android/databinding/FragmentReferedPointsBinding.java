/*
 * Declares typed references to the views of the referred-points layout, plus inflate and bind
 * factories that all resolve to R.layout.fragment_refered_points through the framework. A concrete
 * binding's constructor passes the found views into the protected constructor here, which stores
 * each in a public final field. The fragment variable lives in mCategory and is written only by a
 * subclass's setCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.ReferedPointsFragment;
import in.fennolix.android.views.Internet_error_panel;

public abstract class FragmentReferedPointsBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinsTv;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final TextView message;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final LinearLayout parentPanel;

  /**
   * progress and progressBar are two separate ProgressBar views, and only the constructor's
   * argument order decides which view each field holds.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rewardsRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Read back through getCategory. It is null until setCategory assigns it.
   */
  @Bindable
  protected ReferedPointsFragment mCategory;

  /**
   * Arguments are stored in the order given. Same-typed neighbours such as loginLayout and
   * parentPanel, or progress and progressBar, would swap silently if a subclass passed them in a
   * different order.
   */
  protected FragmentReferedPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinsTv, LinearLayout loginLayout, Button loginNow, TextView message,
      Internet_error_panel noInternetFoundPanel, LinearLayout parentPanel, ProgressBar progress,
      ProgressBar progressBar, RecyclerView rewardsRv, NestedScrollView scrollView,
      TextView termsConditions, TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsTv = coinsTv;
    this.loginLayout = loginLayout;
    this.loginNow = loginNow;
    this.message = message;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.parentPanel = parentPanel;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rewardsRv = rewardsRv;
    this.scrollView = scrollView;
    this.termsConditions = termsConditions;
    this.txtSignUp = txtSignUp;
  }

  public abstract void setCategory(@Nullable ReferedPointsFragment category);

  @Nullable
  public ReferedPointsFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentReferedPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the framework's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferedPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False uses root only for layout params.
    return ViewDataBinding.<FragmentReferedPointsBinding>inflateInternal(inflater, R.layout.fragment_refered_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferedPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferedPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates the view detached, with no parent layout params.
    return ViewDataBinding.<FragmentReferedPointsBinding>inflateInternal(inflater, R.layout.fragment_refered_points, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentReferedPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferedPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework returning this binding type for this layout id.
    return (FragmentReferedPointsBinding)bind(component, view, R.layout.fragment_refered_points);
  }
}
