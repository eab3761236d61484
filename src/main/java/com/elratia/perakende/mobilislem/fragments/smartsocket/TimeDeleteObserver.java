/*
 * Receives the device's reply to a time-setting deletion. A failed result or an error puts the
 * removed timer back at its old group and index. Both hide the progress dialog and show a toast
 * with a different text, and a completed stream redraws the list.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.lifecycle.LifecycleOwner;

import com.elratia.perakende.mobilislem.broadlink.model.BroadlinkResponse;
import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;

final class TimeDeleteObserver extends LifecycleSubscriber {

    private PeriodTimer timer;

    private TimeDeleteListener listener;

    TimeDeleteObserver(TimeDeleteListener listener, LifecycleOwner lifecycleOwner, PeriodTimer timer) {
        super(lifecycleOwner);
        this.listener = listener;
        this.timer = timer;
    }

    @Override
    public final void onResult(Object o) {
        BroadlinkResponse response = (BroadlinkResponse) o;
        listener.fragment.progressDialog.hide();
        if (!response.getResult().succeed()) {
            listener.fragment.showToast("Zaman ayarı silinemedi. Hata kodu:" + response.getResult().getStatus());
            // Reinserting at itemIndex restores the old position only if the list was not changed
            // in between.
            listener.fragment.models.get(listener.groupIndex).getSmartSocketTimeSettingsModelList().add(listener.itemIndex, timer);
        }
    }

    @Override
    public final void onFinished() {
        // Redraws after onResult, so a reinserted timer shows again.
        listener.fragment.refreshAdapter();
    }

    @Override
    public final void onFailure(Throwable e) {
        listener.fragment.progressDialog.hide();
        // Same rollback as a failed result, applied when the request errors instead of returning a
        // reply. This path does not redraw.
        listener.fragment.models.get(listener.groupIndex).getSmartSocketTimeSettingsModelList().add(listener.itemIndex, timer);
        listener.fragment.showToast("Zaman ayarı silinirken bir hata oluştu.");
    }
}
