/*
 * Opens the account info dialog when the info icon is tapped, passing it the account title from
 * the fragment's consumption repository.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

final class InfoClickListener implements View.OnClickListener {
    final ConsumptionMonthlyFragment fragment;

    InfoClickListener(ConsumptionMonthlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The icon is disabled before the dialog opens, so further taps are ignored while it stays
        // disabled.
        this.fragment.ivInfo.setEnabled(false);
        this.fragment.ivInfo.setClickable(false);
        ConsumptionMonthlyFragment fragment = this.fragment;
        ConsumptionMonthlyFragment.showInfoDialog(fragment, fragment.consumptionRepository.getAccountTitle());
    }
}
