/*
 * Polls the device's power and light status and reschedules itself through the fragment's handler
 * one second later. The two queries are merged and subscribed on the io scheduler. StatusObserver
 * writes each successful status into models 0 and 1 and redraws when the stream finishes.
 * loadFirmwareAndSettings starts the loop and onPause or onDestroy stops it.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands;

import rx.Observable;
import rx.schedulers.Schedulers;

final class PollStatusTask implements Runnable {

    private SmartSocketSettingsFragment fragment;

    PollStatusTask(SmartSocketSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            // A new StatusObserver is created for each poll, so separate polls do not share
            // subscriber state.
            Observable.merge(BroadlinkCommands.PowerCommand.GET_POWER_STATUS.execute(fragment.device.getDid(), (String) null),
                    BroadlinkCommands.PowerCommand.GET_LIGHT_STATUS.execute(fragment.device.getDid(), (String) null))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new StatusObserver(fragment, fragment));
        } finally {
            // Posted from finally, so the next poll is scheduled even if building or subscribing
            // throws. The loop ends only when removeCallbacks drops pollRunnable.
            fragment.handler.postDelayed(fragment.pollRunnable, 1000);
        }
    }
}
