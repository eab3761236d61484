/*
 * Region spinner listener. For any entry past the first it reloads the county list and then
 * updates the submit button. Unlike the city, neighborhood, street and address listeners, which
 * refresh the button on every selection, choosing the first entry here updates nothing.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

final class RegionSelectionListener implements AdapterView.OnItemSelectedListener {
    final LocationSpinnerCallback owner;

    RegionSelectionListener(LocationSpinnerCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            ReportOutageForCustomerAdress.reloadCounties(owner.fragment);
            ReportOutageForCustomerAdress.updateSubmitButton(owner.fragment);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
