/*
 * Shows a bottom-sheet calendar for picking an appointment day from the available-time models
 * passed in the arguments. onCreateView inflates the layout, reads the list stored under
 * "TimeModel" and makes the sheet open fully expanded. onViewCreated then parses each model's date
 * into a CalendarDay and hands those days to CalendarDayDecorator for marking. Date changes and
 * the confirm button are handled by TimeSlotDateSelectListener and TimeSelectConfirmClickListener,
 * which reach the button, the model list and the selected date through the static accessors at the
 * bottom.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class AppointmentDateDialogFragment extends BottomSheetDialogFragment {

    MaterialCalendarView calendarView;
    private Button btnOkey;
    ArrayList<CalendarDay> calendarDays;
    private ArrayList<AppointmentAvailableTimeModel> modelList = new ArrayList<>();

    /**
     * Starts as null and stays null until something calls setSelectedDate; code outside this class
     * reads and writes it only through the two static accessors.
     */
    private Date selectedDate = null;
    @Inject
    org.greenrobot.eventbus.EventBus mBus;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Injection has to run before mBus is used, and the cast requires the host activity to be
        // a BaseActivity, otherwise it throws ClassCastException.
        baseActivity.getAppComponent().injectDateDialog(this);
        calendarView = view.findViewById(R.id.calendarView);
        btnOkey = view.findViewById(R.id.btnOkey);
        calendarView.removeDecorators();
        calendarView.setSelectionMode(1);
        calendarView.setAnimation(null);
        calendarDays = new ArrayList<>();
        calendarView.addDecorator(new CalendarDayColorDecorator(this));

        // The same formatter is also handed to the date-change listener below, so both places use
        // this one pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // onCreateView has already run, so modelList holds the argument list here; without
        // arguments it stays the empty initial list and no day is marked.
        for (int i = 0; i < modelList.size(); i++) {
            Date date = null;
            try {
                // A date that fails to parse is logged and skipped, so that day gets no decoration
                // while the loop goes on with the next model.
                date = sdf.parse(modelList.get(i).getDate());
                calendarDays.add(CalendarDay.from(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        CalendarDayDecorator decorator = new CalendarDayDecorator(getContext(), calendarDays);
        calendarView.addDecorator(decorator);
        calendarView.setOnDateChangedListener(new TimeSlotDateSelectListener(this, sdf));
        btnOkey.setOnClickListener(new TimeSelectConfirmClickListener(this));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appointment_date_dialog_layout, container);
        Bundle b = getArguments();
        if (b != null) {
            modelList = b.getParcelableArrayList("TimeModel");
        }

        // Sets the sheet to the expanded state once the dialog appears, rather than leaving it at
        // its default height.
        getDialog().setOnShowListener(new ExpandOnShowListener());
        return view;
    }

    static Button getOkButton(AppointmentDateDialogFragment dialog) {
        return dialog.btnOkey;
    }

    /**
     * Returns the raw ArrayList type, so callers must cast each element to
     * AppointmentAvailableTimeModel themselves.
     */
    static ArrayList getModelList(AppointmentDateDialogFragment dialog) {
        return dialog.modelList;
    }

    static Date getSelectedDate(AppointmentDateDialogFragment dialog) {
        return dialog.selectedDate;
    }

    static void setSelectedDate(AppointmentDateDialogFragment dialog, Date date) {
        dialog.selectedDate = date;
    }

}
