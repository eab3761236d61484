package com.elratia.perakende.mobilislem.fragments.paybill;

import android.os.Bundle;
import android.view.View;

final class InvoiceOpenFragmentClickListener implements View.OnClickListener {
    final InvoiceDetailFragment fragment;
    final String accountNumber;

    InvoiceOpenFragmentClickListener(InvoiceDetailFragment invoiceDetailFragment, String accountNumber) {
        this.fragment = invoiceDetailFragment;
        this.accountNumber = accountNumber;
    }

    /**
     * Each click pushes a new PayBillBillsFragment, with the invoice's account, under the same tag
     * the other screens here use.
     */
    public final void onClick(View view) {
        PayBillBillsFragment bills = new PayBillBillsFragment();
        Bundle args = new Bundle();
        args.putString("AccountNo", this.accountNumber);
        bills.setArguments(args);
        this.fragment.mActivity.navigateTo(bills, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
