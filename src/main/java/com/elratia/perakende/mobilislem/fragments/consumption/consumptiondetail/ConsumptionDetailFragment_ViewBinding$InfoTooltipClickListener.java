package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to clickInfoTooltip with the icon view. A click arriving too soon
 * after another is dropped.
 */
final class ConsumptionDetailFragment_ViewBinding$InfoTooltipClickListener extends DebouncingOnClickListener {
    final ConsumptionDetailFragment fragment;

    ConsumptionDetailFragment_ViewBinding$InfoTooltipClickListener(ConsumptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.clickInfoTooltip(v);
    }
}
