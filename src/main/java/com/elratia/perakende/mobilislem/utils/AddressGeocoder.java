/*
 * Resolves a free-text address to a location with the SmartLocation library and Android's built-in
 * geocoding provider. Each geocodeAddress call builds a fresh control over the shared
 * SmartLocation instance, and GeocodeResultAdapter cuts the library's result list down to its
 * first match before calling the listener.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.Context;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.geocoding.providers.AndroidGeocodingProvider;
import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

public final class AddressGeocoder {
    private final SmartLocation geocoder;

    public AddressGeocoder(Context context) {
        geocoder = new SmartLocation.Builder(context).build();
    }

    public final void geocodeAddress(String address, GeocodeListener listener) {
        SmartLocation smartLocation = geocoder;
        AndroidGeocodingProvider provider = new AndroidGeocodingProvider();
        SmartLocation.GeocodingControl control = new SmartLocation.GeocodingControl(smartLocation, provider);
        control.add(address);
        // The result arrives asynchronously; the listener is called at most once, and not at all
        // when nothing matches.
        control.start(new GeocodeResultAdapter(listener));
    }

    public interface GeocodeListener {
        void onAddressFound(String address, LocationAddress locationAddress);
    }
}
