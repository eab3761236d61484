/*
 * Stores the county picked in an OutagesOnOtherLocationFragment spinner, writing the selected
 * location's key as the county id and its value as the county name through the fragment's static
 * setters.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

import app.adapters.LocationAdapter;

final class OtherLocationRegionListener implements AdapterView.OnItemSelectedListener {
    final OtherLocationSpinnerCallback holder;

    OtherLocationRegionListener(OtherLocationSpinnerCallback _holder_) {
        this.holder = _holder_;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        // Position 0 is ignored, so a selection there leaves the stored county as it was.
        if (position != 0) {
            OutagesOnOtherLocationFragment.setCountyId(holder.fragment, ((LocationAdapter) parentView.getAdapter()).getLocation(position).getKey());
            OutagesOnOtherLocationFragment.setCounty(holder.fragment, ((LocationAdapter) parentView.getAdapter()).getLocation(position).getValue());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }
}
