/*
 * Forwards a tap on a branch row's map button to the adapter's listener, tagged "mapButton" and
 * carrying the adapter's current multi-select flag.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

final class BranchMapClickListener implements View.OnClickListener {

    private final AppointmentBranchAdapter adapter;

    private final BranchResponseModel model;

    BranchMapClickListener(AppointmentBranchAdapter adapter, BranchResponseModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The flag is read when the tap happens, not when the row was bound.
        AppointmentBranchAdapter.getListener(adapter).onBranchAction(model, "mapButton", adapter.multiSelectEnabled);
    }
}
