/*
 * Debounced click handler that forwards a tap on its view to the settings fragment's
 * onBtnEditDistanceInfoClicked, passing the clicked view along.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MesafeInfoClickListener extends DebouncingOnClickListener {
    final SettingsFragment fragment;

    MesafeInfoClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onBtnEditDistanceInfoClicked(view);
    }
}
