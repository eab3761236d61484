/*
 * Makes a clicked view in a branch detail fallback fragment act like the system back key by
 * forwarding the click to its activity's onBackPressed.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

    final BranchDetailFallbackFragment fragment;

    BackPressClickListener(BranchDetailFallbackFragment AppointmentMapFragment2) {
        this.fragment = AppointmentMapFragment2;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
