/*
 * Binds the count-selection fragment's seven view fields to views in its layout and clears them
 * again. Base fields are bound first, then each view is found by id in the root and cast to its
 * field type. unbind() nulls the fields before the base unbind() runs.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentCountSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AppointmentCountSelectionFragment target;

  @UiThread
  public AppointmentCountSelectionFragment_ViewBinding(AppointmentCountSelectionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted field name is
    // used in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.branchTitle = Utils.findRequiredViewAsType(source, R.id.tvBranchTitle, "field 'branchTitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'address'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.etAppointmentCount, "field 'count'", EditText.class);
    target.btnDec = Utils.findRequiredViewAsType(source, R.id.btnDecCount, "field 'btnDec'", Button.class);
    target.btnInc = Utils.findRequiredViewAsType(source, R.id.btnIncCount, "field 'btnInc'", Button.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    AppointmentCountSelectionFragment target = this.target;
    // A second call finds target already null and throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.branchTitle = null;
    target.address = null;
    target.count = null;
    target.btnDec = null;
    target.btnInc = null;
    target.btnContinue = null;

    // Fields are cleared before the base unbind(), the reverse of the constructor's order.
    super.unbind();
  }
}
