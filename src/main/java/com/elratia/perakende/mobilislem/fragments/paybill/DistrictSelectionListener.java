/*
 * Handles a pick in a dropdown whose rows are offset by one from fragment.cities. It stores the
 * row in the static savedCityId and empties the district list and its adapter. For a real row it
 * requests that city's districts through appointmentService, with DistrictLoadCallback receiving
 * the reply. It then applies the same continue-button rule as the district listener and empties
 * the branch list.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.AdapterView;

final class DistrictSelectionListener implements AdapterView.OnItemClickListener {

    final PaymentPointsListMapFragment_Huawei fragment;

    DistrictSelectionListener(final PaymentPointsListMapFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        PaymentPointsListMapFragment_Huawei.savedCityId = position;
        fragment.actDistrict.setText("");
        // districts can be null before any district load, so clearing is guarded.
        if (fragment.districts != null) {
            fragment.districts.clear();
            fragment.districtAdapter.clear();
            fragment.actDistrict.setText("");
        }
        if (position == 0) {
            fragment.actCity.setText("");
        }
        else {
            // districtId receives the raw row position, not an id from the model.
            fragment.districtId = position;
            // Row 1 maps to cities.get(0) because row 0 is the placeholder added when the city
            // list was built.
            fragment.appointmentService.getAppointmentDisctrict(
                fragment.cities.get(position - 1).getId(),
                new DistrictLoadCallback(fragment)
            );
        }
        if (PaymentPointsListMapFragment_Huawei.savedCityId > 0 && PaymentPointsListMapFragment_Huawei.savedDistrictId > 0) {
            fragment.styleButton(fragment.btnContinue, true);
            PaymentPointsListMapFragment_Huawei.savedCityId = 0;
            PaymentPointsListMapFragment_Huawei.savedDistrictId = 0;
        }
        else {
            fragment.styleButton(fragment.btnContinue, false);
        }
        // branches is emptied before the refresh, so the list shows no entries from the earlier
        // choice.
        if (PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment) != null) {
            fragment.branches.clear();
            PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment).notifyDataSetChanged();
        }
    }
}
