/*
 * Looks up each view of the fragment's layout by id and stores it in the matching fragment field,
 * and unbind() sets those fields back to null. Every lookup throws if the view is missing or has
 * another type. unbind() works once only.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class BillForMobileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillForMobileFragment target;

  @UiThread
  public BillForMobileFragment_ViewBinding(BillForMobileFragment target, View source) {
    // The base binding handles BaseFragment's own fields before this class fills the subclass
    // fields.
    super(target, source);

    this.target = target;

    target.layoutHowToDo = Utils.findRequiredViewAsType(source, R.id.layoutHowToDo, "field 'layoutHowToDo'", RelativeLayout.class);
    target.layoutReadSayac = Utils.findRequiredViewAsType(source, R.id.layoutReadSayac, "field 'layoutReadSayac'", RelativeLayout.class);
    target.layoutReadSayacHistory = Utils.findRequiredViewAsType(source, R.id.layoutReadSayacHistory, "field 'layoutReadSayacHistory'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progress'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BillForMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw IllegalStateException instead of nulling
    // the fields twice.
    this.target = null;

    target.layoutHowToDo = null;
    target.layoutReadSayac = null;
    target.layoutReadSayacHistory = null;
    target.progress = null;

    super.unbind();
  }
}
