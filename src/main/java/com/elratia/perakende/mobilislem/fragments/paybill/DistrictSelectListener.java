/*
 * Handles a pick in the district dropdown. It stores the position in the fragment's static
 * secondValue and, for a real district, copies its id from districtReponseModels into districtId.
 * It then applies the same btnContinue rule as CitySelectListener and refreshes any branch
 * adapter.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.AdapterView;

final class DistrictSelectListener implements AdapterView.OnItemClickListener {
    final PaymentPointsListMapFragment fragment;

    DistrictSelectListener(PaymentPointsListMapFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shared with CitySelectListener through a static field, so both listeners see the latest
        // pick.
        PaymentPointsListMapFragment.secondValue = position;

        if (PaymentPointsListMapFragment.secondValue == 0) {
            fragment.actDistrict.setText("");
        } else {
            // Position 0 means no district. Position p reads element p - 1; for example, position
            // 1 gives the first district's id.
            fragment.districtId = fragment.districtReponseModels.get(PaymentPointsListMapFragment.secondValue - 1).getId();
        }

        // This is true only if a city was picked since the last reset, so a district pick alone
        // leaves the button styled off.
        if (PaymentPointsListMapFragment.firstvalue > 0 && PaymentPointsListMapFragment.secondValue > 0) {
            fragment.styleButton(fragment.btnContinue, true);
            PaymentPointsListMapFragment.firstvalue = 0;
            PaymentPointsListMapFragment.secondValue = 0;
        } else {
            fragment.styleButton(fragment.btnContinue, false);
        }

        if (PaymentPointsListMapFragment.getBranchAdapter(fragment) != null) {
            PaymentPointsListMapFragment.getBranchAdapter(fragment).notifyDataSetChanged();
        }
    }
}
