/*
 * Wraps the youtube_player_dialog layout in a binding that exposes no view fields, only the root
 * held by ViewDataBinding. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.youtube_player_dialog to
 * ViewDataBinding. Callers reach the tree through getRoot().
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fennolix.android.R;

/**
 * Binding for R.layout.youtube_player_dialog; no class reads its views, so only the root is kept.
 */
public abstract class YoutubePlayerDialogBinding extends ViewDataBinding {
  /**
   * No view arguments: the subclass only forwards the component, the root and the field count.
   */
  protected YoutubePlayerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YoutubePlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; a null root drops the layout parameters of the root
    // element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YoutubePlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YoutubePlayerDialogBinding>inflateInternal(inflater, R.layout.youtube_player_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static YoutubePlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YoutubePlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the dialog must attach binding.getRoot() itself.
    return ViewDataBinding.<YoutubePlayerDialogBinding>inflateInternal(inflater, R.layout.youtube_player_dialog, null, false, component);
  }

  public static YoutubePlayerDialogBinding bind(@NonNull View view) {
    // Uses the default component; the cast below holds only for a youtube_player_dialog root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YoutubePlayerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated youtube_player_dialog layout.
    return (YoutubePlayerDialogBinding)bind(component, view, R.layout.youtube_player_dialog);
  }
}
