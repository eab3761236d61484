/*
 * Forwards a change of a distance notification row's switch to the event adapter's listener.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.widget.CompoundButton;

import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;

final class DistanceSwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final EventAdapter adapter;

    private final DistanceNotificationsItem item;

    DistanceSwitchCheckedChangeListener(EventAdapter adapter, DistanceNotificationsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the item is passed on; the new checked state is not, so the receiver has to read
        // the state elsewhere.
        EventAdapter.getListener(adapter).onDistanceSwitchCheckedChanged(item);
    }
}
