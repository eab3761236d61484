/*
 * Debounced click handler that forwards a tap to the settings fragment's
 * onIdentifyDistanceClicked; the clicked view is dropped because that method takes no argument.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class IdentifyDistanceClickListener extends DebouncingOnClickListener {
    final SettingsFragment fragment;

    IdentifyDistanceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onIdentifyDistanceClicked();
    }
}
