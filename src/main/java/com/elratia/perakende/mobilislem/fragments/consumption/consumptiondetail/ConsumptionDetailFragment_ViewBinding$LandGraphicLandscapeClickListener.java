package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This is the second landscape toggle. Like viewGraphicLandscape, it calls clickLandscape without
 * the view.
 */
final class ConsumptionDetailFragment_ViewBinding$LandGraphicLandscapeClickListener extends DebouncingOnClickListener {
    final ConsumptionDetailFragment fragment;

    ConsumptionDetailFragment_ViewBinding$LandGraphicLandscapeClickListener(ConsumptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.clickLandscape();
    }
}
