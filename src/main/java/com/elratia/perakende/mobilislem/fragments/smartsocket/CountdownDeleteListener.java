/*
 * Confirms the deletion of one countdown entry. It removes the entry from the shared model list
 * and formats every remaining countdown with the fragment's time zone. It then sends that whole
 * list to the device with the TIMER command. CountdownDeleteObserver puts the entry back if the
 * device refuses or the request errors, so the model is changed before the device answers.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.content.DialogInterface;
import android.support.v4.c.a_2;

import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;

import java.util.ArrayList;
import java.util.List;

final class CountdownDeleteListener implements DialogInterface.OnClickListener {

    final int groupIndex;

    final int itemIndex;

    final SmartSocketSettingsFragment fragment;

    CountdownDeleteListener(SmartSocketSettingsFragment fragment, int groupIndex, int itemIndex) {
        this.fragment = fragment;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The removed entry is kept so that the observer can reinsert it at the same group and
        // item index on failure.
        a_2 countdownTimer = fragment.models.get(groupIndex).getSmartSocketCountdownModelList().get(itemIndex);
        fragment.models.get(groupIndex).getSmartSocketCountdownModelList().remove(itemIndex);
        List<a_2> smartSocketCountdownModelList = fragment.models.get(groupIndex).getSmartSocketCountdownModelList();
        // The device receives the full remaining list, not a delete instruction. Removing the last
        // countdown therefore sends an empty list.
        List<String> data = new ArrayList<>();
        for (a_2 timer : smartSocketCountdownModelList) {
            data.add(BroadlinkDeviceManager.formatTimer(timer, fragment.timeZone));
        }
        BroadlinkCommands.PowerCommand.TIMER
                .execute(fragment.device.getDid(), data)
                .subscribe(new CountdownDeleteObserver(this, fragment, countdownTimer));
    }
}
