/*
 * Marker-drag listener for the Huawei map in OutageLocationMapFragment. While the marker moves,
 * the camera follows it at the current zoom. When the drag ends, the final coordinates are written
 * into the fragment through its static setters, and the report click listener later reads them
 * there. It does the same job as the Google-map drag listener inside ReportOutageMapFragment.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

/**
 * Keeps the camera on the marker while it is dragged and stores its final position.
 */

final class OutageMarkerDragListener implements HuaweiMap.OnMarkerDragListener {

    OutageMarkerDragListener(final OutageLocationMapFragment fragment) {
        this.fragment = fragment;
    }

    final OutageLocationMapFragment fragment;

    @Override
    public void onMarkerDrag(final Marker marker) {
        // Re-centres on every drag event, reading the zoom from the camera so the user's zoom
        // level is kept.
        LatLng sydney = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);

        OutageLocationMapFragment.getMap(fragment).animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, OutageLocationMapFragment.getMap(fragment).getCameraPosition().zoom));
    }

    @Override
    public void onMarkerDragStart(final Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(final Marker marker) {
        OutageLocationMapFragment.setLatitude(fragment, marker.getPosition().latitude);
        OutageLocationMapFragment.setLongitude(fragment, marker.getPosition().longitude);
        // Builds the target from the values just stored rather than from the marker, so the camera
        // lands on exactly what a later report will send.
        LatLng sydney = new LatLng(OutageLocationMapFragment.getLatitude(fragment), OutageLocationMapFragment.getLongitude(fragment));
        OutageLocationMapFragment.getMap(fragment).animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, OutageLocationMapFragment.getMap(fragment).getCameraPosition().zoom));
    }
}
