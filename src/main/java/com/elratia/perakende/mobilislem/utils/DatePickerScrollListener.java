/*
 * Keeps the picker's selection in step with scrolling. Each time the list comes to rest, it reads
 * the row the snap helper centred and copies that row's name and code into the owning fragment.
 */
package com.elratia.perakende.mobilislem.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

final class DatePickerScrollListener extends RecyclerView.OnScrollListener {

    final LinearSnapHelper snapHelper;
    final LinearLayoutManager layoutManager;
    final ProfessionPickerFragment owner;

    DatePickerScrollListener(ProfessionPickerFragment owner, LinearSnapHelper snapHelper, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // State 0 is SCROLL_STATE_IDLE, so the work runs once per stop rather than on every scroll
        // step.
        if (newState == 0) {
            View snappedView = this.snapHelper.findSnapView(this.layoutManager);
            this.owner.pos = this.layoutManager.getPosition(snappedView);
            // Both lists are read at the same index, so they must be parallel and of equal length.
            ProfessionPickerFragment.setSelected(this.owner, (String) ProfessionPickerFragment.getArray(this.owner).get(this.owner.pos));
            ProfessionPickerFragment.setSelectedCode(this.owner, (String) ProfessionPickerFragment.getCodeArray(this.owner).get(this.owner.pos));
        }
    }
}
