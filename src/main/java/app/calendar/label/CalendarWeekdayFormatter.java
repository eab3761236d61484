/*
 * Produces short localized weekday names by setting the day of week on one held Calendar and
 * asking it for that field's display name.
 */
package app.calendar.label;

import com.prolificinteractive.materialcalendarview.CalendarUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 使用Calendar获取星期几的本地化短名称
 */
public final class CalendarWeekdayFormatter implements WeekdayFormatter {
    private final Calendar calendar;

    public CalendarWeekdayFormatter() {
        this(CalendarUtils.getInstance());
    }

    public CalendarWeekdayFormatter(Calendar calendar) {
        // The result is discarded; the read makes the calendar compute its fields before format
        // starts setting them.
        calendar.get(Calendar.DAY_OF_WEEK);
        this.calendar = calendar;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // Each call changes the held calendar, so the instance keeps state between calls,
        // including the shared WeekdayFormatter.DEFAULT.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
