/*
 * Exposes the four views of the sub_categories_fragment layout that carry an id as final fields,
 * and offers static factories that either inflate that layout or wrap a root that is already
 * inflated. The inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.sub_categories_fragment
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass.
 * The subclass looks the views up and hands them to the protected constructor, so each field is
 * set once and then never reassigned.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.views.Internet_error_panel;

/**
 * Binding for R.layout.sub_categories_fragment: the category grid, its loader, the offline panel
 * and the empty-list message.
 */
public abstract class SubCategoriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Internet_error_panel noInternetFoundPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Only subclasses call this, passing views already found in the root's tree; _localFieldCount
   * goes straight to ViewDataBinding unchanged.
   */
  protected SubCategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Internet_error_panel noInternetFoundPanel, ProgressBar progressBar,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.noInternetFoundPanel = noInternetFoundPanel;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static SubCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with root null the root element's
    // layout parameters are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubCategoriesFragmentBinding>inflateInternal(inflater, R.layout.sub_categories_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root has no parent, so the caller
    // must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<SubCategoriesFragmentBinding>inflateInternal(inflater, R.layout.sub_categories_fragment, null, false, component);
  }

  public static SubCategoriesFragmentBinding bind(@NonNull View view) {
    // For a view inflated earlier without a binding; the default component is used, as in the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubCategoriesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated sub_categories_fragment layout.
    return (SubCategoriesFragmentBinding)bind(component, view, R.layout.sub_categories_fragment);
  }
}
