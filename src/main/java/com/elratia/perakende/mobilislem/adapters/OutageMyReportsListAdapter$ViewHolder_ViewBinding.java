/*
 * Binds the four text views of a report row to the holder's fields and clears them on unbind.
 * OutageMyReportsListAdapter.getView reaches it through ButterKnife.bind only when it inflates a
 * new row, not when it reuses a recycled one.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class OutageMyReportsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutageMyReportsListAdapter.ViewHolder target;

  @UiThread
  public OutageMyReportsListAdapter$ViewHolder_ViewBinding(OutageMyReportsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the message names the field.
    target.txtTopText = Utils.findRequiredViewAsType(source, R.id.txtTopText, "field 'txtTopText'", TextView.class);
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txtDistrict, "field 'txtDistrict'", TextView.class);
    target.txtApplicationNumber = Utils.findRequiredViewAsType(source, R.id.txtApplicationNumber, "field 'txtApplicationNumber'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutageMyReportsListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopText = null;
    target.txtDistrict = null;
    target.txtApplicationNumber = null;
    target.txtStatus = null;
  }
}
