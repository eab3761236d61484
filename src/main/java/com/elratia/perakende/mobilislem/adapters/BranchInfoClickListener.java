/*
 * Forwards a tap on a branch row's info button to the adapter's listener, tagged "infoButton" and
 * carrying the adapter's current multi-select flag.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

final class BranchInfoClickListener implements View.OnClickListener {

    private final AppointmentBranchAdapter adapter;

    private final BranchResponseModel model;


    BranchInfoClickListener(AppointmentBranchAdapter adapter, BranchResponseModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The flag is read at tap time, so it reflects the last checkbox or layout tap.
        AppointmentBranchAdapter.getListener(adapter).onBranchAction(model, "infoButton", adapter.multiSelectEnabled);
    }
}
