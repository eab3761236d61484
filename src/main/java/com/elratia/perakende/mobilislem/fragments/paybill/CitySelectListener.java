/*
 * Handles a pick in the city dropdown. It stores the position in the fragment's static firstvalue,
 * clears any district text and data, and for a real city requests its districts with a
 * DistrictResultCallback. firstvalue and secondValue are shared with DistrictSelectListener to
 * decide how btnContinue is styled. It also empties the list behind any current branch adapter.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.AdapterView;

final class CitySelectListener implements AdapterView.OnItemClickListener {
    final PaymentPointsListMapFragment fragment;

    CitySelectListener(PaymentPointsListMapFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PaymentPointsListMapFragment.firstvalue = position;

        fragment.actDistrict.setText("");
        // District data exists only after a district request has returned, so the clear is guarded
        // by a null check.
        if (fragment.districtReponseModels != null) {
            fragment.districtReponseModels.clear();
            fragment.districtAdapter.clear();
            fragment.actDistrict.setText("");
        }

        // Position 0 is the placeholder entry, so the text is cleared and no request is made.
        // Position p reads citiesReponseModels.get(p - 1); for example, position 2 is index 1.
        if (PaymentPointsListMapFragment.firstvalue == 0) {
            fragment.actCity.setText("");
        } else {

            fragment.appType = PaymentPointsListMapFragment.firstvalue;

            int cityId = fragment.citiesReponseModels.get(fragment.appType - 1).getId();
            fragment.appointmentService.getAppointmentDisctrict(cityId, new DistrictResultCallback(fragment));

        }

        // Both values above zero enable the button, then both are reset to 0, so the next pair of
        // picks must set them again.
        if (PaymentPointsListMapFragment.firstvalue > 0 && PaymentPointsListMapFragment.secondValue > 0) {
            fragment.styleButton(fragment.btnContinue, true);
            PaymentPointsListMapFragment.firstvalue = 0;
            PaymentPointsListMapFragment.secondValue = 0;
        } else {
            fragment.styleButton(fragment.btnContinue, false);
        }

        if (PaymentPointsListMapFragment.getBranchAdapter(fragment) != null) {
            fragment.branchResponseModels.clear();
            PaymentPointsListMapFragment.getBranchAdapter(fragment).notifyDataSetChanged();
        }
    }
}
