/*
 * Forwards a tap on an activity notification row's delete control to the event adapter's listener
 * with that row's item.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.nmodel.ActivityNotificationsItem;

final class EventDeleteClickListener implements View.OnClickListener {

    private final EventAdapter adapter;

    private final ActivityNotificationsItem item;

    EventDeleteClickListener(EventAdapter adapter, ActivityNotificationsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item was captured at bind time; it is not looked up again.
        EventAdapter.getListener(adapter).onEventDeleteClicked(item);
    }
}
