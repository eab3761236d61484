/*
 * Spinner listener that only recomputes the submit button of the owner's fragment, on every
 * selection. It is for spinners whose choice loads no dependent list.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

final class DefaultSelectionListener implements AdapterView.OnItemSelectedListener {
    final LocationSpinnerCallback owner;

    DefaultSelectionListener(LocationSpinnerCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ReportOutageForCustomerAdress.updateSubmitButton(owner.fragment);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
