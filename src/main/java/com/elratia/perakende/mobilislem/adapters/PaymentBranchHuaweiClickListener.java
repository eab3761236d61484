/*
 * Passes a tapped payment branch row's position to the adapter's fragment so it can show that
 * location.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

final class PaymentBranchHuaweiClickListener implements View.OnClickListener {

    private final PaymentBranchListAdapter_Huawei adapter;

    private final int position;

    PaymentBranchHuaweiClickListener(PaymentBranchListAdapter_Huawei adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured at bind time.
        PaymentBranchListAdapter_Huawei.fragmentOf(adapter).showLocationAt(position);
    }
}
