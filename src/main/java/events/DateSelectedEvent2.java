/*
 * Carries the picked day as a CalendarDay rather than a Date, passed through to subscribers
 * unchanged.
 */
package events;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Posted when a day is picked in the discharge date picker.
 */
public class DateSelectedEvent2 {
    private final CalendarDay day;

    public DateSelectedEvent2(CalendarDay day) {
        this.day = day;
    }

    public CalendarDay getDay() {
        return day;
    }
}
