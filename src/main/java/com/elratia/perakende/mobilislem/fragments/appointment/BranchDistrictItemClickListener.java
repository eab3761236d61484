/*
 * Handles a district pick. The placeholder row clears the district field. Any other row asks the
 * appointment service for that district's branches, passing the model's getHour value as the
 * appointment type.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.AdapterView;

final class BranchDistrictItemClickListener implements AdapterView.OnItemClickListener {

    final AppointmentPointFragment_Huawei fragment;

    BranchDistrictItemClickListener(AppointmentPointFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            fragment.actDistrict.setText("");
        } else {
            // The district list is offset by one for the placeholder, so position 3 reads
            // districts.get(2).
            int districtID = fragment.districts.get(position - 1).getId();
            int appointmentType =
                    AppointmentPointFragment_Huawei.getAppointmentModel(fragment).getHour();
            fragment.appointmentService.getBranchesbyDistrict(districtID, appointmentType, new HuaweiBranchRequestCallback(fragment));
        }
        // When a branch list exists it is refreshed and the continue button is styled inactive, so
        // a branch must be chosen again.
        if (AppointmentPointFragment_Huawei.getBranchAdapter(fragment) != null) {
            AppointmentPointFragment_Huawei.getBranchAdapter(fragment).notifyDataSetChanged();
            fragment.styleButton(fragment.btnContinue, false);
        }
    }

}
