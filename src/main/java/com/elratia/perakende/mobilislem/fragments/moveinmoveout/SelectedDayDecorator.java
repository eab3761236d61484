/*
 * Reacts to a date tapped on the discharge date picker. It restyles the OK button as active and
 * stores the date on the fragment, where ConfirmDischargeDateClickListener reads it.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import androidx.annotation.NonNull;

import com.elratia.perakende.mobilislem.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

final class SelectedDayDecorator implements OnDateSelectedListener {

    final DischargeDatePickerFragment fragment;

    SelectedDayDecorator(final DischargeDatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(@NonNull final MaterialCalendarView widget, @NonNull final CalendarDay date, final boolean selected) {
        // The OK button gets the success background and white text on every selection.
        DischargeDatePickerFragment.getOkButton(fragment).setBackgroundResource(R.drawable.appointment_success_button_background);
        DischargeDatePickerFragment.getOkButton(fragment).setTextColor(fragment.getActivity().getResources().getColor(R.color.color_white));
        // The selected flag is not consulted, so the date is stored on every call.
        DischargeDatePickerFragment.setSelectedDate(fragment, date);
    }
}
