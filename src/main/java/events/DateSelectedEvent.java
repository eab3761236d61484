/*
 * Carries the picked day as a java.util.Date, stored as given and returned by getDate.
 */
package events;

import java.util.Date;

/**
 * Posted when a day is picked in the appointment date dialog.
 */
public class DateSelectedEvent {
    private final Date date;

    public DateSelectedEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
