/*
 * Forwards a tap on a distance notification row to the event adapter's listener.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

final class DistanceItemClickListener implements View.OnClickListener {

    private final EventAdapter adapter;

    private final int position;

    DistanceItemClickListener(EventAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is fetched from the adapter's current list at tap time, using the position
        // captured at bind time.
        EventAdapter.getListener(adapter).onDistanceClicked(EventAdapter.getDistanceNotifications(adapter).get(position));
    }
}
