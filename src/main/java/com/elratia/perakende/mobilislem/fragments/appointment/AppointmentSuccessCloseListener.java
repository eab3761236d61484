/*
 * Closes the success screen: posts a sticky close event on the default EventBus, then pops this
 * fragment from the main activity.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import events.AppointmentSuccessCloseEvent;

import org.greenrobot.eventbus.EventBus;

final class AppointmentSuccessCloseListener implements View.OnClickListener {

    final AppointmentSuccessUpdatedFragment updatedFragment;

    AppointmentSuccessCloseListener(AppointmentSuccessUpdatedFragment updatedFragment) {
        this.updatedFragment = updatedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The event is sticky, so a subscriber that registers after the pop can still receive it.
        EventBus.getDefault().postSticky(new AppointmentSuccessCloseEvent());
        this.updatedFragment.getMainActivity().popFragment(true);
    }
}
