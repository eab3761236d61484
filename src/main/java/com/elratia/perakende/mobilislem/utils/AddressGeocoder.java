package com.elratia.perakende.mobilislem.utils;

import android.content.Context;

import io.nlopez.smartlocation.geocoding.providers.AndroidGeocodingProvider;
import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

public final class AddressGeocoder {
    private final h7.f_2 geocoder;

    public AddressGeocoder(Context context) {
        geocoder = new h7.f_2.a_2(context).a();
    }

    /**
     * Builds a new geocoding control for each call, using the Android geocoding provider. The
     * listener hears only the first match, through GeocodeResultAdapter.
     */
    public final void geocodeAddress(String address, GeocodeListener listener) {
        h7.f_2 smartLocation = geocoder;
        AndroidGeocodingProvider provider = new AndroidGeocodingProvider();
        h7.f_2.b_2 control = new h7.f_2.b_2(smartLocation, provider);
        control.a(address);
        control.b(new GeocodeResultAdapter(listener));
    }

    public interface GeocodeListener {
        void onAddressFound(String address, LocationAddress locationAddress);
    }
}
