package com.elratia.perakende.mobilislem.adapters;

import android.widget.CompoundButton;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

/**
 * The model is not kept. Only the checked state matters here.
 */
final class BranchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final AppointmentBranchAdapter adapter;

    BranchCheckedChangeListener(AppointmentBranchAdapter adapter, BranchResponseModel model) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is set before the host is notified, so notifySelectionChanged sees the new
        // state.
        adapter.multiSelectEnabled = isChecked;
        AppointmentBranchAdapter.getListener(adapter).onSelectionCleared();
    }
}
