/*
 * Passes a tapped payment branch row's position to the adapter's fragment so it can select that
 * location item.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

final class PaymentBranchClickListener implements View.OnClickListener {

    private final PaymentBranchListAdapter adapter;

    private final int position;

    PaymentBranchClickListener(PaymentBranchListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured at bind time.
        PaymentBranchListAdapter.fragmentOf(adapter).selectLocationItem(position);
    }
}
