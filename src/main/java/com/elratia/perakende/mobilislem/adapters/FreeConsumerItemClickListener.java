/*
 * Reports a tap on a free consumer installation row to the adapter's callback, asking for the
 * opposite of the row's current selection.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.FreeConsumerInstallation;

final class FreeConsumerItemClickListener implements View.OnClickListener {

    private final FreeConsumerInstallationsAdapter adapter;

    private final FreeConsumerInstallation installation;

    FreeConsumerItemClickListener(FreeConsumerInstallationsAdapter adapter, FreeConsumerInstallation installation) {
        this.adapter = adapter;
        this.installation = installation;
    }

    @Override
    public void onClick(View v) {
        // A row whose model reports selected sends false, and one that reports unselected sends
        // true; the model itself is not changed here.
        FreeConsumerInstallationsAdapter.getCallback(adapter).onInstallationSelected(installation, !installation.isSelected());
    }
}
