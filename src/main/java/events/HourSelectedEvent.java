/*
 * Carries the picked hour as a Date. getTime and getHour both return that same field.
 */
package events;

import java.util.Date;

/**
 * Posted when an hour is picked in the appointment hour dialog.
 */
public class HourSelectedEvent {
    private final Date time;

    public HourSelectedEvent(Date time) {
        this.time = time;
    }

    public Date getTime() {
        return time;
    }

    public Date getHour() {
        return time;
    }
}
