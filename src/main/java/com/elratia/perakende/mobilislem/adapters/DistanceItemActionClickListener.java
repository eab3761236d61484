/*
 * Forwards a tap on a distance notification row's action control to the event adapter's listener
 * as a delete request for that item.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;

final class DistanceItemActionClickListener implements View.OnClickListener {

    private final EventAdapter adapter;

    private final DistanceNotificationsItem item;

    DistanceItemActionClickListener(EventAdapter adapter, DistanceNotificationsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item was captured at bind time; it is not looked up again.
        EventAdapter.getListener(adapter).onDistanceDeleteClicked(item);
    }
}
