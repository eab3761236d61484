/*
 * Handles a pick in a dropdown whose rows are offset by one from fragment.districts. It stores the
 * row in the static savedDistrictId and writes the chosen entry's id into fragment.cityId. It then
 * enables the continue button only when both static saved positions are positive, and refreshes
 * the branch list.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.AdapterView;

final class CitySelectionListener implements AdapterView.OnItemClickListener {

    final PaymentPointsListMapFragment_Huawei fragment;

    CitySelectionListener(final PaymentPointsListMapFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        PaymentPointsListMapFragment_Huawei.savedDistrictId = position;
        // Row 0 is the placeholder: the district text is cleared and cityId keeps its previous
        // value.
        if (position == 0) {
            this.fragment.actDistrict.setText("");
        }
        else {
            // Minus one skips the placeholder row: position 2 reads districts.get(1).
            fragment.cityId = fragment.districts.get(position - 1).getId();
        }
        // Both static positions must be above 0; once met they are reset to 0, so the next pick
        // starts the check again.
        if (PaymentPointsListMapFragment_Huawei.savedCityId > 0 && PaymentPointsListMapFragment_Huawei.savedDistrictId > 0) {
            fragment.styleButton(fragment.btnContinue, true);
            PaymentPointsListMapFragment_Huawei.savedCityId = 0;
            PaymentPointsListMapFragment_Huawei.savedDistrictId = 0;
        }
        else {
            fragment.styleButton(fragment.btnContinue, false);
        }
        if (PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment) != null) {
            PaymentPointsListMapFragment_Huawei.getBranchAdapter(fragment).notifyDataSetChanged();
        }
    }
}
