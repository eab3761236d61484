/*
 * Handles a neighborhood spinner. Selecting any entry except the first asks the owner's fragment
 * to loadKoy. The submit button is then re-checked for every position, including the first.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

final class NeighborhoodSelectionListener implements AdapterView.OnItemSelectedListener {
    final LocationSpinnerCallback owner;

    NeighborhoodSelectionListener(LocationSpinnerCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            owner.fragment.loadKoy();
        }
        ReportOutageForCustomerAdress.updateSubmitButton(owner.fragment);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
