/*
 * Binds the views of ReportOutageForCustomerAdress into its fields and clears them again. The
 * constructor lets the base class bind its own views first and then looks up every view here by id
 * in the given root. unbind nulls the same fields and then hands over to the base class. A binding
 * can be unbound only once; a second call throws.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class ReportOutageForCustomerAdress_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared on unbind; a null value marks this binding as already
   * released.
   */
  private ReportOutageForCustomerAdress target;

  @UiThread
  public ReportOutageForCustomerAdress_ViewBinding(ReportOutageForCustomerAdress target,
      View source) {
    super(target, source);

    this.target = target;

    // Some field names differ from their ids: mSpinnerCity reads spinnerRegion and mSpinnerCounty
    // reads spinnerState. The quoted name appears in the error raised when a view is missing or of
    // the wrong type.
    target.mSpinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerRegion, "field 'mSpinnerCity'", Spinner.class);
    target.mSpinnerCounty = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerCounty'", Spinner.class);
    target.mSpinnerOutageType = Utils.findRequiredViewAsType(source, R.id.spinnerOutageType, "field 'mSpinnerOutageType'", Spinner.class);
    target.mSpinnerStreet = Utils.findRequiredViewAsType(source, R.id.spinnerStreet, "field 'mSpinnerStreet'", Spinner.class);
    target.mSpinnerTownShip = Utils.findRequiredViewAsType(source, R.id.spinnerTownship, "field 'mSpinnerTownShip'", Spinner.class);
    // The layout wrappers are bound as plain View with no type check, so any view type with these
    // ids is accepted.
    target.mSpinnerCityLayout = Utils.findRequiredView(source, R.id.spinnerRegionLayout, "field 'mSpinnerCityLayout'");
    target.mSpinnerCountyLayout = Utils.findRequiredView(source, R.id.spinnerStateLayout, "field 'mSpinnerCountyLayout'");
    target.mSpinnerStreetLayout = Utils.findRequiredView(source, R.id.spinnerStreetLayout, "field 'mSpinnerStreetLayout'");
    target.mSpinnerTownShipLayout = Utils.findRequiredView(source, R.id.spinnerTownshipLayout, "field 'mSpinnerTownShipLayout'");
    target.mApartmentNo = Utils.findRequiredViewAsType(source, R.id.etApartmentNo, "field 'mApartmentNo'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'mNote'", TextView.class);
    // The report button is bound here, but this class attaches no click listener to it.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btnReport, "field 'mButton'", Button.class);
    target.mSpinnerBucak = Utils.findRequiredViewAsType(source, R.id.spinnerBucak, "field 'mSpinnerBucak'", Spinner.class);
    target.mSpinnerBucakLayout = Utils.findRequiredView(source, R.id.spinnerBucakLayout, "field 'mSpinnerBucakLayout'");
    target.mSpinnerKoy = Utils.findRequiredViewAsType(source, R.id.spinnerKoy, "field 'mSpinnerKoy'", Spinner.class);
    target.mSpinnerKoyLayout = Utils.findRequiredView(source, R.id.spinnerKoyLayout, "field 'mSpinnerKoyLayout'");
  }

  @Override
  public void unbind() {
    ReportOutageForCustomerAdress target = this.target;
    // A second unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerCity = null;
    target.mSpinnerCounty = null;
    target.mSpinnerOutageType = null;
    target.mSpinnerStreet = null;
    target.mSpinnerTownShip = null;
    target.mSpinnerCityLayout = null;
    target.mSpinnerCountyLayout = null;
    target.mSpinnerStreetLayout = null;
    target.mSpinnerTownShipLayout = null;
    target.mApartmentNo = null;
    target.mNote = null;
    target.mButton = null;
    target.mSpinnerBucak = null;
    target.mSpinnerBucakLayout = null;
    target.mSpinnerKoy = null;
    target.mSpinnerKoyLayout = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
