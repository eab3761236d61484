package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to clickSpinner. The clicked view is not passed on.
 */
final class ConsumptionDetailFragment_ViewBinding$SpinnerClickListener extends DebouncingOnClickListener {
    final ConsumptionDetailFragment fragment;

    ConsumptionDetailFragment_ViewBinding$SpinnerClickListener(ConsumptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.clickSpinner();
    }
}
