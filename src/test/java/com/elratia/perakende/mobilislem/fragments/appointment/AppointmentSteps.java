package com.elratia.perakende.mobilislem.fragments.appointment;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/** The appointment steps the tests share: list rows, drop-down picks, the date and hour sheets. */
public final class AppointmentSteps {
    private AppointmentSteps() {
    }

    /** The row at this position, once the list has it. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an entry of a drop-down field, once its entries are there. */
    public static void pick(AutoCompleteTextView field, int position) throws InterruptedException {
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > position);
        field.showDropDown();
        field.getOnItemClickListener().onItemClick(null, field, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th working day from tomorrow (0 = the first), as the branches offer them. */
    public static LocalDate workingDay(int n) {
        LocalDate day = LocalDate.now();
        for (int found = -1; found < n; ) {
            day = day.plusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                found++;
            }
        }
        return day;
    }

    /** Opens the date sheet from the field, taps the day and confirms. */
    static void chooseDay(MainActivity activity, View field, LocalDate day) throws InterruptedException {
        tap(field);
        AppointmentDateDialogFragment sheet = find(activity, AppointmentDateDialogFragment.class);
        MaterialCalendarView calendar = sheet.calendarView;
        CalendarDay wanted = CalendarDay.from(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        if (dayView(calendar, wanted) == null) {
            calendar.goToNext();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(dayView(calendar, wanted));
        tap(sheet.getView(), R.id.btnOkey);
    }

    /** Opens the hour sheet from the field and confirms its first hour, the row centred at rest. */
    static void chooseFirstHour(MainActivity activity, View field) throws InterruptedException {
        tap(field);
        View sheet = find(activity, AppointmentHourDialogFragment.class).getView();
        assertEquals(0, centredRow(sheet.findViewById(R.id.date_picker)));
        tap(sheet, R.id.btnOkey);
    }

    /** Opens the hour sheet from the field, swipes its list to the end, lets it snap and confirms the last hour, then centred. */
    static void chooseLastHour(MainActivity activity, View field) throws InterruptedException {
        tap(field);
        View sheet = find(activity, AppointmentHourDialogFragment.class).getView();
        RecyclerView list = sheet.findViewById(R.id.date_picker);
        list.smoothScrollBy(0, list.computeVerticalScrollRange());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(list.getAdapter().getItemCount() - 1, centredRow(list));
        tap(sheet, R.id.btnOkey);
    }

    /** The adapter position of the row in the middle of the list. */
    private static int centredRow(RecyclerView list) {
        return list.getChildAdapterPosition(list.findChildViewUnder(list.getWidth() / 2f, list.getHeight() / 2f));
    }

    /** The dialog of this type, once it is shown. */
    public static <T extends Fragment> T find(MainActivity activity, Class<T> type) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The calendar's enabled, shown cell of this day (its cells are the library's own DayView). */
    public static View dayView(View view, CalendarDay day) {
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled() && view.getVisibility() == View.VISIBLE
                && day.equals(dateOf(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object dateOf(View dayView) {
        try {
            Method getDate = dayView.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return getDate.invoke(dayView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
