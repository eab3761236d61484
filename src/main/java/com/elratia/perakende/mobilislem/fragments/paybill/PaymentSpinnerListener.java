/*
 * Reacts to spinner selections for PaymentPointsSelectionFragment: any item except the first is
 * stored as the selected district and then passed to loadDistricts.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.AdapterView;

final class PaymentSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PaymentPointsSelectionFragment fragment;

    PaymentSpinnerListener(PaymentPointsSelectionFragment paymentPointsSelectionFragment) {
        this.fragment = paymentPointsSelectionFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 is ignored, so choosing the first entry neither changes the stored district
        // nor triggers loading.
        if (i != 0) {
            PaymentPointsSelectionFragment.setSelectedDistrict(fragment, String.valueOf(adapterView.getSelectedItem()));
            PaymentPointsSelectionFragment.loadDistricts(fragment, PaymentPointsSelectionFragment.getSelectedDistrict(fragment));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
