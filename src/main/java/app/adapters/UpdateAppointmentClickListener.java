/*
 * Posts an UpdateAppointmentEvent for the appointment it was built with to the default EventBus
 * when tapped. Registered subscribers handle the update; the listener does no other work.
 */
package app.adapters;

import android.view.View;

import events.UpdateAppointmentEvent;

import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

import org.greenrobot.eventbus.EventBus;

final class UpdateAppointmentClickListener implements View.OnClickListener {

    final AppointmentDetailVo appointment;

    UpdateAppointmentClickListener(final AppointmentDetailVo theAppointment) {
        appointment = theAppointment;
    }

    @Override
    public final void onClick(final View v) {
        EventBus.getDefault().post(
                new UpdateAppointmentEvent(appointment));
    }

}
