/*
 * Click listener that hides the held fragment's mToolTip by setting it to GONE on any click.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;

final class ToolTipDismissListener implements View.OnClickListener {
    private final ConsumptionCompareOldBillsFragment fragment;

    ToolTipDismissListener(ConsumptionCompareOldBillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mToolTip.setVisibility(View.GONE);
    }
}
