/*
 * Tracks the branch pick on the list screen. A real branch stores its item id and position on the
 * owner and enables the location button, while the prompt entry disables it.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

final class StateSpinnerListener implements AdapterView.OnItemSelectedListener {
    final LocationSelectionListFragment owner;

    StateSpinnerListener(LocationSelectionListFragment fragment) {
        super();
        this.owner = fragment;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the prompt entry. The stored position is the index onClick uses into
        // branches, so picking the third row stores 2.
        if (position != 0) {
            String cityId = String.valueOf(parent.getSelectedItemId());
            LocationSelectionListFragment.setCityId(this.owner, cityId);
            LocationSelectionListFragment.setSelectedStateIndex(this.owner, position);
            Button enabledButton = LocationSelectionListFragment.getLocationButton(this.owner);
            enabledButton.setEnabled(true);
        } else {
            Button disabledButton = LocationSelectionListFragment.getLocationButton(this.owner);
            disabledButton.setEnabled(false);
        }
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
