/*
 * Handles a city pick. It clears the district field and list, requests that city's districts
 * unless the placeholder was chosen, and empties any branch list while styling the continue button
 * as inactive.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.AdapterView;

final class CitySelectedListener implements AdapterView.OnItemClickListener {

    final AppointmentPointFragment_Huawei fragment;

    CitySelectedListener(AppointmentPointFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.actDistrict.setText("");
        // The district list may still be null, in which case there is nothing to clear.
        if (fragment.districts != null) {
            fragment.districts.clear();
            fragment.districtAdapter.clear();
            fragment.actDistrict.setText("");
        }
        // position 0 is the placeholder entry
        if (position == 0)
            fragment.actCity.setText("");
        else {
            // Subtracting one skips the placeholder, so position 1 reads the first city.
            int cityID = fragment.cities.get(position - 1).getId();
            fragment.appointmentService.getAppointmentDisctrict(cityID, new DistrictListCallback(fragment));
        }
        if (AppointmentPointFragment_Huawei.getBranchAdapter(fragment) != null) {
            fragment.branches.clear();
            AppointmentPointFragment_Huawei.getBranchAdapter(fragment).notifyDataSetChanged();
            fragment.styleButton(fragment.btnContinue, false);
        }

    }

}
