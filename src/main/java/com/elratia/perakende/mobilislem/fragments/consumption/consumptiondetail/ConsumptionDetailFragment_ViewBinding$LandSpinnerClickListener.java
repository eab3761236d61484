package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This is the landscape spinner. Like the portrait one, it calls clickSpinner without the view.
 */
final class ConsumptionDetailFragment_ViewBinding$LandSpinnerClickListener extends DebouncingOnClickListener {
    final ConsumptionDetailFragment fragment;

    ConsumptionDetailFragment_ViewBinding$LandSpinnerClickListener(ConsumptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.clickSpinner();
    }
}
