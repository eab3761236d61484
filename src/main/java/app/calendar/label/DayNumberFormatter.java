/*
 * Formats a calendar day's date as its day of month without a leading zero, e.g. 5 as "5", using a
 * pattern and default locale fixed at construction.
 */
package app.calendar.label;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DayNumberFormatter implements DayNumberFormatterProvider {
    private final SimpleDateFormat formatter;

    public DayNumberFormatter() {
        formatter = new SimpleDateFormat("d", Locale.getDefault());
    }

    @NonNull
    public String formatDayNumber(@NonNull CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
