/*
 * Handles a district pick on the list screen by requesting that district's branches; the response
 * fills the branch spinner through the owning fragment's branchesCallback.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.View;
import android.widget.AdapterView;

import app.migration.ApiRequests;
import network.ServiceRequestTask;

final class DistrictSpinnerListener implements AdapterView.OnItemSelectedListener {
    final LocationSelectionListFragment owner;

    DistrictSpinnerListener(LocationSelectionListFragment fragment) {
        super();
        this.owner = fragment;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt entry, so choosing it sends nothing; otherwise the adapter's
        // selected item id is sent as districtId.
        if (position != 0) {
            String districtId = String.valueOf(parent.getSelectedItemId());
            LocationSelectionListFragment fragment = this.owner;
            int defaultIndex = LocationSelectionListFragment.DEFAULT_INDEX;
            new ServiceRequestTask(fragment.context, fragment.branchesCallback).execute(ApiRequests.buildApiUrl(fragment.context, String.format("customeroperation/getBranchesbyDistrictId?districtId=%s", districtId)));
        }
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
