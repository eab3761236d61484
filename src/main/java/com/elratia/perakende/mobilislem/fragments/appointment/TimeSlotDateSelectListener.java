/*
 * Handles a day tap in the date dialog's calendar. It styles the OK button as active, then sets
 * the dialog's selected date only when the tapped day equals one of the model list's dates. Each
 * model date is parsed with the formatter passed in, so that formatter's pattern must match the
 * date strings the models carry.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import androidx.annotation.NonNull;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class TimeSlotDateSelectListener implements OnDateSelectedListener {

    final AppointmentDateDialogFragment dialog;

    final DateFormat dateFormat;

    TimeSlotDateSelectListener(AppointmentDateDialogFragment dialog, SimpleDateFormat dateFormat) {
        this.dialog = dialog;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The button is styled active on any tap. If the tapped day matches no model date, the
        // previous selected date remains.
        AppointmentDateDialogFragment.getOkButton(dialog).setBackgroundResource(R.drawable.appointment_success_button_background);
        AppointmentDateDialogFragment.getOkButton(dialog).setTextColor(dialog.getActivity().getResources().getColor(R.color.color_white));


        for (int i = 0; i < AppointmentDateDialogFragment.getModelList(dialog).size(); i++) {
            try {
                // Matching uses compareTo, so the parsed date must equal the tapped day's Date to
                // the millisecond. A string that fails to parse is skipped after its stack trace
                // is printed.
                if (dateFormat.parse(((AppointmentAvailableTimeModel) AppointmentDateDialogFragment.getModelList(dialog).get(i)).getDate()).compareTo(date.getDate()) == 0) {
                    AppointmentDateDialogFragment.setSelectedDate(dialog, date.getDate());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
