/*
 * Day decorator for a MaterialCalendarView: the calendar asks shouldDecorate for each day and
 * applies decorate to the ones in the given set.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the given days as the ones that can be picked: they are enabled and drawn in black, over a
 * decorator that greys out and disables every day.
 */
public class CalendarDayDecorator implements DayViewDecorator {

    private final Context context;
    private final HashSet<CalendarDay> days;

    public CalendarDayDecorator(Context context, Collection<CalendarDay> days) {
        this.context = context;
        // Copied into a HashSet, so each per-day lookup is constant time and later changes to the
        // caller's collection have no effect; matching relies on CalendarDay equality.
        this.days = new HashSet<>(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)));
        // Disabled is turned off for the matched days only; every other day keeps whatever state
        // other decorators gave it.
        view.setDaysDisabled(false);
    }
}
