/*
 * Handles a tap on a branch row's body, toggling that row as the adapter's single selected
 * position, redrawing the list and reporting the tap to the listener.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

final class BranchLayoutClickListener implements View.OnClickListener {

    private final AppointmentBranchAdapter adapter;

    /**
     * Row index captured when the listener was bound; it is compared with the adapter's selected
     * position.
     */
    private final int position;

    private final BranchResponseModel model;

    BranchLayoutClickListener(AppointmentBranchAdapter adapter, int position, BranchResponseModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Outside map mode the tap does nothing.
        if(AppointmentBranchAdapter.isMapMode(adapter)) {
            // Tapping the selected row clears selection to -1 and reports false; tapping row 3
            // while row 1 is selected moves selection to 3 and reports true.
            if (adapter.selectedPosition == position) {
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                adapter.multiSelectEnabled = false;
                AppointmentBranchAdapter.getListener(adapter).onBranchAction(model, "layout", adapter.multiSelectEnabled);
            } else {
                adapter.multiSelectEnabled = true;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                AppointmentBranchAdapter.getListener(adapter).onBranchAction(model, "layout", adapter.multiSelectEnabled);
            }
        }
    }
}
