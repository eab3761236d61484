/*
 * Binds the map fragment's info layout and report button by id when its view is created, after the
 * base binding, and clears both fields on unbind before the base binding unbinds.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class OutagesSelectionFromMapFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OutagesSelectionFromMapFragment target;

  @UiThread
  public OutagesSelectionFromMapFragment_ViewBinding(OutagesSelectionFromMapFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.infoWindow = Utils.findRequiredView(source, R.id.layoutInfo, "field 'infoWindow'");
    // Both lookups are required and fail at bind time if the layout lacks the id; this one also
    // checks that the view is a Button.
    target.mBtnReport = Utils.findRequiredViewAsType(source, R.id.btnReport, "field 'mBtnReport'", Button.class);
  }

  @Override
  public void unbind() {
    OutagesSelectionFromMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoWindow = null;
    target.mBtnReport = null;

    super.unbind();
  }
}
