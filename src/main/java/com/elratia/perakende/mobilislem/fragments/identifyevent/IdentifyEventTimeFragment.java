/*
 * Lets the user pick weekdays and an opening and closing time on two quarter-hour wheels. It then
 * either saves the schedule locally or writes it to a Broadlink device as a period timer. Whether
 * arguments exist picks the mode. Without them, the current schedule is read from Realm and saved
 * back under the session's device id. With them, the device's existing timers are first fetched
 * into selectedTimers, and Continue stays disabled until that succeeds. On Continue, the new timer
 * is appended or put at the passed index, and the whole list is sent back to the device.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.data.controller.BLStdData;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.adapters.EventTimeListAdapter;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands.PowerCommand;
import com.elratia.perakende.mobilislem.broadlink.model.BroadlinkResponse;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;
import com.elratia.perakende.mobilislem.constants.SessionStore;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.EventTimesModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;
import com.elratia.perakende.mobilislem.utils.RealmHelper;
import com.elratia.perakende.mobilislem.utils.datepicker.LoopView;
import com.elratia.perakende.mobilislem.utils.datepicker.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class IdentifyEventTimeFragment extends BaseFragment {

    @BindView(R.id.recyclerview_times)
    RecyclerView recyclerTimes;

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.loop_view_start)
    LoopView startTimePicker;

    @BindView(R.id.loop_view_end)
    LoopView endTimePicker;

    @BindView(R.id.txt_start)
    MyTextView txtStart;

    @BindView(R.id.txt_end)
    MyTextView txtEnd;

    @BindView(R.id.rl_time_settings)
    RelativeLayout rlTimeSettings;


    /**
     * Holds 96 labels, one per quarter hour, filled in onActivityCreated. A label's index equals
     * hour*4 + minute/15; for example, 9:30 sits at index 38 as "9:30", because only hour 0 is
     * written with two digits.
     */
    List<String> timeOptions = new ArrayList<>();
    /**
     * Used in device mode only. Holds the formatted timer strings read from the device plus the
     * one added on Continue, and the whole list is sent on each save.
     */
    List<String> selectedTimers = new ArrayList<>();
    /**
     * Hold the current wheel selections and are updated by the picker listeners. These defaults
     * remain if the initial hour and minute match no quarter-hour label.
     */
    String startTime = "00:00";
    String endTime = "00:15";

    private EventTimeListAdapter adapter;

    /**
     * Device mode for adding a new timer. No OPEN_/CLOSE_ keys or index are set, so getInt later
     * yields 0 for every time and both wheels start at 00:00, and the null index makes Continue
     * append. The SMART_SOCKET key holds a String here, so getStringArrayList in onActivityCreated
     * returns null for it.
     */
    public static IdentifyEventTimeFragment newInstance(BLDNADevice bldnaDevice, String timeZone, int deviceType) {
        IdentifyEventTimeFragment fragment = new IdentifyEventTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SMART_SOCKET", "SMART_SOCKET");
        bundle.putString("timeZone", timeZone);
        bundle.putInt("deviceType", deviceType);
        bundle.putParcelable("bldnaDevice", bldnaDevice);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Device mode for editing. The current timer strings go under SMART_SOCKET to seed the day
     * list, and Continue replaces the entry at the index string, so it must parse to a position
     * inside the fetched list.
     */
    public static IdentifyEventTimeFragment newInstanceForEdit(BLDNADevice bldnaDevice, String timeZone, ArrayList<String>
            timers, int openHour, int openMinute, int closeHour, int closeMinute, int deviceType, String arrayindex) {
        IdentifyEventTimeFragment fragment = new IdentifyEventTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OPEN_HOUR", openHour);
        bundle.putInt("OPEN_MINUTE", openMinute);
        bundle.putInt("CLOSE_HOUR", closeHour);
        bundle.putInt("CLOSE_MINUTE", closeMinute);
        bundle.putInt("deviceType", deviceType);
        bundle.putString("index", arrayindex);
        bundle.putString("timeZone", timeZone);
        bundle.putParcelable("bldnaDevice", bldnaDevice);
        bundle.putStringArrayList("SMART_SOCKET", timers);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_event_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Present arguments mean device mode. Without them the time-settings block is hidden and
        // the activity header is changed.
        if (getArguments() != null) {
            txtStart.setText(R.string.opening_hour);
            txtEnd.setText(R.string.closing_hour);

        } else {
            rlTimeSettings.setVisibility(View.GONE);
            getMainActivity().headerText.setText(R.string.header_time_range);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // In device mode the day list is seeded with the passed timer strings; local mode
            // passes no preset.
            adapter = new EventTimeListAdapter(getResources().getStringArray(R.array.days_array),
                    getArguments().getStringArrayList("SMART_SOCKET"), getContext());
        } else {
            adapter = new EventTimeListAdapter(getResources().getStringArray(R.array.days_array), getContext());
        }
        recyclerTimes.setAdapter(adapter);
        recyclerTimes.setLayoutManager(new LinearLayoutManager(getContext()));


        for (int i = 0; i < 24; i++) {
            String hour = i == 0 ? "00" : String.valueOf(i);
            timeOptions.add(hour + ":00");
            timeOptions.add(hour + ":15");
            timeOptions.add(hour + ":30");
            timeOptions.add(hour + ":45");
        }

        startTimePicker.setLoop(true);
        startTimePicker.setItems(timeOptions);
        endTimePicker.setLoop(true);
        endTimePicker.setItems(timeOptions);
        int openHour;
        int openMinute;
        int closeHour;
        int closeMinute;
        // Initial times come from the arguments in device mode, where a missing key gives 0. In
        // local mode they come from the Realm record for the session's device id, or "-1" when
        // none is stored, and its "H:MM" strings are split on the colon.
        if (getArguments() != null) {
            openHour = getArguments().getInt("OPEN_HOUR");
            openMinute = getArguments().getInt("OPEN_MINUTE");
            closeHour = getArguments().getInt("CLOSE_HOUR");
            closeMinute = getArguments().getInt("CLOSE_MINUTE");
        } else {
            SessionStore sessionStore = new SessionStore(getContext());
            RealmHelper realmHelper = RealmHelper.getInstance();
            EventTimesModel eventTimesModel = realmHelper.getEventTime(sessionStore.getDeviceId() == null ? "-1" : sessionStore.getDeviceId());
            openHour = Integer.valueOf(eventTimesModel.getStartTime().split(":")[0]);
            openMinute = Integer.valueOf(eventTimesModel.getStartTime().split(":")[1]);
            closeHour = Integer.valueOf(eventTimesModel.getEndTime().split(":")[0]);
            closeMinute = Integer.valueOf(eventTimesModel.getEndTime().split(":")[1]);
        }

        // Compares as integers, so "00" and 0 match; for example, open 8:15 matches index 33 and
        // sets startTime to "8:15". If no label matches, a wheel keeps its default position and
        // the field keeps its default.
        for (int i = 0; i < timeOptions.size(); i++) {
            String[] splitted = timeOptions.get(i).split(":");
            if (Integer.valueOf(splitted[0]) == openHour && Integer.valueOf(splitted[1]) == openMinute) {
                startTimePicker.setInitPosition(i);
                startTime = timeOptions.get(i);
            }
            if (Integer.valueOf(splitted[0]) == closeHour && Integer.valueOf(splitted[1]) == closeMinute) {
                endTimePicker.setInitPosition(i);
                endTime = timeOptions.get(i);
            }
        }
        // The listeners only copy the selected label; parsing waits until Continue.
        startTimePicker.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                startTime = timeOptions.get(index);
            }
        });

        endTimePicker.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endTime = timeOptions.get(index);
            }
        });


        // Existing timers are fetched before Continue is allowed, because saving writes the full
        // list. The spinner shows and the button stays off until the reply arrives.
        if (getArguments() != null) {
            progressBar.setVisibility(View.VISIBLE);
            btnContinue.setEnabled(false);
            BLDNADevice bldnaDevice = (BLDNADevice) getArguments().getParcelable("bldnaDevice");
            // Device type 0 uses the plug period-timer commands and any other value uses the light
            // variant; the same choice is made again when saving.
            int deviceType = getArguments().getInt("deviceType");
            (deviceType == 0 ?
                    PowerCommand.GET_PERIOD_TIMER : PowerCommand.GET_LIGHT_PERIOD_TIMER)
                    .execute(bldnaDevice.getDid(), (String) null)
                    .subscribe(new LifecycleSubscriber<BroadlinkResponse>(this) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The button stays disabled after a failed fetch, so nothing can be written
                    // from a partial list.
                    progressBar.setVisibility(View.GONE);
                    DialogUtils.showAlert(getContext(), "İşlem sırasında bir hata oluştu.");
                }

                @Override
                public void onNext(BroadlinkResponse broadlinkResponse) {
                    if (broadlinkResponse.getResult().succeed()) {
                        // Parsed timers are paired by position with the raw values in the first
                        // vals entry, so entryIndex must advance once per timer. For example, with
                        // three timers where the second raw value is the default entry, only the
                        // first and third are formatted into selectedTimers.
                        List<PeriodTimer> periodTimers = BroadlinkDeviceManager.parsePeriodTimers(broadlinkResponse.getResult().getData(), getArguments().getInt("deviceType"));
                        int entryIndex = 0;
                        for (PeriodTimer pt : periodTimers) {
                            // an empty default timer entry means the device has no timers yet
                            if (!((BLStdData.Value) ((ArrayList) (broadlinkResponse.getResult().getData().getVals()
                                    .get(0))).get(entryIndex++)).getVal().toString().equalsIgnoreCase("0|+0800-000000@000000|null|0|0")) {
                                selectedTimers.add(BroadlinkDeviceManager.formatPeriodTimer(pt, getArguments().getString("timeZone")));
                            }
                        }

                        // Only a successful fetch and parse turns Continue back on.
                        progressBar.setVisibility(View.GONE);
                        btnContinue.setEnabled(true);
                    } else {
                        // Continue stays off: without the plug's timers, saving would replace them all.
                        progressBar.setVisibility(View.GONE);
                        DialogUtils.showAlert(getContext(), "İşlem sırasında bir hata oluştu.");
                    }

                }
            });
        }
    }

    /**
     * Disabling the button first blocks duplicate submissions. It comes back on only after a
     * device-mode failure, and a successful save closes the screen through onBackPressed.
     */
    @OnClick(R.id.btn_continue)
    public void onBtnContinueClicked() {
        SessionStore sessionStore = new SessionStore(getContext());
        List<String> selectedDays = adapter.getSelectedDays();
        btnContinue.setEnabled(false);
        if (getArguments() == null) {
            String deviceID = sessionStore.getDeviceId() == null ? "-1" : sessionStore.getDeviceId();
            RealmHelper realmInstance = RealmHelper.getInstance();
            // Local mode stores one flag per weekday, true when the adapter's selected labels
            // contain that day's localized name, along with the raw start and end labels.
            realmInstance.addEventTimes(
                    new EventTimesModel(deviceID, selectedDays.contains(getString(R.string.monday)),
                            selectedDays.contains(getString(R.string.tuesday)),
                            selectedDays.contains(getString(R.string.wednesday)),
                            selectedDays.contains(getString(R.string.thursday)),
                            selectedDays.contains(getString(R.string.friday)),
                            selectedDays.contains(getString(R.string.saturday)),
                            selectedDays.contains(getString(R.string.sunday)),
                            startTime,
                            endTime
                    ));
            getActivity().onBackPressed();
        } else {
            // Labels are split back into integers; for example, "17:45" gives closeHour 17 and
            // closeMinute 45.
            int openHour = Integer.valueOf(startTime.split(":")[0]);
            int openMinute = Integer.valueOf(startTime.split(":")[1]);
            int closeHour = Integer.valueOf(endTime.split(":")[0]);
            int closeMinute = Integer.valueOf(endTime.split(":")[1]);
            EventTimeListAdapter adapter = (EventTimeListAdapter) recyclerTimes.getAdapter();
            String daysString = adapter.getSelectedDayCodes();
            // The new timer is marked enabled and formatted with the argument time zone, the same
            // way the fetched timers were.
            String command = BroadlinkDeviceManager.formatPeriodTimer(
                    new PeriodTimer(openHour, openMinute, closeHour, closeMinute, daysString, true, getArguments().getInt
                            ("deviceType")), getArguments().getString("timeZone"));
            String index = getArguments().getString("index");
            if (index == null) {
                selectedTimers.add(command);
            } else {
                // The int cast selects List.remove(int) rather than remove(Object). The old entry
                // at that position is dropped and the new one inserted in its place, so order is
                // kept.
                selectedTimers.remove((int) Integer.valueOf(index));
                selectedTimers.add(Integer.valueOf(index), command);
            }
            // The full list, including untouched timers, is sent in one command.
            BLDNADevice bldnaDevice = (BLDNADevice) getArguments().getParcelable("bldnaDevice");
            int deviceType = getArguments().getInt("deviceType");
            (deviceType == 0 ?
                    PowerCommand.PERIOD_TIMER : PowerCommand.LIGHT_PERIOD_TIMER).execute(bldnaDevice.getDid(),
                    selectedTimers).subscribe(new LifecycleSubscriber<BroadlinkResponse>(this) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A newly appended timer is taken back out so that a retry does not send it
                    // twice.
                    if (index == null) selectedTimers.remove(command);
                    DialogUtils.showAlert(getContext(), "İşlem sırasında bir hata oluştu.");
                    btnContinue.setEnabled(true);
                }

                @Override
                public void onNext(BroadlinkResponse broadlinkResponse) {
                    btnContinue.setEnabled(true);
                    // A reply that reports failure is handled like an error: any appended timer is
                    // removed and the alert is shown.
                    if (!broadlinkResponse.getResult().succeed()) {
                        if (index == null) selectedTimers.remove(command);
                        DialogUtils.showAlert(getContext(), "İşlem sırasında bir hata oluştu.");
                        btnContinue.setEnabled(true);
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            });
        }


    }
}
