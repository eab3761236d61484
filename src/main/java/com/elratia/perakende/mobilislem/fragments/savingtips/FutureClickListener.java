/*
 * Debounced click handler for the ivSavingForFuture image that passes the view to
 * SavingInitialFragment.clickSaving, which turns its id into motivation 4.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FutureClickListener extends DebouncingOnClickListener {
    final SavingInitialFragment target;

    FutureClickListener(SavingInitialFragment fragment) {
        super();
        target = fragment;
    }

    @Override
    public void doClick(View view) {
        target.clickSaving(view);
    }
}
