package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to clickTab, passing the hour tab view it was set on.
 */
final class ConsumptionDetailFragment_ViewBinding$TabHourClickListener extends DebouncingOnClickListener {
    final ConsumptionDetailFragment fragment;

    ConsumptionDetailFragment_ViewBinding$TabHourClickListener(ConsumptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.clickTab(v);
    }
}
