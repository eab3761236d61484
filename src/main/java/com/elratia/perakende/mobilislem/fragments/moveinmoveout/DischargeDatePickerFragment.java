/*
 * Shows a bottom sheet calendar that offers the next 15 days, starting today, as choices for a
 * discharge date. The fragment passes itself to helper decorator and listener objects, and the
 * static package-level accessors let those objects read and write its private button, dialog and
 * selected-date fields. When the confirm dialog's first button is clicked, the selected date is
 * posted on the EventBus as a DateSelectedEvent2 and the sheet is dismissed. The "TimeModel" list
 * from the arguments is stored in modelList.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.appointment.CalendarDayDecorator;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class DischargeDatePickerFragment extends BottomSheetDialogFragment implements View.OnClickListener{

    /**
     * Starts empty and is replaced by the "TimeModel" list whenever arguments exist;
     * Bundle.getParcelableArrayList returns null when that key is absent, so the field can become
     * null.
     */
    private ArrayList<AppointmentAvailableTimeModel> modelList = new ArrayList<>();
    /**
     * Only setConfirmDialog assigns this field, and onClick dereferences it for both buttons, so
     * it must be set before either dialog button can be clicked.
     */
    private Dialog dialog;
    private TextView title;
    /**
     * Stays null until a day is chosen; confirming before that posts an event that carries null.
     */
    private CalendarDay selectedDate = null;
    MaterialCalendarView calendarView;
    private Button btnOkey;
    ArrayList<CalendarDay> calendarDays;
    /**
     * Injected in onViewCreated through the activity's component, so it is null until the view
     * exists; onClick relies on that order.
     */
    @Inject
    org.greenrobot.eventbus.EventBus mBus;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first dialog button hides the confirm dialog, publishes the date and closes the
        // whole sheet. The second button only hides the confirm dialog and leaves the calendar
        // open for another pick.
        if (id == R.id.dialogButton1) {
            dialog.hide();
            mBus.post(new events.DateSelectedEvent2(selectedDate));
            dismiss();
        } else if (id == R.id.dialogButton2) {
            dialog.hide();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.appointment_date_dialog_layout, container);

        Bundle datas = getArguments();

        if (datas != null) {
            modelList = datas.getParcelableArrayList("TimeModel");
        }

        // The listener is set before the dialog is shown, so the first show already opens the
        // sheet expanded.
        getDialog().setOnShowListener(new BottomSheetShowListener());

        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).getAppComponent().inject(this);


        calendarView = view.findViewById(R.id.calendarView);
        btnOkey = view.findViewById(R.id.btnOkey);

        // Clears decorators left from an earlier view creation so they do not stack, and allows
        // one selected day at a time.
        calendarView.removeDecorators();
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        calendarView.setAnimation(null);
        calendarDays = new ArrayList<>();
        calendarView.addDecorator(
                new ColoredDayDecorator(this)
        );


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        // Steps back one day so that the first add inside the loop lands on today. For example, if
        // today is the 10th, the list holds the 10th through the 24th, which is 15 entries.
        calendar.add(Calendar.DATE, -1);
        // the next 15 days, starting today
        for (int i = 0; i < 15; i++) {
            // Adding a day to Calendar rolls over month and year ends, so the 15 days can span two
            // months.
            calendar.add(Calendar.DATE, 1);

            calendarDays.add(CalendarDay.from(calendar));
        }
        calendarView.addDecorator(
                new CalendarDayDecorator(getContext(), calendarDays)
        );

        // The listener receives the fragment and can store the picked day through setSelectedDate.
        calendarView.setOnDateChangedListener(new SelectedDayDecorator(this));


        btnOkey.setOnClickListener(new ConfirmDischargeDateClickListener(this));

        title = view.findViewById(R.id.title);
        title.setText(getString(R.string.select_discharge_date));
    }

    /**
     * Static package-level accessors give the helper classes in this package access to the private
     * fields without making those fields visible outside the package.
     */
    static Button getOkButton(DischargeDatePickerFragment fragment) {
        return fragment.btnOkey;
    }

    static Dialog getConfirmDialog(DischargeDatePickerFragment fragment) {
        return fragment.dialog;
    }

    static CalendarDay getSelectedDate(DischargeDatePickerFragment fragment) {
        return fragment.selectedDate;
    }

    static void setConfirmDialog(DischargeDatePickerFragment fragment, Dialog dialog) {
        fragment.dialog = dialog;
    }

    static void setSelectedDate(DischargeDatePickerFragment fragment, CalendarDay selectedDate) {
        fragment.selectedDate = selectedDate;
    }
}
