/*
 * Spinner selection handler for PaymentPointsSelectionFragment: position 0 disables the location
 * button, while any other position with a non-empty district name enables it and replaces its
 * click listener. That click gathers the fragment's channels for its selected district and the
 * chosen name, copies them into a new ArrayList under "PPDATA", and navigates to an
 * EPPSelectionFragment.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

final class PaymentItemSelectListener implements AdapterView.OnItemSelectedListener {
    final PaymentPointsSelectionFragment fragment;

    PaymentItemSelectListener(PaymentPointsSelectionFragment paymentPointsSelectionFragment) {
        this.fragment = paymentPointsSelectionFragment;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 counts as no selection; picking index 3, for example, uses
        // getDistrictNames(fragment).get(3) as the name.
        if (i != 0) {
            final String str = (String) PaymentPointsSelectionFragment.getDistrictNames(this.fragment).get(i);
            // An empty name leaves the button's enabled state and listener as the previous
            // selection set them.
            if (!TextUtils.isEmpty(str)) {
                PaymentPointsSelectionFragment.getYourLocationButton(this.fragment).setEnabled(true);
                PaymentPointsSelectionFragment.getYourLocationButton(this.fragment).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        Bundle bundle = new Bundle();
                        PaymentPointsSelectionFragment selectionFragment = fragment;
                        // Channels are computed at click time, so they use the fragment's selected
                        // district when the button is pressed, not when the item was chosen.
                        ArrayList channelsForDistrict = PaymentPointsSelectionFragment.getChannelsForDistrict(selectionFragment, PaymentPointsSelectionFragment.getSelectedDistrict(selectionFragment), str);
                        int i = PaymentChannelListFragment.defaultIndex;
                        bundle.putSerializable("PPDATA", new ArrayList(channelsForDistrict));
                        Fragment eppFragment = new EPPSelectionFragment();
                        eppFragment.setArguments(bundle);
                        fragment.mActivity.navigateTo(eppFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    }
                });
                return;
            }
            return;
        }
        PaymentPointsSelectionFragment.getYourLocationButton(this.fragment).setEnabled(false);
    }

    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
