/*
 * Finds MainActivity's views in the given tree and stores the drawer NavigationView into the
 * activity. It sends taps on six views (search text, search, menu, back, cart and cart count) to
 * the activity's single onClick, which tells them apart by the view passed in. Each wired view is
 * kept in a field only so that unbind can detach its listener. unbind runs once and leaves the
 * activity's field null.
 */
package in.fennolix.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import in.fennolix.android.R;

/**
 * Binds MainActivity's drawer NavigationView and routes the toolbar's search, menu, back and cart
 * taps to onClick with the tapped view.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewSearchTextView;

  private View viewSearch;

  private View viewMenu;

  private View viewBack;

  private View viewCart;

  private View viewCartCount;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the whole window, so this constructor finds views anywhere in the
    // activity and needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a NavigationView; the quoted text names the
    // member in that error.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClick'");
    viewSearchTextView = view;
    // The debouncing base drops a second tap that arrives before the first has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "method 'onClick'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartCount, "method 'onClick'");
    viewCartCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here rather than touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;

    // Removing the listeners stops the anonymous classes, which hold the activity, from calling
    // into it after unbind.
    viewSearchTextView.setOnClickListener(null);
    viewSearchTextView = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewCartCount.setOnClickListener(null);
    viewCartCount = null;
  }
}
