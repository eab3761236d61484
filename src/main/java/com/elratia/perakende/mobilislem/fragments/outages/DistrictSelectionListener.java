/*
 * Selection listener held by an OutageTypeCallback owner. It refreshes the submit button only for
 * positions after the first, so selecting the first entry leaves the button state as it was.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

final class DistrictSelectionListener implements AdapterView.OnItemSelectedListener {
    final OutageTypeCallback owner;

    DistrictSelectionListener(OutageTypeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            ReportOutageForCustomerAdress.updateSubmitButton(owner.fragment);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
