/*
 * Reacts to a district being picked. It looks up the district id and requests that district's
 * branches, sending the hour from the fragment's appointment model as the search key. It then
 * refreshes the branch list and styles the continue button with false.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.AdapterView;

class DistrictItemClickListener implements AdapterView.OnItemClickListener {

    final AppointmentPointFragment fragment;

    DistrictItemClickListener(AppointmentPointFragment AppointmentPointFragment_enerji) {
        this.fragment = AppointmentPointFragment_enerji;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // As with cities, position 0 is a leading entry, so position 2 maps to
        // districtReponseModels.get(1); picking position 0 only clears the district text.
        if (position == 0) {
            fragment.actDistrict.setText("");
        } else {
            AppointmentPointFragment AppointmentPointFragment_enerji = fragment;
            int districtId = AppointmentPointFragment_enerji.districtReponseModels.get(position - 1).getId();
            AppointmentPointFragment AppointmentPointFragment_enerji2 = fragment;
            int searchKey = AppointmentPointFragment.getAppointmentModel(AppointmentPointFragment_enerji2).getHour();
            AppointmentPointFragment_enerji.appointmentService.getBranchesbyDistrict(districtId, searchKey, new BranchResultCallback(fragment));
        }
        // Unlike the city listener, this one does not clear the branch models; it only refreshes
        // the adapter and styles the continue button with false.
        if (AppointmentPointFragment.getBranchAdapter(fragment) != null) {
            AppointmentPointFragment.getBranchAdapter(fragment).notifyDataSetChanged();
            AppointmentPointFragment AppointmentPointFragment_enerji3 = fragment;
            AppointmentPointFragment AppointmentPointFragment_enerji4 = fragment;
            AppointmentPointFragment_enerji3.styleButton(AppointmentPointFragment_enerji4.btnContinue, Boolean.valueOf(false));
        }
    }
}
