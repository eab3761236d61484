/*
 * Confirms the deletion of one time setting. It removes the entry from its group's list, formats
 * every remaining timer with the fragment's time zone, and sends the full list with the group's
 * timer command. TimeDeleteObserver puts the entry back if the device refuses or the request
 * errors. The model is therefore changed before the device answers.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.content.DialogInterface;

import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;

import java.util.ArrayList;
import java.util.List;

final class TimeDeleteListener implements DialogInterface.OnClickListener {

    final int groupIndex;

    final int itemIndex;

    final SmartSocketSettingsFragment fragment;

    TimeDeleteListener(SmartSocketSettingsFragment fragment, int groupIndex, int itemIndex) {
        this.fragment = fragment;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Group 0 uses PERIOD_TIMER and any other group LIGHT_PERIOD_TIMER, matching
        // onToggleTimeSetting.
        BroadlinkCommands.PowerCommand powerCommand = groupIndex == 0 ? BroadlinkCommands.PowerCommand.PERIOD_TIMER : BroadlinkCommands.PowerCommand.LIGHT_PERIOD_TIMER;
        // Kept before removal so that the observer can reinsert it at the same position on
        // failure.
        PeriodTimer periodTimer = fragment.models.get(groupIndex).getSmartSocketTimeSettingsModelList().get(itemIndex);
        fragment.models.get(groupIndex).getSmartSocketTimeSettingsModelList().remove(itemIndex);
        List<PeriodTimer> smartSocketTimeSettingsModelList = fragment.models.get(groupIndex).getSmartSocketTimeSettingsModelList();
        // The device receives the whole remaining list, not a delete instruction. Deleting the
        // only timer sends an empty list.
        List<String> data = new ArrayList<>();
        for (PeriodTimer timer : smartSocketTimeSettingsModelList) {
            data.add(BroadlinkDeviceManager.formatPeriodTimer(timer, fragment.timeZone));
        }
        powerCommand
                .execute(fragment.device.getDid(), data)
                .subscribe(new TimeDeleteObserver(this, fragment, periodTimer));
    }
}
