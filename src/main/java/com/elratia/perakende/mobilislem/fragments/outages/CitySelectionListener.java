/*
 * Handles a city spinner. Any entry past the first makes the owner's fragment call loadBucak. The
 * submit button state is recomputed on every selection, whatever the position.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

final class CitySelectionListener implements AdapterView.OnItemSelectedListener {
    final LocationSpinnerCallback owner;

    CitySelectionListener(LocationSpinnerCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            owner.fragment.loadBucak();
        }
        ReportOutageForCustomerAdress.updateSubmitButton(owner.fragment);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
