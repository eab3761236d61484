/*
 * Debounced click handler for the ivSavingForEnviroment image that passes the view to
 * SavingInitialFragment.clickSaving, which turns its id into motivation 1.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EnviromentClickListener extends DebouncingOnClickListener {
    final SavingInitialFragment target;

    EnviromentClickListener(SavingInitialFragment fragment) {
        super();
        target = fragment;
    }

    @Override
    public void doClick(View view) {
        target.clickSaving(view);
    }
}
