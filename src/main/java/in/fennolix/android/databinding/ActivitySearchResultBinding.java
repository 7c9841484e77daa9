/*
 * Gives callers typed, final references to five views of the activity_search_result layout, filled
 * in once when the binding is built. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_search_result, and the bind overloads
 * attach to a view tree that is already inflated. Both paths hand over to a concrete subclass,
 * which supplies the views through the protected constructor. The forms that take no component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take
 * one.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;

/**
 * Holds the views of the activity_search_result layout that carry an id: the search box, the
 * suggestion list and the recent-search panel.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView autoSearchRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recentSearchPanel;

  @NonNull
  public final RecyclerView recentSearchRv;

  @NonNull
  public final EditText searchEdt;

  /**
   * Views arrive in field order; the subclass passes each slot in that order.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView autoSearchRv, ProgressBar progressBar, LinearLayout recentSearchPanel,
      RecyclerView recentSearchRv, EditText searchEdt) {
    // The superclass takes the component, the root and the observed-field count before any view
    // field is set. Because the fields are final, they keep these views for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSearchRv = autoSearchRv;
    this.progressBar = progressBar;
    this.recentSearchPanel = recentSearchPanel;
    this.recentSearchRv = recentSearchRv;
    this.searchEdt = searchEdt;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached to anything. The caller must add
    // binding.getRoot() to a window or container itself.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated activity_search_result layout. Calling
    // bind on any other view does not yield this type.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
