/*
 * Click listener that calls ConsumptionCompareOldBillsFragment.showToolTip for the fragment it
 * holds on any click of its view.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

final class OldBillsClickListener implements View.OnClickListener {
    private final ConsumptionCompareOldBillsFragment fragment;

    OldBillsClickListener(ConsumptionCompareOldBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ConsumptionCompareOldBillsFragment.showToolTip(fragment);
    }
}
