/*
 * Binds the views of BillForMobileSelectTesisat into its fields on creation and clears them on
 * unbind. The base class binding handles inherited fields first and releases them last.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class BillForMobileSelectTesisat_ViewBinding extends BaseFragment_ViewBinding {
  private BillForMobileSelectTesisat target;

  @UiThread
  public BillForMobileSelectTesisat_ViewBinding(BillForMobileSelectTesisat target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, so a layout change fails
    // fast at bind time.
    target.rvInstallations = Utils.findRequiredViewAsType(source, R.id.rvInstallations, "field 'rvInstallations'", RecyclerView.class);
    target.filterInstallations = Utils.findRequiredViewAsType(source, R.id.filterInstallations, "field 'filterInstallations'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'progress'", ConstraintLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'noData'", ConstraintLayout.class);
    target.layoutNoDataFiltered = Utils.findRequiredViewAsType(source, R.id.layoutNoDataFiltered, "field 'layoutNoDataFiltered'", ConstraintLayout.class);
    // The layoutInstallations lookup assigns nothing but still requires the view to exist.
    Utils.findRequiredViewAsType(source, R.id.layoutInstallations, "field 'layoutInstallations'", RelativeLayout.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
  }

  @Override
  public void unbind() {
    BillForMobileSelectTesisat target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding destroyed views after the view is gone.
    target.rvInstallations = null;
    target.filterInstallations = null;
    target.progress = null;
    target.noData = null;
    target.layoutNoDataFiltered = null;

    target.btnContinue = null;
    target.btnClose = null;

    super.unbind();
  }
}
