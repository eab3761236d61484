/*
 * Debounced click handler that sends a continue-button tap to SavingInitialFragment.clickContinue
 * and ignores the tapped view itself.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContinueClickListener extends DebouncingOnClickListener {
    final SavingInitialFragment target;

    ContinueClickListener(SavingInitialFragment fragment) {
        super();
        target = fragment;
    }

    @Override
    public void doClick(View view) {
        target.clickContinue();
    }
}
