/*
 * On click, posts an AppointmentSuccessCloseEvent and pops the fragment. Unlike the cancel
 * listeners it posts a non-sticky event, so only subscribers already registered receive it.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import events.AppointmentSuccessCloseEvent;

final class SuccessUpdatedClickListener implements View.OnClickListener {

    final AppointmentSuccessUpdatedFragment fragment;

    SuccessUpdatedClickListener(AppointmentSuccessUpdatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new AppointmentSuccessCloseEvent());
        fragment.getMainActivity().popFragment(true);
    }
}
