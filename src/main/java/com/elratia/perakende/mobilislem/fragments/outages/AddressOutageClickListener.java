/*
 * Click handler holding a ReportOutageForCustomerAdress; each click passes it to the static
 * resetToBucak, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

final class AddressOutageClickListener implements View.OnClickListener {
    final ReportOutageForCustomerAdress adress;

    AddressOutageClickListener(ReportOutageForCustomerAdress _adress) {
        this.adress = _adress;
    }

    @Override
    public void onClick(View view) {
        ReportOutageForCustomerAdress.resetToBucak(adress);
    }
}
