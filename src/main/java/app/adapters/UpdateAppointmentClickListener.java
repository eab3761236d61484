package app.adapters;

import android.view.View;

import events.UpdateAppointmentEvent;

import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

import org.greenrobot.eventbus.c_2;

/**
 * Sends an UpdateAppointmentEvent carrying the clicked row's appointment. This listener does
 * nothing else.
 */
final class UpdateAppointmentClickListener implements View.OnClickListener {

    final AppointmentDetailVo appointment;

    UpdateAppointmentClickListener(final AppointmentDetailVo theAppointment) {
        appointment = theAppointment;
    }

    @Override
    public final void onClick(final View v) {
        c_2.b().g(
                new UpdateAppointmentEvent(appointment));
    }

}
