/*
 * Reacts to a city choice in OutagesOnOtherLocationFragment. For any row after the first, it
 * stores the city's key and name, enables the send button and starts the county load.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;
import android.widget.AdapterView;

import app.adapters.LocationAdapter;

final class OtherLocationSelectionListener implements AdapterView.OnItemSelectedListener {
    final OtherLocationSpinnerCallback holder;

    OtherLocationSelectionListener(OtherLocationSpinnerCallback _holder_) {
        this.holder = _holder_;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        if (position != 0) {
            OutagesOnOtherLocationFragment.setCityId(holder.fragment, ((LocationAdapter) parentView.getAdapter()).getLocation(position).getKey());
            OutagesOnOtherLocationFragment.setCity(holder.fragment, ((LocationAdapter) parentView.getAdapter()).getLocation(position).getValue());
            // The send button is only enabled here; choosing row 0 later does not disable it
            // again.
            holder.fragment.mBtnSend.setEnabled(true);
            // Counties load after the city id and name are stored, and they load again on every
            // new city selection.
            OutagesOnOtherLocationFragment.loadCounties(holder.fragment);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }
}
