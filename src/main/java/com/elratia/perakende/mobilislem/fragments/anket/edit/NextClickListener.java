/*
 * Forwards a click on the next button to the wizard fragment's onNext, with clicks debounced by
 * the base listener.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NextClickListener extends DebouncingOnClickListener {
    final AnketWizardFragment fragment;

    NextClickListener(final AnketWizardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onNext();
    }
}
