/*
 * Consumes the five merged replies started by loadFirmwareAndSettings. It fills the power and
 * light models and the three lists the fragment handed over, which are the same objects the models
 * hold. Each reply is routed by its action. Status replies set the switch state and reveal the
 * switch, while timer replies are parsed by BroadlinkDeviceManager and appended. The adapter is
 * notified after every reply, and the progress bar is hidden when the stream finishes.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.lifecycle.LifecycleOwner;
import android.support.v4.c.a_2;
import android.util.Log;
import android.view.View;

import cn.com.broadlink.sdk.data.controller.BLStdData;

import com.elratia.perakende.mobilislem.adapters.SmartSocketSettingsAdapter;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.broadlink.model.BroadlinkResponse;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;
import com.elratia.perakende.mobilislem.nmodel.SmartSocketSettingsModel;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class StatusLoadObserver extends LifecycleSubscriber {

    private SmartSocketSettingsFragment fragment;

    private SmartSocketSettingsModel powerModel;

    private SmartSocketSettingsModel lightModel;

    /**
     * Holds the power group's countdown entries (a_2 items); replies are only appended to it.
     */
    private List countdowns;

    /**
     * The light group's time settings; the device's blank entries are left out.
     */
    private List lightTimers;

    /**
     * The power group's time settings, appended without the blank-entry filter the light list
     * gets.
     */
    private List periodTimers;

    private SmartSocketSettingsAdapter adapter;

    StatusLoadObserver(SmartSocketSettingsFragment fragment, LifecycleOwner lifecycleOwner, SmartSocketSettingsModel powerModel,
                       SmartSocketSettingsModel lightModel, List countdowns, List lightTimers, List periodTimers, SmartSocketSettingsAdapter adapter) {
        super(lifecycleOwner);
        this.fragment = fragment;
        this.powerModel = powerModel;
        this.lightModel = lightModel;
        this.countdowns = countdowns;
        this.lightTimers = lightTimers;
        this.periodTimers = periodTimers;
        this.adapter = adapter;
    }

    @Override
    public final void onResult(Object o) {
        BroadlinkResponse response = (BroadlinkResponse) o;
        if (response.getResult().succeed()) {
            switch (response.getAction()) {
                case GET_POWER_STATUS:
                    // The cast requires the reply value to be a Boolean. Revealing the switch here
                    // is what makes the power toggle visible for the first time.
                    powerModel.setAlarmStateOn((Boolean) response.getValue());
                    powerModel.setSwitchHidden(false);
                    break;
                case GET_LIGHT_STATUS:
                    lightModel.setAlarmStateOn((Boolean) response.getValue());
                    lightModel.setSwitchHidden(false);
                    break;
                case GET_TIMER:
                    List<a_2> countdownTimers = BroadlinkDeviceManager.parseCountdowns(response.getResult().getData());
                    for (a_2 timer : countdownTimers) {
                        // Null parse results are skipped. Every kept countdown gets a new random
                        // id, which removeCountdown later uses to find it, so ids change on every
                        // reload.
                        if (timer != null) {
                            timer.setId(UUID.randomUUID().toString());
                            countdowns.add(timer);
                        }
                    }
                    break;
                case GET_LIGHT_PERIOD_TIMER:
                    // This local shadows the periodTimers field, which the GET_PERIOD_TIMER case
                    // reaches as this.periodTimers. The parser is called with 1 here and with 0
                    // for the power group.
                    List<PeriodTimer> periodTimers = BroadlinkDeviceManager.parsePeriodTimers(response.getResult().getData(), 1);
                    int entryIndex = 0;
                    // entryIndex walks the raw value list in step with the parsed timers. The
                    // check therefore relies on parsePeriodTimers returning one timer per raw
                    // entry, in the same order. An entry whose raw text equals the fixed blank
                    // pattern is skipped.
                    for (PeriodTimer timer : periodTimers) {
                        // Cihazın boş (varsayılan) zaman ayarı kaydını listeye ekleme
                        if (!((BLStdData.Value) (((ArrayList) response.getResult().getData().getVals().get(0)).get(entryIndex++)))
                                .getVal()
                                .toString()
                                .equalsIgnoreCase("0|+0800-000000@000000|null|0|0"))
                            lightTimers.add(timer);
                    }
                    break;
                case GET_PERIOD_TIMER:
                    List<PeriodTimer> periodTimers2 = BroadlinkDeviceManager.parsePeriodTimers(response.getResult().getData(), 0);
                    for (PeriodTimer timer : periodTimers2) {
                        // Power timers are appended with no filtering.
                        this.periodTimers.add(timer);
                    }
                    break;
            }
        } else {
            // Status -4000 or -3 shows the shared resource message. Any other failure code is
            // appended to an action-specific text.
            if (response.getResult().getStatus() == -4000 || response.getResult().getStatus() == -3)
                fragment.showToast(fragment.getString(R.string.smart_socket_timeout_message));
            else {
                switch (response.getAction()) {
                    case GET_POWER_STATUS:
                        fragment.showToast("Cihazın güç statüsü çekilemedi. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case GET_LIGHT_STATUS:
                        fragment.showToast("Cihazın ışık statüsü çekilemedi. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case GET_TIMER:
                        fragment.showToast("Cihazın geri sayım bilgisi çekilemedi. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case GET_LIGHT_PERIOD_TIMER:
                        fragment.showToast("Cihazın gece lambası zaman ayarı bilgisi çekilemedi. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case GET_PERIOD_TIMER:
                        fragment.showToast("Cihazın açma kapama zaman ayarı bilgisi çekilemedi. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case TURN_ON:
                        fragment.showToast("Cihaz açılamadı. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case TURN_OFF:
                        fragment.showToast("Cihaz kapatılamadı. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case TURN_LIGHT_ON:
                        fragment.showToast("Cihazın ışığı açılamadı. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case TURN_LIGHT_OFF:
                        fragment.showToast("Cihazın ışığı kapatılamadı. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case LIGHT_PERIOD_TIMER:
                        fragment.showToast("Cihazın ışık zaman ayarı statüsü değiştirilemedi. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                    case PERIOD_TIMER:
                        fragment.showToast("Cihazın zaman ayarı statüsü değiştirilemedi. Hata kodu:" +
                                response.getResult().getStatus());
                        break;
                }
            }
        }
        // Logs the action of every reply, successful or not.
        Log.d("SmartSocketSettings", "DNA_ACTION : " + response.getAction().toString());
        // Runs after every reply, so the list fills in gradually as the five answers arrive.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFinished() {
        // Hidden only when the merged stream completes, meaning after all five replies.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Throwable e) {

    }
}
