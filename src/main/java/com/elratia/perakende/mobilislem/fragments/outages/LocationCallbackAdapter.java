/*
 * Adapts HuaweiLocationProvider's update listener to OutageLocationMapFragment: each location it
 * receives is passed, together with the fragment given to the constructor, to that fragment
 * class's static onLocationFound.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.location.Location;

import com.elratia.perakende.mobilislem.utils.HuaweiLocationProvider;

/**
 * Forwards location updates to the outage map fragment.
 */
final class LocationCallbackAdapter implements HuaweiLocationProvider.LocationUpdateListener {

    LocationCallbackAdapter(final OutageLocationMapFragment fragment) {
        this.fragment = fragment;
    }

    final OutageLocationMapFragment fragment;

    @Override
    public void onLocationReceived(final Location location) {
        OutageLocationMapFragment.onLocationFound(fragment, location);
    }
}
