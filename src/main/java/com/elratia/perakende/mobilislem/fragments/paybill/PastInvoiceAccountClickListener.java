/*
 * On click, takes the item at the account spinner's selected position from its
 * AccountSpinnerAdapter, reads that item's account number, and loads past invoices for that
 * account through the fragment.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;

final class PastInvoiceAccountClickListener implements View.OnClickListener {
    final PastInvoicesFragment fragment;

    PastInvoiceAccountClickListener(PastInvoicesFragment pastInvoicesFragment) {
        this.fragment = pastInvoicesFragment;
    }

    public final void onClick(View view) {
        PastInvoicesFragment.loadPastInvoices(this.fragment, ((PastInvoicesFragment.AccountSpinnerAdapter) PastInvoicesFragment.getAccountSpinner(this.fragment).getAdapter()).getItem(PastInvoicesFragment.getAccountSpinner(this.fragment).getSelectedItemPosition()).getAccountNumber());
    }
}
