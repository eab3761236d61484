/*
 * Handles a city pick by requesting that city's districts; the response reaches districtsCallback,
 * which fills the district spinner and resets the branch spinner.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.View;
import android.widget.AdapterView;

import app.migration.ApiRequests;
import network.ServiceRequestTask;

final class RegionSpinnerListener implements AdapterView.OnItemSelectedListener {
    final LocationSelectionListFragment owner;

    RegionSpinnerListener(LocationSelectionListFragment fragment) {
        super();
        this.owner = fragment;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt entry and sends nothing; otherwise the selected item id is sent
        // as the plateCode parameter.
        if (position != 0) {
            String plateCode = String.valueOf(parent.getSelectedItemId());
            LocationSelectionListFragment fragment = this.owner;
            int defaultIndex = LocationSelectionListFragment.DEFAULT_INDEX;
            new ServiceRequestTask(fragment.context, fragment.districtsCallback).execute(ApiRequests.buildApiUrl(fragment.context, String.format("customeroperation/getDistrictsByPlateCode?plateCode=%s", plateCode)));
        }
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
