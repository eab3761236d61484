/*
 * Shows a bottom sheet that lists a day's free appointment hours in a vertically snapping list,
 * and keeps the hour the user lands on. onCreateView reads the day's model from the "TimeModel"
 * argument and expands the sheet fully when it is shown. onViewCreated injects the bus, keeps only
 * the available times, shows each one as HH:mm and keeps the raw string in shownTimes at the same
 * index. TimeListScrollListener writes selectedTime through the static setter when scrolling
 * stops. AppointmentDateConfirmListener reads the state through the static getters.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import app.adapters.TimePickerAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppointmentHourDialogFragment extends BottomSheetDialogFragment {
    private RecyclerView dateList;
    private AppointmentAvailableTimeModel selectedModel;
    private String selectedTime;
    /**
     * The raw times of the rows shown, in the adapter's order.
     */
    final ArrayList<String> shownTimes = new ArrayList<>();
    /**
     * Adapter position of the row last snapped to, set by TimeListScrollListener and used as an
     * index into shownTimes.
     */
    int pos;
    private Button btnOkey;

    /**
     * Injected by the activity's component in onViewCreated, so it is null before that call.
     */
    @Inject
    EventBus mBus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.appointment_hour_dialog_layout, container);

        // The model is read here, before the view is bound, because onViewCreated uses it straight
        // away.
        Bundle b = getArguments();
        if (b != null)
            selectedModel = b.getParcelable("TimeModel");

        // Expanding on show puts the whole hour list on screen at once rather than at the sheet's
        // peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface d) {
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) d).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        dateList = view.findViewById(R.id.date_picker);
        btnOkey = view.findViewById(R.id.btnOkey);
        ArrayList<String> timeModels = new ArrayList<>();
        // Parses the server's slot strings: a slot whose time part is 14:30:00 becomes the label
        // 14:30 through dateFormat.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        DateFormat dateFormat = new SimpleDateFormat(
                "HH:mm");

        // Only available slots are kept. A slot whose time fails to parse is dropped from both
        // lists, so timeModels and shownTimes keep the same length and the same order.
        for (int i = 0; i < selectedModel.getTimeList().size(); i++) {
            if (selectedModel.getTimeList().get(i).getIsAvailable())
                try {
                    timeModels.add(dateFormat.format(formatter.parse(selectedModel.getTimeList().get(i).getTime())));
                    // Added only after the label was added, so index i in the adapter's data and
                    // index i here refer to the same slot.
                    shownTimes.add(selectedModel.getTimeList().get(i).getTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
        }

        TimePickerAdapter adapter = new TimePickerAdapter(getContext(), timeModels);


        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // The snap helper centres a row after a fling and also lets the scroll listener find that
        // centred row.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(dateList);

        dateList.setLayoutManager(layoutManager);
        dateList.setOnFlingListener(snapHelper);
        dateList.setAdapter(adapter);

        // The initial selection is the first row shown (on a day with no free slot, the day's
        // first slot, which the server refuses as taken). It is used if the user confirms
        // without scrolling.
        selectedTime = shownTimes.isEmpty() ? selectedModel.getTimeList().get(0).getTime() : shownTimes.get(0);

        dateList.addOnScrollListener(new TimeListScrollListener(this, snapHelper, layoutManager));

        // The same formatter is passed on, so the confirm listener parses times with the pattern
        // used here.
        btnOkey.setOnClickListener(new AppointmentDateConfirmListener(this, formatter));


    }

    /**
     * These static accessors give the package's listener classes access to the private selection
     * state.
     */
    static AppointmentAvailableTimeModel getSelectedModel(AppointmentHourDialogFragment dialog) {
        return dialog.selectedModel;
    }

    static String getSelectedTime(AppointmentHourDialogFragment dialog) {
        return dialog.selectedTime;
    }

    static void setSelectedTime(AppointmentHourDialogFragment dialog, String selectedTime) {
        dialog.selectedTime = selectedTime;
    }
}
