/*
 * Reacts to a city being picked on the appointment point screen. It empties the district input and
 * list, requests the districts of the chosen city, and resets the branch list and continue button.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final AppointmentPointFragment fragment;

    CityItemClickListener(AppointmentPointFragment AppointmentPointFragment_enerji) {
        this.fragment = AppointmentPointFragment_enerji;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.actDistrict.setText("");

        if (fragment.districtReponseModels != null) {
            fragment.districtReponseModels.clear();
            fragment.districtAdapter.clear();
            fragment.actDistrict.setText("");
        }

        // Position 0 is an entry placed before the real cities, so the model index is position -
        // 1; for example, tapping position 3 loads districts for citiesReponseModels.get(2).
        // Tapping position 0 only clears the city text and sends no request.
        if (position == 0) {
            fragment.actCity.setText("");
        } else {
            AppointmentPointFragment AppointmentPointFragment_enerji = fragment;
            int cityId = AppointmentPointFragment_enerji.citiesReponseModels.get(position - 1).getId();
            // The district response for this city id is delivered to a DistrictSelectListener
            // bound to the same fragment.
            AppointmentPointFragment_enerji.appointmentService.getAppointmentDisctrict(cityId, new DistrictSelectListener(fragment));
        }

        // Branch models are cleared and the continue button is styled with false only once a
        // branch adapter exists, so branches from an earlier city are no longer listed.
        if (AppointmentPointFragment.getBranchAdapter(fragment) != null) {
            fragment.branchResponseModels.clear();
            AppointmentPointFragment.getBranchAdapter(fragment).notifyDataSetChanged();
            AppointmentPointFragment AppointmentPointFragment_enerji2 = fragment;
            AppointmentPointFragment AppointmentPointFragment_enerji3 = fragment;
            AppointmentPointFragment_enerji2.styleButton(AppointmentPointFragment_enerji3.btnContinue, Boolean.valueOf(false));
        }
    }
}
