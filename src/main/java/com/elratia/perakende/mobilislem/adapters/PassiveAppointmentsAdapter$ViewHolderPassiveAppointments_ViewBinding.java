/*
 * Stores the three MyTextView children of an appointment row into the holder's fields and nulls
 * them on unbind. It is called through ButterKnife.bind in the holder's constructor, once for each
 * row created.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class PassiveAppointmentsAdapter$ViewHolderPassiveAppointments_ViewBinding implements Unbinder {
  private PassiveAppointmentsAdapter.ViewHolderPassiveAppointments target;

  @UiThread
  public PassiveAppointmentsAdapter$ViewHolderPassiveAppointments_ViewBinding(
      PassiveAppointmentsAdapter.ViewHolderPassiveAppointments target, View source) {
    this.target = target;

    // The views are looked up as MyTextView, so each id in row_passive_appointments must have that
    // type or row creation throws.
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'", MyTextView.class);
    target.tvAppointmentType = Utils.findRequiredViewAsType(source, R.id.tvAppointmentType, "field 'tvAppointmentType'", MyTextView.class);
    target.tvMhmName = Utils.findRequiredViewAsType(source, R.id.tvMhmName, "field 'tvMhmName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveAppointmentsAdapter.ViewHolderPassiveAppointments target = this.target;
    // A repeated unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppointmentTime = null;
    target.tvAppointmentType = null;
    target.tvMhmName = null;
  }
}
