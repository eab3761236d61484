/*
 * Turns a snapping RecyclerView into a choice for AppointmentHourDialogFragment. When scrolling
 * stops, it asks the LinearSnapHelper which child is snapped and stores that child's position in
 * owner.pos. It then maps the position to the selected id that SurveySubmitClickListener later
 * posts.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

final class SnapPageScrollListener extends RecyclerView.OnScrollListener {
    final AppointmentHourDialogFragment owner;

    final LinearSnapHelper snapHelper;

    final LinearLayoutManager layoutManager;

    SnapPageScrollListener(AppointmentHourDialogFragment fragment, LinearSnapHelper helper, LinearLayoutManager manager) {
        super();
        owner = fragment;
        snapHelper = helper;
        layoutManager = manager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state is handled, so the choice is taken once after the snap settles, not
        // on every frame in between.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            final View centerView = snapHelper.findSnapView(layoutManager);
            owner.pos = layoutManager.getPosition(centerView);
            // Positions 0, 1 and 2 map to ids "1", "3" and "6". Any other position updates pos but
            // leaves the earlier id in place.
            if (owner.pos == 0) {
                AppointmentHourDialogFragment.setSelectedId(owner, "1");
            } else if (owner.pos == 1) {
                AppointmentHourDialogFragment.setSelectedId(owner, "3");
            } else if (owner.pos == 2) {
                AppointmentHourDialogFragment.setSelectedId(owner, "6");
            }
        }
    }
}
