/*
 * Records the hour that the snapping list settles on. Each time scrolling goes idle, it maps the
 * centred view to its adapter position, stores that in the dialog's pos, and makes the raw time at
 * that index the selected time.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

final class TimeListScrollListener extends RecyclerView.OnScrollListener {

    final AppointmentHourDialogFragment dialog;

    final LinearSnapHelper snapHelper;

    final LinearLayoutManager layoutManager;

    TimeListScrollListener(AppointmentHourDialogFragment dialog, LinearSnapHelper snapHelper, LinearLayoutManager layoutManager) {
        this.dialog = dialog;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Reading only at idle skips the rows passed during a fling. For example, settling on the
        // third row selects shownTimes.get(2).
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View centerView = snapHelper.findSnapView(layoutManager);
            // The snapped row's adapter position becomes the index into the times shown.
            dialog.pos = layoutManager.getPosition(centerView);
            AppointmentHourDialogFragment.setSelectedTime(dialog, dialog.shownTimes.get(dialog.pos));

        }
    }

}
