/*
 * Formats a calendar day as a month title: the full stand-alone month name, a space, then the
 * four-digit year, in the default locale captured at construction.
 */
package app.calendar.label;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MonthTitleFormatter implements DayFormatter {
    private final SimpleDateFormat formatter;

    public MonthTitleFormatter() {
        this.formatter = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence formatDay(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
