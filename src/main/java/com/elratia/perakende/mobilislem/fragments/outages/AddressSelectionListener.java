/*
 * Reacts to a selection in an address spinner. Any entry other than the first reloads the township
 * list of the owner's fragment. Every selection, including the first entry, re-checks the submit
 * button.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

final class AddressSelectionListener implements AdapterView.OnItemSelectedListener {
    final LocationSpinnerCallback owner;

    AddressSelectionListener(LocationSpinnerCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            ReportOutageForCustomerAdress.reloadTownships(owner.fragment);
        }
        ReportOutageForCustomerAdress.updateSubmitButton(owner.fragment);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
