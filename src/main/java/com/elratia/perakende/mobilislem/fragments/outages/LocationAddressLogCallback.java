/*
 * Geocode listener that only writes each found address to the debug log under the tag Address,
 * with the sent text, location and address.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.util.Log;

import com.elratia.perakende.mobilislem.utils.AddressGeocoder;

import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

final class LocationAddressLogCallback implements AddressGeocoder.GeocodeListener {

	@Override
	public void onAddressFound(String sent, LocationAddress location)
	{
		Log.d("Address", "Sent:"+sent+" Location:"+location.getLocation().toString() + " Adress"+location.getAddress() );
	}

}
