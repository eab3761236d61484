/*
 * Styles days on the discharge date picker's calendar. shouldDecorate accepts every day, so
 * decorate runs for all of them.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.text.style.ForegroundColorSpan;

import com.elratia.perakende.mobilislem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

final class ColoredDayDecorator implements DayViewDecorator {

    final DischargeDatePickerFragment fragment;

    ColoredDayDecorator(final DischargeDatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(final DayViewFacade view) {
        // Colours the day text with the chart text colour. The colour is looked up through the
        // fragment's context, so the fragment must be attached when the calendar decorates.
        view.addSpan(new ForegroundColorSpan(fragment.getContext().getResources().getColor(R.color.chart_text_color)));
        // Marks the decorated days as disabled.
        view.setDaysDisabled(true);
    }
}
