/*
 * Holds the adapter and one installation for a card. On a tap, it hands the opposite of the
 * installation's current selection to the adapter's listener.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.Installation;

/**
 * A tap on an installation card selects it, or clears it when it was the selected one.
 */
final class InstallationToggleClickListener implements View.OnClickListener {
    final SelectInstallationsAdapter adapter;
    final Installation installation;

    InstallationToggleClickListener(SelectInstallationsAdapter adapter, Installation installation) {
        this.adapter = adapter;
        this.installation = installation;
    }

    @Override
    public final void onClick(View view) {
        // This class only reads isSelected; setting the new state is left to the listener.
        SelectInstallationsAdapter.getListener(this.adapter).selectInstallation(this.installation, !this.installation.isSelected());
    }
}
