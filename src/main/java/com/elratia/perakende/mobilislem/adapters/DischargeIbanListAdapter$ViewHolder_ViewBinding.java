/*
 * Wires the IBAN row holder's name, number and radio button fields to views found in the row, and
 * clears them on unbind. Construction throws if any id is missing or has another type. A second
 * unbind throws, because target is nulled before the fields are cleared.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class DischargeIbanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DischargeIbanListAdapter.ViewHolder target;

  @UiThread
  public DischargeIbanListAdapter$ViewHolder_ViewBinding(DischargeIbanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ibanName = Utils.findRequiredViewAsType(source, R.id.ibanName, "field 'ibanName'", TextView.class);
    target.ibanNo = Utils.findRequiredViewAsType(source, R.id.ibanNo, "field 'ibanNo'", TextView.class);
    // The view must really be a RadioButton, because the adapter sets its checked state.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DischargeIbanListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibanName = null;
    target.ibanNo = null;
    target.radioButton = null;
  }
}
