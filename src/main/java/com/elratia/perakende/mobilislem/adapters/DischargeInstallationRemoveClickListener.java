/*
 * Forwards a tap on an installation row's control to the adapter's listener by calling
 * openAppointment with that row's item.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.AnlageDetailItem;

final class DischargeInstallationRemoveClickListener implements View.OnClickListener {

    private final DischargeInstallationsAdapter adapter;

    private final AnlageDetailItem item;

    DischargeInstallationRemoveClickListener(DischargeInstallationsAdapter adapter, AnlageDetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched from the adapter on every tap.
        DischargeInstallationsAdapter.getListener(adapter).openAppointment(item);
    }
}
