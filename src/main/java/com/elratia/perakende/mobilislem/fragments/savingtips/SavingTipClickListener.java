/*
 * Sends a tap on the savings button to the fragment's clickSavingButton, through ButterKnife's
 * debouncing listener, which ignores rapid repeat clicks.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SavingTipClickListener extends DebouncingOnClickListener {

    final SavingTipListFragment fragment;

    SavingTipClickListener(SavingTipListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.clickSavingButton();
    }

}
