/*
 * Sends a click on the preferences save button to clickSaveChanges, through ButterKnife's
 * DebouncingOnClickListener, which ignores a second click until the main thread re-enables clicks.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SaveChangesClickListener extends DebouncingOnClickListener {
    final ExplanationOfPreferencesFragment fragment;

    SaveChangesClickListener(ExplanationOfPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.clickSaveChanges();
    }
}
