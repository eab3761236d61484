/*
 * Click handler that asks InvoiceDetailFragment to fetch invoice details for the fragment passed
 * at construction; the clicked view itself is not used.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;

final class InvoiceDetailClickListener implements View.OnClickListener {
        final InvoiceDetailFragment fragment;

        InvoiceDetailClickListener(InvoiceDetailFragment invoiceDetailFragment) {
            this.fragment = invoiceDetailFragment;
        }

        public final void onClick(View view1) {
            InvoiceDetailFragment.fetchInvoiceDetails(fragment);
        }

}
