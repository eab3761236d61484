/*
 * Handles a tap on one appointment row's cancel control by passing that row's appointment to the
 * adapter's listener and asking it to open the edit screen in "cancel" mode.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;

final class AppointmentCancelClickListener implements View.OnClickListener {

    private final ActiveAppointmentsAdapter adapter;

    private final CreatedAppointmentResponseModel model;

    AppointmentCancelClickListener(ActiveAppointmentsAdapter adapter, CreatedAppointmentResponseModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched from the adapter on every tap, so a listener swapped on the
        // adapter later is still reached.
        ActiveAppointmentsAdapter.getListener(adapter).openEditFragment(model, "cancel");
    }
}
