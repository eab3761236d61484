/*
 * Binds the seven annotated view fields of AppointmentSuccessUpdatedFragment to views in the
 * inflated layout and clears them again. The constructor looks each id up, requiring it to exist
 * with the given type, and unbind nulls the same fields before handing on to the superclass.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class AppointmentSuccessUpdatedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AppointmentSuccessUpdatedFragment target;

  @UiThread
  public AppointmentSuccessUpdatedFragment_ViewBinding(AppointmentSuccessUpdatedFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string names
    // the field in that error.
    target.btnOkey = Utils.findRequiredViewAsType(source, R.id.btnOkey, "field 'btnOkey'", Button.class);
    target.tvMhmTitle = Utils.findRequiredViewAsType(source, R.id.tvMhmTitle, "field 'tvMhmTitle'", MyTextView.class);
    target.tvMhmAddress = Utils.findRequiredViewAsType(source, R.id.tvMhmAddress, "field 'tvMhmAddress'", MyTextView.class);
    target.tvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tvAppointmentType, "field 'tvAppointmentType'", MyTextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tvAppointmentDate, "field 'tvAppointmentDate'", MyTextView.class);
    target.tvAppointmentHour = Utils.findRequiredViewAsType(source, R.id.tvAppointmentHour, "field 'tvAppointmentHour'", MyTextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppointmentSuccessUpdatedFragment target = this.target;
    // A second unbind on the same instance fails here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkey = null;
    target.tvMhmTitle = null;
    target.tvMhmAddress = null;
    target.tvAppointmentType = null;
    target.tvAppointmentDate = null;
    target.tvAppointmentHour = null;
    target.imgClose = null;

    // The superclass is unbound last, after this class's own fields.
    super.unbind();
  }
}
