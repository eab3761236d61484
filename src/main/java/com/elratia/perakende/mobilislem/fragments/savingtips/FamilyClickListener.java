/*
 * Debounced click handler for the ivSavingForFamily image that passes the view to
 * SavingInitialFragment.clickSaving, which turns its id into motivation 2.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FamilyClickListener extends DebouncingOnClickListener {
    final SavingInitialFragment target;

    FamilyClickListener(SavingInitialFragment fragment) {
        super();
        target = fragment;
    }

    @Override
    public void doClick(View view) {
        target.clickSaving(view);
    }
}
