/*
 * Debounced click handler that forwards a tap to the settings fragment's onIdentifyEventClicked;
 * the clicked view is dropped because that method takes no argument.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class IdentifyEventClickListener extends DebouncingOnClickListener {
    final SettingsFragment fragment;

    IdentifyEventClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onIdentifyEventClicked();
    }
}
