/*
 * Binds the cancel-appointment fragment's view fields to views in its layout and releases them
 * again. The constructor first lets the base binding handle its own fields, then looks up each
 * view in the given root by id and casts it to the field's type, failing if any view is missing or
 * of another type. A later unbind() nulls every field and then calls the base unbind().
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentCancelFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields are bound; set to null by unbind() to mark the bindings as cleared.
   */
  private AppointmentCancelFragment target;

  @UiThread
  public AppointmentCancelFragment_ViewBinding(AppointmentCancelFragment target, View source) {
    // Base fields are bound first, so the base binding's setup is done before this class's fields
    // are filled.
    super(target, source);

    this.target = target;

    target.tvMhmTitle = Utils.findRequiredViewAsType(source, R.id.tvMhmTitle, "field 'tvMhmTitle'", MyTextView.class);
    target.tvMhmAddress = Utils.findRequiredViewAsType(source, R.id.tvMhmAddress, "field 'tvMhmAddress'", MyTextView.class);
    target.tvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tvAppointmentType, "field 'tvAppointmentType'", MyTextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tvAppointmentDate, "field 'tvAppointmentDate'", MyTextView.class);
    target.tvAppointmentHour = Utils.findRequiredViewAsType(source, R.id.tvAppointmentHour, "field 'tvAppointmentHour'", MyTextView.class);
    // The field name differs from its layout id, which is specific to this fragment. The view is
    // an ImageView rather than a Button, so the layout must declare it that way or the cast check
    // fails.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancelFromCancelFragment, "field 'btnCancel'", ImageView.class);
    target.btnOkey = Utils.findRequiredViewAsType(source, R.id.btnOkey, "field 'btnOkey'", Button.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progressLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentCancelFragment target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMhmTitle = null;
    target.tvMhmAddress = null;
    target.tvAppointmentType = null;
    target.tvAppointmentDate = null;
    target.tvAppointmentHour = null;
    target.btnCancel = null;
    target.btnOkey = null;
    target.progressLayout = null;

    // The base unbind() runs last, after this class's fields are nulled, mirroring the
    // constructor's order.
    super.unbind();
  }
}
