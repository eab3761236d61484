/*
 * Finds the four views of the bill request row holder inside its item view and releases them in
 * unbind. The row layout must define all four ids with matching types, because each lookup throws
 * on a missing or mistyped view and names the field.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class BillForMobileRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillForMobileRequestAdapter.ViewHolder target;

  @UiThread
  public BillForMobileRequestAdapter$ViewHolder_ViewBinding(BillForMobileRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.insItemConstraintLayout = Utils.findRequiredViewAsType(source, R.id.insItemConstraintLayout, "field 'insItemConstraintLayout'", ConstraintLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.installationNumber = Utils.findRequiredViewAsType(source, R.id.installationNumber, "field 'installationNumber'", TextView.class);
    target.statu = Utils.findRequiredViewAsType(source, R.id.statu, "field 'statu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillForMobileRequestAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insItemConstraintLayout = null;
    target.date = null;
    target.installationNumber = null;
    target.statu = null;
  }
}
