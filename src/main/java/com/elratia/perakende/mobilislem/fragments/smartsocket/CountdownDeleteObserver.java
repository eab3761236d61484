/*
 * Receives the device's reply to a countdown deletion and keeps the model in line with it. A
 * failed result or an error both put the removed countdown back at its old index. Each hides the
 * progress dialog and shows a toast with a different text. A completed stream redraws the list.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.lifecycle.LifecycleOwner;
import android.support.v4.c.a_2;

import com.elratia.perakende.mobilislem.broadlink.model.BroadlinkResponse;
import com.elratia.perakende.mobilislem.utils.LifecycleSubscriber;

final class CountdownDeleteObserver extends LifecycleSubscriber {
    private a_2 countdown;

    private CountdownDeleteListener listener;

    CountdownDeleteObserver(CountdownDeleteListener listener, LifecycleOwner lifecycleOwner, a_2 countdown) {
        super(lifecycleOwner);
        this.listener = listener;
        this.countdown = countdown;
    }

    @Override
    public final void onResult(Object o) {
        BroadlinkResponse response = (BroadlinkResponse) o;
        listener.fragment.progressDialog.hide();
        if (!response.getResult().succeed()) {
            listener.fragment.showToast("Geri sayım silinemedi. Hata kodu:" + response.getResult().getStatus());
            // Reinserting at itemIndex restores the old position only if nothing changed this list
            // between the removal and this reply.
            listener.fragment.models.get(listener.groupIndex).getSmartSocketCountdownModelList().add(listener.itemIndex, countdown);
        }
    }

    @Override
    public final void onFinished() {
        // Redraws after onResult, so a reinserted entry shows again. onFailure does not redraw on
        // its own.
        listener.fragment.refreshAdapter();
    }

    @Override
    public final void onFailure(Throwable e) {
        listener.fragment.progressDialog.hide();
        // Same rollback as a failed result, applied when the request ends in an error instead of a
        // reply.
        listener.fragment.models.get(listener.groupIndex).getSmartSocketCountdownModelList().add(listener.itemIndex, countdown);
        listener.fragment.showToast("Geri sayım silinirken bir hata oluştu.");
    }
}
