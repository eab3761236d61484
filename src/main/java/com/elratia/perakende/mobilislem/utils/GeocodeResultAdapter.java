/*
 * Bridges SmartLocation's geocoding callback to AddressGeocoder.GeocodeListener, passing on the
 * queried address together with only the first resolved LocationAddress.
 */
package com.elratia.perakende.mobilislem.utils;

import io.nlopez.smartlocation.OnGeocodingListener;
import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

import java.util.List;

final class GeocodeResultAdapter implements OnGeocodingListener {
    final AddressGeocoder.GeocodeListener listener;

    GeocodeResultAdapter(AddressGeocoder.GeocodeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationResolved(String address, List<LocationAddress> addresses) {
        // An empty result list produces no callback, so callers hear nothing for an address that
        // cannot be resolved.
        if(addresses.size() > 0) {
            listener.onAddressFound(address, (LocationAddress) addresses.get(0));
        }
    }
}
