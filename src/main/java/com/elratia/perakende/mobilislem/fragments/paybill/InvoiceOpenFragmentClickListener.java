package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;

final class InvoiceOpenFragmentClickListener implements View.OnClickListener {
    final InvoiceDetailFragment fragment;

    InvoiceOpenFragmentClickListener(InvoiceDetailFragment invoiceDetailFragment) {
        this.fragment = invoiceDetailFragment;
    }

    /**
     * Each click pushes a new PayBillBillsFragment under the same tag the other screens here use.
     */
    public final void onClick(View view) {
        this.fragment.mActivity.navigateTo(new PayBillBillsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
