/*
 * Builds a geo URI from a branch detail fallback fragment's latitude and longitude and opens it in
 * whatever app handles it.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.d_2;
import android.view.View;

import java.util.Objects;

class OpenMapClickListener implements View.OnClickListener {

    final BranchDetailFallbackFragment fragment;

    OpenMapClickListener(BranchDetailFallbackFragment AppointmentMapFragment2) {
        this.fragment = AppointmentMapFragment2;
    }

    @Override
    public void onClick(View v) {
        StringBuilder append = d_2.builderOf("geo:").append(fragment.latitude).append(",");
        BranchDetailFallbackFragment appointmentMapFragment = fragment;
        StringBuilder append2 = append.append(appointmentMapFragment.longitude).append("?q=");
        BranchDetailFallbackFragment appointmentMapFragment2 = fragment;
        // The query repeats the point through Uri.encode, then &z=16 is added; latitude 41.0 and
        // longitude 29.0 give q=41.0%2C29.0&z=16.
        StringBuilder append3 = append2.append(Uri.encode(appointmentMapFragment2.latitude + "," + appointmentMapFragment2.longitude));
        Uri location = Uri.parse(append3.append("&z=16").toString());
        Intent mapIntent = new Intent("android.intent.action.VIEW", location);
        Objects.requireNonNull(fragment.getActivity());
        // The activity starts only if some app resolves the intent, so on a device without a
        // handler the click does nothing.
        if (mapIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            Objects.requireNonNull(fragment.getContext());
            fragment.getContext().startActivity(mapIntent);
        }
    }
}
