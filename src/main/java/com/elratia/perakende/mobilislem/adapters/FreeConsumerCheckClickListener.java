/*
 * Reports a tap on a free consumer installation's checkbox to the adapter's callback, along with
 * the checkbox's state.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;
import android.widget.CheckBox;

import com.elratia.perakende.mobilislem.model.FreeConsumerInstallation;

final class FreeConsumerCheckClickListener implements View.OnClickListener {

    private final FreeConsumerInstallationsAdapter adapter;

    private final FreeConsumerInstallation installation;

    FreeConsumerCheckClickListener(FreeConsumerInstallationsAdapter adapter, FreeConsumerInstallation installation) {
        this.adapter = adapter;
        this.installation = installation;
    }

    @Override
    public void onClick(View v) {
        // The cast requires this listener to be set on a CheckBox; any other view throws
        // ClassCastException.
        CheckBox checkBox = (CheckBox) v;
        // By the time onClick runs, the tap has already toggled the box, so isChecked gives the
        // new state.
        FreeConsumerInstallationsAdapter.getCallback(adapter).onInstallationSelected(installation, checkBox.isChecked());
    }
}
