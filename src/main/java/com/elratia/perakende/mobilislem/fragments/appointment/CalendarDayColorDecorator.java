/*
 * A calendar decorator that applies to every day: it gives each day the chart text colour and
 * marks it disabled.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.style.ForegroundColorSpan;

import com.elratia.perakende.mobilislem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

final class CalendarDayColorDecorator implements DayViewDecorator {

    final AppointmentDateDialogFragment dialog;

    CalendarDayColorDecorator(AppointmentDateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true for each day makes decorate apply to every date the calendar shows.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(dialog.getContext().getResources().getColor(R.color.chart_text_color)));
        view.setDaysDisabled(true);
    }
}
