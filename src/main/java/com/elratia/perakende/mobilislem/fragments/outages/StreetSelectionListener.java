/*
 * Street spinner listener. For entries after the first, it calls reloadStreets on the owner's
 * fragment before re-checking the submit button. The button check runs on every selection, so it
 * reflects the latest choice.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

final class StreetSelectionListener implements AdapterView.OnItemSelectedListener {
    final LocationSpinnerCallback owner;

    StreetSelectionListener(LocationSpinnerCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            ReportOutageForCustomerAdress.reloadStreets(owner.fragment);
        }
        ReportOutageForCustomerAdress.updateSubmitButton(owner.fragment);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
