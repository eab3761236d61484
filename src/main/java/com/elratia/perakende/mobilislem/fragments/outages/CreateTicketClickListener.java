/*
 * Collects the outage report form when it is clicked. It reads the selected key of each of the
 * seven fragment spinners through selectedLocationKey and takes the apartment number and note
 * text. It then passes all nine values to the customer service's createTicket, along with a
 * TicketCreatedCallback bound to the same fragment. Nothing is checked here before the request is
 * sent.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

import app.adapters.LocationAdapter;

final class CreateTicketClickListener implements View.OnClickListener {
    final ReportOutageForCustomerAdress fragment;

    CreateTicketClickListener(ReportOutageForCustomerAdress _outer_) {
        fragment = _outer_;
    }

    @Override
    public void onClick(View v) {
        LocationAdapter cityAdapter = (LocationAdapter) fragment.mSpinnerCity.getAdapter();
        String cityValue = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerCity, cityAdapter);

        LocationAdapter countyAdapter = (LocationAdapter) fragment.mSpinnerCounty.getAdapter();
        String countyValue = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerCounty, countyAdapter);

        LocationAdapter bucakAdapter = (LocationAdapter) fragment.mSpinnerBucak.getAdapter();
        String bucakValue = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerBucak, bucakAdapter);

        LocationAdapter koyAdapter = (LocationAdapter) fragment.mSpinnerKoy.getAdapter();
        String koyValue = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerKoy, koyAdapter);

        LocationAdapter townshipAdapter = (LocationAdapter) fragment.mSpinnerTownShip.getAdapter();
        String townshipValue = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerTownShip, townshipAdapter);

        LocationAdapter streetAdapter = (LocationAdapter) fragment.mSpinnerStreet.getAdapter();
        String streetValue = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerStreet, streetAdapter);

        LocationAdapter typeAdapter = (LocationAdapter) fragment.mSpinnerOutageType.getAdapter();
        String typeValue = android.support.v4.media.c_2.selectedLocationKey(fragment.mSpinnerOutageType, typeAdapter);

        // getText().toString() gives an empty string for a blank field, so an empty apartment or
        // note is sent as "" and not as null.
        String apartment = fragment.mApartmentNo.getText().toString();

        String note = fragment.mNote.getText().toString();


        // createTicket takes the note before the apartment, the reverse of the order they are read
        // above, so keep this argument order when changing the call.
        fragment.customerService.createTicket(cityValue, countyValue, bucakValue, koyValue, townshipValue, streetValue, typeValue, note, apartment, new TicketCreatedCallback(fragment, fragment.getContext()));
    }
}
