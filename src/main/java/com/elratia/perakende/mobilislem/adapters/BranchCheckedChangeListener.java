/*
 * Keeps the adapter's shared set of checked branches in step with one row's checkbox, then
 * notifies the adapter's listener after every change.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.widget.CompoundButton;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

/**
 * Records the model's checked state in the adapter, so a recycled row shows it again.
 */
final class BranchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final AppointmentBranchAdapter adapter;
    private final BranchResponseModel model;

    BranchCheckedChangeListener(AppointmentBranchAdapter adapter, BranchResponseModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.checkedBranches.add(model);
        } else {
            adapter.checkedBranches.remove(model);
        }
        // The flag follows only the latest change, so unchecking one branch sets it to false even
        // while other branches stay in the set.
        adapter.multiSelectEnabled = isChecked;
        // Called on both checking and unchecking.
        AppointmentBranchAdapter.getListener(adapter).onSelectionCleared();
    }
}
