/*
 * Click listener that keeps its fragment and, on any click, passes that fragment to the static
 * resetToCity; the clicked view is ignored.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

final class AddressSearchClickListener implements View.OnClickListener {
    final ReportOutageForCustomerAdress fragment;

    AddressSearchClickListener(ReportOutageForCustomerAdress _outer_) {
        this.fragment = _outer_;
    }

    @Override
    public void onClick(View v) {
        ReportOutageForCustomerAdress.resetToCity(fragment);
    }
}
