/*
 * Binds ContactUs's four TextInputEditText fields and its submit Button from the given root view,
 * and sends clicks on that button to onViewClicked along with the clicked view. Every lookup is
 * required, so a layout missing one of these ids fails while binding instead of leaving a null
 * field. unbind clears the fields and the listener so the fragment keeps no views after its view
 * is gone, and it throws if called a second time.
 */
package in.fennolix.android.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import in.fennolix.android.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  private View view7f0800ab;

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", TextInputEditText.class);
    target.edtmessage = Utils.findRequiredViewAsType(source, R.id.edtmessage, "field 'edtmessage'", TextInputEditText.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", TextInputEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", TextInputEditText.class);
    // btnSubmit is looked up once and then used both as the field value and as the click target,
    // which view7f0800ab keeps for unbind.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared first, so a repeat call finds null and
    // throws, while the local is still used to clear the views.
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtmessage = null;
    target.edtFullName = null;
    target.edtEmail = null;
    target.btnSubmit = null;

    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
  }
}
