/*
 * Declares typed references to the views of the refer-a-friend layout, plus the static factories
 * that create them. Every inflate and bind overload ends in a framework call with
 * R.layout.fragment_refer_friend. The framework returns a binding whose concrete constructor
 * passes the found views into the protected constructor here, which stores each in a public final
 * field. The fragment variable is held in mCategory, readable through getCategory and written only
 * by a subclass's setCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;
import in.fennolix.android.fragments.ReferFriendFragment;
import in.fennolix.android.views.Internet_error_panel;

public abstract class FragmentReferFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView timeAgo;

  @NonNull
  public final TextView timeAgo1;

  @NonNull
  public final TextView timeAgo2;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  /**
   * Holds the fragment for getCategory. It stays null until a subclass's setCategory assigns it.
   */
  @Bindable
  protected ReferFriendFragment mCategory;

  /**
   * Each parameter is stored unchanged in the field of the same name. A subclass must pass views
   * in exactly this order, because same-typed neighbours such as msg, msg1 and msg2, or type,
   * type1 and type2, would be swapped without any compile error.
   */
  protected FragmentReferFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyTv, TextView couponDescription, TextView couponTv, LinearLayout loginLayout,
      Button loginNow, TextView msg, TextView msg1, TextView msg2,
      Internet_error_panel noInternetFoundPanel, LinearLayout parentPanel, ProgressBar progressBar,
      ImageView share, TextView timeAgo, TextView timeAgo1, TextView timeAgo2, TextView txtSignUp,
      TextView type, TextView type1, TextView type2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTv = copyTv;
    this.couponDescription = couponDescription;
    this.couponTv = couponTv;
    this.loginLayout = loginLayout;
    this.loginNow = loginNow;
    this.msg = msg;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.parentPanel = parentPanel;
    this.progressBar = progressBar;
    this.share = share;
    this.timeAgo = timeAgo;
    this.timeAgo1 = timeAgo1;
    this.timeAgo2 = timeAgo2;
    this.txtSignUp = txtSignUp;
    this.type = type;
    this.type1 = type1;
    this.type2 = type2;
  }

  /**
   * The concrete binding implements this, and the base class only exposes the stored value.
   */
  public abstract void setCategory(@Nullable ReferFriendFragment category);

  @Nullable
  public ReferFriendFragment getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the framework's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params and the view stays detached.
    return ViewDataBinding.<FragmentReferFriendBinding>inflateInternal(inflater, R.layout.fragment_refer_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferFriendBinding>inflateInternal(inflater, R.layout.fragment_refer_friend, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_refer_friend instead of inflating a new one.
   */
  public static FragmentReferFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework returning this binding type for this layout id.
    return (FragmentReferFriendBinding)bind(component, view, R.layout.fragment_refer_friend);
  }
}
