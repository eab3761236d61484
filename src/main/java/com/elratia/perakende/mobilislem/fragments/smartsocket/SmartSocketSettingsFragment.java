/*
 * Shows and edits the settings of one BroadLink smart socket, split into a power outlet group and
 * a night light group. On each resume a background thread asks the device for its firmware
 * version. If the version is high enough, the main thread builds the two group models, binds them
 * to the list adapter and merges five status queries into one observer that fills them. It then
 * starts a device time sync and runs the poll task; otherwise an update alert is shown. Adapter
 * actions arrive through the listener methods, which send socket commands with the device id or
 * open child fragments for timers and countdowns.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.res.ResourcesCompat;
import android.support.v4.c.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import chartmarker.ChartMarker;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.adapters.SmartSocketSettingsAdapter;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;
import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventTimeFragment;
import com.elratia.perakende.mobilislem.fragments.smartsocket.addtime.AddSmartSocketCountdownFragment;
import com.elratia.perakende.mobilislem.nmodel.SmartSocketSettingsModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SmartSocketSettingsFragment extends BaseFragment implements SmartSocketActionListener {

    @BindView(R.id.recycler_view_smartsocket_settings)
    RecyclerView recyclerView;

    @BindView(R.id.inc_update_firmaware_alert)
    LinearLayout incUpdateFirmawareAlert;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * Holds exactly two groups once settings load: index 0 is the power outlet and index 1 the
     * night light. The listener methods index into it by group number, and the adapter is given
     * this same list.
     */
    List<SmartSocketSettingsModel> models = new ArrayList<>();
    /**
     * Stays null until the firmware check passes and settings are built, so the command and
     * navigation methods rely on that path having run first.
     */
    BLDNADevice device;
    @Inject
    BroadlinkDeviceManager broadlinkService;
    ProgressDialog progressDialog;
    /**
     * Passed to the child timer fragments and to formatPeriodTimer when timers are re-sent; it is
     * not assigned anywhere in this class.
     */
    String timeZone;
    /**
     * Posts from the firmware thread run on the looper of the thread that built the fragment, so
     * view work happens there and not on the background thread.
     */
    final Handler handler = new Handler();
    /**
     * Started once settings are loaded and removed in onPause and onDestroy, so no pending poll
     * outlives the visible fragment.
     */
    final Runnable pollRunnable = new PollStatusTask(this);
    /**
     * Reused so that a new message replaces the text of the current toast instead of queueing
     * another one.
     */
    private Toast toast;
    @BindView(R.id.rl_update_firmware)
    RelativeLayout rlUpdateFirmware;
    /**
     * Static, so the single retry after a failed firmware query is spent once for the whole
     * process, not once per fragment instance.
     */
    private static boolean firmwareCheckPending = true;

    public SmartSocketSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the device in the arguments under "CURRENT_DEVICE", and onResume reads it back from
     * there on every resume.
     */
    public static SmartSocketSettingsFragment newInstance(BLDNADevice device) {

        Bundle args = new Bundle();
        args.putParcelable("CURRENT_DEVICE", device);
        SmartSocketSettingsFragment fragment = new SmartSocketSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment and shown before each toggle command.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Lütfen bekleyiniz...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smartsocket_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fills broadlinkService, so onDeviceNameChanged works only after this step has run.
        getMainActivity().getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BLDNADevice device = (BLDNADevice) getArguments().getParcelable("CURRENT_DEVICE");
        // The firmware query returns its result directly, so it runs on a fresh thread to keep it
        // off the UI thread. Each resume starts a new query.
        new Thread(() -> loadFirmwareAndSettings(device)).start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Loops at most twice: a successful query posts the settings build and breaks. A failed one
     * posts the error alert and retries only while firmwareCheckPending is still true, then clears
     * it.
     */
    private void loadFirmwareAndSettings(BLDNADevice device) {
        for (; ; ) {
            BLFirmwareVersionResult res = BLLet.Controller.queryFirmwareVersion(device.getDid());
            if (res.succeed()) {
                handler.post(() -> {
                    // The posted block may run after the user has left, so it does nothing unless
                    // the fragment is still resumed and its views can be touched.
                    if (!isResumed()) return;
                    try {
                        // A non-numeric version makes parseInt throw, and the catch below then
                        // shows the error alert. For example, "10015" is below the threshold and
                        // asks the device to update, while "10016" goes on to load the settings.
                        if (Integer.parseInt(res.getVersion()) < 10016) {
                            showFirmwareAlert();
                            BLLet.Controller.updateFirmware(device.getDid(), ServerConfig.url("http://203.0.113.78/WIFI_SPMINI_CC-10016-UPDATE-403.bin"));
                        } else {
                            //Firmware güncellenmiş ise güncelleme uyarısını sakla
                            rlUpdateFirmware.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            //cihaz ayarlarını yükle
                            SmartSocketSettingsFragment.this.device = device;
                            // Cleared first, so a second resume rebuilds the two groups instead of
                            // appending a third and fourth.
                            models.clear();
                            SmartSocketSettingsModel powerModel = new SmartSocketSettingsModel();
                            powerModel.setChangeAlarmNameHint("Adını değiştirebilirsiniz");
                            // A device still carrying this built-in name is shown as "Akıllı
                            // Priz"; any other name is shown as stored.
                            if (device.getName().equalsIgnoreCase("智能插座")) {
                                powerModel.setDeviceName("Akıllı Priz");
                            } else {
                                powerModel.setDeviceName(device.getName());
                            }
                            powerModel.setChangeAlarmNameVisible(true);
                            powerModel.setChangeAlarmStateTitle("Akıllı Priz aç/kapa");
                            powerModel.setCountdownInfoTitle("Belirlenen bir süre sonunda Akıllı Priz’in modunu (açık/kapalı) değiştirir.");
                            powerModel.setHeaderTitle("Akıllı Priz");
                            powerModel.setTimeSettingsInfoTitle("Akıllı priz'in açılıp kapanması için belirli bir zaman aralığı belirlemenizi sağlar.");
                            powerModel.setChangeAlarmNameEnabled(true);
                            powerModel.setSwitchHidden(true);
                            List<PeriodTimer> smartSocketTimeSettingsModelList = new ArrayList<>();
                            powerModel.setSmartSocketTimeSettingsModelList(smartSocketTimeSettingsModelList);
                            // Only the power group gets a countdown list, which is why
                            // onAddCountdown and removeCountdown work on group 0 alone.
                            List<a_2> countdownList = new ArrayList<>();
                            powerModel.setSmartSocketCountdownModelList(countdownList);
                            models.add(powerModel);
                            SmartSocketSettingsModel lightModel = new SmartSocketSettingsModel();
                            lightModel.setChangeAlarmNameHint("Alarmınızı buradan değiştirebilirsiniz");
                            lightModel.setChangeAlarmNameVisible(false);
                            lightModel.setChangeAlarmStateTitle("Gece Lambası aç/kapa");
                            lightModel.setCountdownInfoTitle("Belirlenen bir süre sonunda Gece Lambası’nın modunu (açık/kapalı) değiştirir.");
                            lightModel.setHeaderTitle("Gece Lambası");
                            lightModel.setTimeSettingsInfoTitle("Gece lambasının açılıp kapanması için belirli bir zaman aralığı belirlemenizi sağlar.");
                            // Marks this model as the night light group, the second entry in
                            // models.
                            lightModel.setDeviceType(1);
                            lightModel.setSwitchHidden(true);
                            List<PeriodTimer> lightModelTimeSettings = new ArrayList<>();
                            lightModel.setSmartSocketTimeSettingsModelList(lightModelTimeSettings);
                            models.add(lightModel);
                            String did = device.getDid();
                            // Each query gets the device id and no parameter; the five results are
                            // merged below into one stream.
                            Observable powerStatus = BroadlinkCommands.PowerCommand.GET_POWER_STATUS.execute(did, (String) null);
                            Observable lightStatus = BroadlinkCommands.PowerCommand.GET_LIGHT_STATUS.execute(did, (String) null);
                            Observable timeStatus = BroadlinkCommands.PowerCommand.GET_PERIOD_TIMER.execute(did, (String) null);
                            Observable lightTime = BroadlinkCommands.PowerCommand.GET_LIGHT_PERIOD_TIMER.execute(did, (String) null);
                            Observable countdown = BroadlinkCommands.PowerCommand.GET_TIMER.execute(did, (String) null);
                            SmartSocketSettingsAdapter adapter = new SmartSocketSettingsAdapter(this, new ItemLongClickListener(this), getContext(), models);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The observer receives the very lists and models held in models, so
                            // it can fill timers, countdowns and states in place and refresh the
                            // shared adapter. The queries are subscribed on the io scheduler.
                            Observable.merge(powerStatus,
                                    lightStatus,
                                    timeStatus,
                                    lightTime,
                                    countdown)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new StatusLoadObserver(this, this, powerModel, lightModel, countdownList,
                                            lightModelTimeSettings, smartSocketTimeSettingsModelList, adapter));
                            // Runs on its own thread, separate from the status queries.
                            new Thread(new DeviceTimeSyncTask(this)).start();
                            // Called directly, so the first poll runs immediately on the handler's
                            // thread.
                            pollRunnable.run();
                        }
                    } catch (Exception e) {
                        ((TextView) incUpdateFirmawareAlert.findViewById(R.id.txtAlertText)).
                                setText(getString(R.string.an_error_occured_on_update_firmware));
                        Crashlytics.log(e.getLocalizedMessage());
                        showFirmwareAlert();
                    }
                });
                // A successful query ends the loop whatever the posted block later finds.
                break;
            } else {
                handler.post(() -> {
                    if (!isResumed()) return;
                    ((TextView) incUpdateFirmawareAlert.findViewById(R.id.txtAlertText)).
                            setText(getString(R.string.an_error_occured_on_update_firmware));
                    Crashlytics.log(res.getMsg());
                    showFirmwareAlert();
                });
                // Gives only one retry: the flag is cleared before continue, so a second failure
                // falls through to the break below.
                if (firmwareCheckPending) {
                    firmwareCheckPending = false;
                    continue;
                }
            }
            break;
        }
    }

    private void showFirmwareAlert() {
        rlUpdateFirmware.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the toast on first use and only swaps its text afterwards.
     */
    void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Only valid after the settings path has installed the adapter; before that getAdapter returns
     * null and the cast and field write fail. It makes the adapter show the device name and
     * rebinds the shared model list.
     */
    final void refreshAdapter() {
        SmartSocketSettingsAdapter adapter = (SmartSocketSettingsAdapter) recyclerView.getAdapter();
        adapter.showDeviceName = true;
        adapter.setModels(models);
    }

    @Override
    public final void onDeviceNameChanged(String newName) {
        // The observer is given the new name to handle the save result; device must already be
        // set.
        broadlinkService.updateDeviceName(device.getDid(), newName).subscribe(new NameSaveObserver(this, this, newName));
    }

    /**
     * Passes the header index so the new timer is tied to the group it was requested from.
     */
    @Override
    public final void onAddTimeSetting(int headerIndex) {
        ((MainActivity) getActivity()).addFragment(IdentifyEventTimeFragment.newInstance(device, timeZone, headerIndex));
    }

    @Override
    public final void onEditTimeSetting(int headerIndex, int itemIndex) {
        // Reads the timer from the group's list by its two indexes, so both must be in range.
        PeriodTimer timeModel = models.get(headerIndex).getSmartSocketTimeSettingsModelList().get(itemIndex);
        String days = timeModel.days;
        // The days string is scanned for each digit, so order and duplicates in it do not matter.
        // For example, "513" yields Monday, Wednesday, Friday in that fixed order.
        Context context = getContext();
        // Gün numaralarını (1 = pazartesi ... 7 = pazar) gün adlarına çevir
        ArrayList<String> dayNames = new ArrayList<>();
        if (days.contains("1")) {
            dayNames.add(context.getString(R.string.monday));
        }
        if (days.contains("2")) {
            dayNames.add(context.getString(R.string.tuesday));
        }
        if (days.contains("3")) {
            dayNames.add(context.getString(R.string.wednesday));
        }
        if (days.contains("4")) {
            dayNames.add(context.getString(R.string.thursday));
        }
        if (days.contains("5")) {
            dayNames.add(context.getString(R.string.friday));
        }
        if (days.contains("6")) {
            dayNames.add(context.getString(R.string.saturday));
        }
        if (days.contains("7")) {
            dayNames.add(context.getString(R.string.sunday));
        }
        ((MainActivity) getActivity()).addFragment(IdentifyEventTimeFragment.newInstanceForEdit(device, timeZone,
                dayNames, timeModel.onHour, timeModel.onMinute, timeModel.offHour, timeModel.offMinute, headerIndex, String.valueOf(itemIndex)));
    }

    /**
     * Takes no group index because only the power group carries countdowns.
     */
    @Override
    public final void onAddCountdown() {
        ((MainActivity) getActivity()).addFragment(AddSmartSocketCountdownFragment.newInstance(device, timeZone));
    }

    /**
     * Chooses the command from the model's current state, so a group shown as on is sent the off
     * command and vice versa. Group 0 uses the power commands and group 1 the light commands.
     */
    @Override
    public final void onToggleState(int groupIndex) {
        progressDialog.show();
        SmartSocketSettingsModel model = models.get(groupIndex);
        if (groupIndex == 0) {
            if (model.isAlarmStateOn()) {
                BroadlinkCommands.PowerCommand.TURN_OFF.execute(device.getDid(), (String) null)
                        .subscribe(new TurnOffObserver(this, this, groupIndex));
            } else {
                BroadlinkCommands.PowerCommand.TURN_ON.execute(device.getDid(), (String) null)
                        .subscribe(new TurnOnObserver(this, this, groupIndex));
            }
        } else if (groupIndex == 1) {
            if (model.isAlarmStateOn()) {
                BroadlinkCommands.PowerCommand.TURN_LIGHT_OFF.execute(device.getDid(), (String) null)
                        .subscribe(new TurnLightOffObserver(this, this, model));
            } else {
                BroadlinkCommands.PowerCommand.TURN_LIGHT_ON.execute(device.getDid(), (String) null)
                        .subscribe(new TurnLightOnObserver(this, this, model));
            }
        }
    }

    /**
     * The command carries the whole timer list, so every timer of the group is formatted and
     * re-sent. Only the one at timeIndex has its enabled flag flipped, in memory, before sending.
     * For example, three timers with timeIndex 2 send three strings, with the third one flipped.
     */
    @Override
    public final void onToggleTimeSetting(int groupIndex, int timeIndex) {
        List<PeriodTimer> smartSocketTimeSettingsModelList = models.get(groupIndex).getSmartSocketTimeSettingsModelList();
        progressDialog.show();
        List<String> periodTimerParameters = new ArrayList<>();
        for (int i = 0; i < smartSocketTimeSettingsModelList.size(); i++) {
            PeriodTimer periodTimer = smartSocketTimeSettingsModelList.get(i);
            if (i == timeIndex) {
                periodTimer.enabled = !periodTimer.enabled;
            }
            periodTimerParameters.add(BroadlinkDeviceManager.formatPeriodTimer(periodTimer, timeZone));
        }
        // Group 0 uses PERIOD_TIMER; any other group index uses LIGHT_PERIOD_TIMER.
        BroadlinkCommands.PowerCommand powerCommand = groupIndex == 0 ? BroadlinkCommands.PowerCommand.PERIOD_TIMER : BroadlinkCommands.PowerCommand.LIGHT_PERIOD_TIMER;
        powerCommand
                .execute(device.getDid(), periodTimerParameters)
                .subscribe(new PeriodTimerObserver(this, this, groupIndex, timeIndex, powerCommand));
    }

    /**
     * Looks only at the power group's countdowns, matches ids to the guid ignoring case, and
     * refreshes the adapter after each removal.
     */
    @Override
    public final void removeCountdown(String guid) {
        for (int i = 0; i < models.get(0).getSmartSocketCountdownModelList().size(); i++) {
            if (models.get(0).getSmartSocketCountdownModelList().get(i).getId().equalsIgnoreCase(guid)) {
                models.get(0).getSmartSocketCountdownModelList().remove(i);
                refreshAdapter();
            }
        }
    }

    /**
     * Inflates the marker layout with no parent and shows it as a tooltip anchored at the view,
     * aligned to the end, with no arrow, closing on an outside touch.
     */
    private void showInfoTooltip(View view, String text) {
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.partial_info_markerview_left_no_title, null);
        ChartMarker.ChartMarkerBuilder tooltipBuilder = new ChartMarker.ChartMarkerBuilder(getContext());
        tooltipBuilder.anchorView(view)
                .backgroundColor(ResourcesCompat.getColor(getResources(), R.color.chart_marker_bg, null))
                .gravity(Gravity.END)
                .showArrow(false)
                .text(text)
                .contentView(markerView, R.id.text).dismissOnOutsideTouch(true).build().show();
    }
    @Override
    public final void onHeaderInfoClick(View view, int groupIndex) {
        // Group 0 shows the outlet text; any other index shows the night light text.
        showInfoTooltip(view, groupIndex == 0 ? "Akıllı Priz ile kullandığınız elektrikli cihazın açık/kapalı modunu değiştirebilir, zaman ayarlaması yapabilirsiniz." : "Akıllı Priz'i gece lambası olarak da kullanabilirsiniz.");
    }

    @Override
    public final void onTimeSettingsInfoClick(View view, int groupIndex) {
        // Same rule as the header tooltip: index 0 is the outlet, any other index is the night
        // light.
        showInfoTooltip(view, groupIndex == 0 ? "Akıllı Priz'in açılıp kapanması için belirli bir zaman aralığı belirlemenizi sağlar." : "Gece Lambası modunun açılıp kapanması için belirli bir zaman aralığı belirlemenizi sağlar.");
    }

    @Override
    public final void onCountdownInfoClick(View view) {
        // Has no group choice because countdowns exist only for the outlet group.
        showInfoTooltip(view, "Belirlenen bir süre sonunda Akıllı Priz'in modunu (açık/kapalı) değiştirir.");
    }
}
