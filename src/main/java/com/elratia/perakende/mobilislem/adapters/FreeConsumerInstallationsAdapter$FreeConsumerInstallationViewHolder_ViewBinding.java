/*
 * Finds each of the five views the installation row holder needs inside the inflated row, stores
 * them in its fields, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches this constructor, so every id listed here must exist in the row layout.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class FreeConsumerInstallationsAdapter$FreeConsumerInstallationViewHolder_ViewBinding implements Unbinder {
  private FreeConsumerInstallationsAdapter.FreeConsumerInstallationViewHolder target;

  @UiThread
  public FreeConsumerInstallationsAdapter$FreeConsumerInstallationViewHolder_ViewBinding(
      FreeConsumerInstallationsAdapter.FreeConsumerInstallationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a layout change breaks row creation straight away.
    target.insItemConstraintLayout = Utils.findRequiredViewAsType(source, R.id.insItemConstraintLayout, "field 'insItemConstraintLayout'", ConstraintLayout.class);
    target.installationType = Utils.findRequiredViewAsType(source, R.id.installationType, "field 'installationType'", TextView.class);
    target.installationNumber = Utils.findRequiredViewAsType(source, R.id.textInstallationNumber, "field 'installationNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'address'", TextView.class);
    target.checkboxInstallation = Utils.findRequiredViewAsType(source, R.id.checkboxInstallation, "field 'checkboxInstallation'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeConsumerInstallationsAdapter.FreeConsumerInstallationViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insItemConstraintLayout = null;
    target.installationType = null;
    target.installationNumber = null;
    target.address = null;
    target.checkboxInstallation = null;
  }
}
