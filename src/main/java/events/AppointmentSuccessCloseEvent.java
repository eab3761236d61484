package events;

/**
 * Posted when an appointment flow ends, so the screens of the flow close.
 */
public class AppointmentSuccessCloseEvent {
}
