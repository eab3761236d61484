/*
 * Debounced click handler for the ivSavingForMySelf image that passes the view to
 * SavingInitialFragment.clickSaving, which turns its id into motivation 3.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MySelfClickListener extends DebouncingOnClickListener {
    final SavingInitialFragment target;

    MySelfClickListener(SavingInitialFragment fragment) {
        super();
        target = fragment;
    }

    @Override
    public void doClick(View view) {
        target.clickSaving(view);
    }
}
