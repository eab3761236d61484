/*
 * Fills the three view fields of the adapter's ordinary row holder from the row view and nulls
 * them again on unbind. The constraint layout field is found under the id clAppointment, not under
 * its own field name.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;

public class AppointmentTypesAdapter$ViewHolderTypes_ViewBinding implements Unbinder {
  private AppointmentTypesAdapter.ViewHolderTypes target;

  @UiThread
  public AppointmentTypesAdapter$ViewHolderTypes_ViewBinding(
      AppointmentTypesAdapter.ViewHolderTypes target, View source) {
    this.target = target;

    // The row layout must hold clAppointment, row_text and row_image with these exact types, or
    // construction throws and names the field that failed.
    target.clAppointmentType = Utils.findRequiredViewAsType(source, R.id.clAppointment, "field 'clAppointmentType'", ConstraintLayout.class);
    target.txtAppointmentType = Utils.findRequiredViewAsType(source, R.id.row_text, "field 'txtAppointmentType'", MyTextView.class);
    target.imgRowImage = Utils.findRequiredViewAsType(source, R.id.row_image, "field 'imgRowImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTypesAdapter.ViewHolderTypes target = this.target;
    // target was set to null by the first unbind, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clAppointmentType = null;
    target.txtAppointmentType = null;
    target.imgRowImage = null;
  }
}
