/*
 * Confirms the choice in AppointmentHourDialogFragment: on click it posts a PeriodSelectedEvent
 * carrying the dialog's selected id on mBus, then dismisses the dialog.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import events.PeriodSelectedEvent;

final class SurveySubmitClickListener implements View.OnClickListener {
    final AppointmentHourDialogFragment owner;

    SurveySubmitClickListener(AppointmentHourDialogFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The id is whatever SnapPageScrollListener last stored, so it depends on mBus having been
        // injected beforehand.
        owner.mBus.post(new PeriodSelectedEvent(AppointmentHourDialogFragment.getSelectedId(owner)));
        owner.dismiss();
    }
}
