/*
 * Keeps the hour sheet's selection in step with its snapping list. When scrolling stops, the
 * snapped row's adapter position indexes selectedModel, and that entry's id, text and SAP value
 * are written back through the sheet's static setters. This works because the sheet builds its
 * adapter from the same list in the same order.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.model.AppointmentFastSubscriptionModel;

final class HourScrollListener extends RecyclerView.OnScrollListener {

    final AppointmentHourDialogFragment2 hourFragment;

    final LinearSnapHelper snapHelper;

    final LinearLayoutManager layoutManager;

    HourScrollListener(AppointmentHourDialogFragment2 hourFragment, LinearSnapHelper snapHelper, LinearLayoutManager layoutManager) {
        this.hourFragment = hourFragment;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Once scrolling settles, take the snapped item as the selection
        if (i == 0) {
            View snapView = this.snapHelper.findSnapView(this.layoutManager);
            // The position is stored on the sheet and reused as the list index; a row snapped at
            // position 2, for example, selects the third model entry.
            this.hourFragment.pos = this.layoutManager.getPosition(snapView);
            AppointmentHourDialogFragment2.setSelectedId(this.hourFragment, ((AppointmentFastSubscriptionModel) AppointmentHourDialogFragment2.getSelectedModel(this.hourFragment).get(this.hourFragment.pos)).getId());
            AppointmentHourDialogFragment2.setSelectedText(this.hourFragment, ((AppointmentFastSubscriptionModel) AppointmentHourDialogFragment2.getSelectedModel(this.hourFragment).get(this.hourFragment.pos)).getParamText());
            AppointmentHourDialogFragment2.setSelectedSapValue(this.hourFragment, ((AppointmentFastSubscriptionModel) AppointmentHourDialogFragment2.getSelectedModel(this.hourFragment).get(this.hourFragment.pos)).getParamSAPValue());
        }
    }
}
