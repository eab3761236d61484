package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.text.style.ForegroundColorSpan;

import com.elratia.perakende.mobilislem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.i_2;
import com.prolificinteractive.materialcalendarview.j_2;

/**
 * Implements the library's i_2 interface. Its color lookup goes through fragment.getContext(), so
 * it must only run while the fragment is attached.
 */
final class ColoredDayDecorator implements i_2 {

    final DischargeDatePickerFragment fragment;

    ColoredDayDecorator(final DischargeDatePickerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true for any CalendarDay passed in, with no filtering by date.
     */
    @Override
    public boolean b(final CalendarDay day) {
        return true;
    }

    @Override
    public void a(final j_2 view) {
        view.a(new ForegroundColorSpan(fragment.getContext().getResources().getColor(R.color.chart_text_color)));
        view.i(true);
    }
}
