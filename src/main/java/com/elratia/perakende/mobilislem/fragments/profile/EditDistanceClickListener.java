/*
 * Debounced click handler that forwards a tap on its view to the settings fragment's
 * onBtnEditDistanceClicked, passing the clicked view along.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EditDistanceClickListener extends DebouncingOnClickListener {
    final SettingsFragment fragment;

    EditDistanceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onBtnEditDistanceClicked(view);
    }
}
