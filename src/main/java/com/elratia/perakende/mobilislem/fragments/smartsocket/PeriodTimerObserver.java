/*
 * Handles the device's reply after one period timer is switched on or off. onToggleTimeSetting
 * flips the flag in the model before sending. So on a failed result or an error this observer
 * flips the same entry back, and two flips restore the original value. Failure messages are either
 * one shared resource string for two specific status codes or a text chosen by the response's
 * action. Every completed stream redraws the list.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.lifecycle.LifecycleOwner;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkCommands;
import com.elratia.perakende.mobilislem.broadlink.model.BroadlinkResponse;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;

final class PeriodTimerObserver extends LifecycleSubscriber {

    /**
     * Group of the toggled timer: 0 for the power timers, 1 for the light timers.
     */
    private int groupIndex;

    /**
     * Position of the toggled entry within that group's time-settings list.
     */
    private int itemIndex;

    private SmartSocketSettingsFragment fragment;

    /**
     * Only onFailure reads this, to choose its toast text.
     */
    private BroadlinkCommands.PowerCommand command;

    PeriodTimerObserver(SmartSocketSettingsFragment fragment, LifecycleOwner lifecycleOwner, int groupIndex, int itemIndex, BroadlinkCommands.PowerCommand command) {
        super(lifecycleOwner);
        this.fragment = fragment;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.command = command;
    }

    @Override
    public final void onResult(Object o) {
        BroadlinkResponse response = (BroadlinkResponse) o;
        // The progress dialog shown by onToggleTimeSetting is hidden for both outcomes.
        fragment.progressDialog.hide();
        if (!response.getResult().succeed()) {
            PeriodTimer periodTimer = fragment.models.get(groupIndex).getSmartSocketTimeSettingsModelList().get(itemIndex);
            // Undoes the flip made before sending. The entry is looked up again by index, so it
            // must still be at itemIndex.
            periodTimer.enabled = !periodTimer.enabled;
            // Status -4000 or -3 shows the shared resource message. Any other code names the
            // failed operation and appends the code; for example, status 5 on a PERIOD_TIMER reply
            // ends with "Hata kodu:5".
            if (response.getResult().getStatus() == -4000 || response.getResult().getStatus() == -3)
                fragment.showToast(fragment.getString(R.string.smart_socket_timeout_message));
            else {
                // An action with no case here shows no toast, but the flip above is still undone.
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
    }

    @Override
    public final void onFinished() {
        // Redraws so that a switch reverted by onResult shows its restored state.
        fragment.refreshAdapter();
    }

    @Override
    public final void onFailure(Throwable e) {
        PeriodTimer periodTimer = fragment.models.get(groupIndex).getSmartSocketTimeSettingsModelList().get(itemIndex);
        // Same rollback as a failed result. Because this path redraws here, the restored state
        // shows without waiting for onFinished.
        fragment.models.get(groupIndex).getSmartSocketTimeSettingsModelList().get(itemIndex).enabled = !periodTimer.enabled;
        fragment.refreshAdapter();
        fragment.progressDialog.hide();
        // The toast text depends on the command this observer was built with. PERIOD_TIMER gets a
        // message, and any other command passes an empty string.
        fragment.showToast(command == BroadlinkCommands.PowerCommand.PERIOD_TIMER ? "Cihazın zaman ayarı statüsü değiştirilirken bir hata oluştu." : "");
    }
}
