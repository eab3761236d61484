/*
 * Carries the AppointmentDetailVo given to the constructor, so the subscriber can start the date
 * selection from that appointment's details.
 */
package events;

import com.elratia.perakende.mobilislem.vo.AppointmentDetailVo;

/**
 * Posted when an appointment's update button is tapped; MainActivity opens the date selection.
 */
public class UpdateAppointmentEvent {
    private final AppointmentDetailVo appointment;

    public UpdateAppointmentEvent(AppointmentDetailVo appointment) {
        this.appointment = appointment;
    }

    public AppointmentDetailVo getAppointment() {
        return appointment;
    }
}
