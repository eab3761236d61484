/*
 * On click, requests a permission through the fragment's injector component; once granted, it sets
 * the PDF callback's message to the downloading string, starts the invoice PDF download for the
 * fragment's account and document numbers with that same callback, and dismisses the dialog.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.view.View;

import com.elratia.perakende.mobilislem.R;

import permissions.PermissionManager;

final class InvoicePdfDownloadClickListener implements View.OnClickListener {
    final Dialog dialog;
    final InvoiceDetailFragment fragment;

    InvoicePdfDownloadClickListener(InvoiceDetailFragment invoiceDetailFragment, Dialog dialog) {
        this.fragment = invoiceDetailFragment;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.fragment.injectorComponent.requestPermission(new PermissionManager.PermissionCallback() {
            public final void onGranted() {
                InvoiceDetailFragment.getPdfCallback(fragment).setMessageRes(R.string.invoice_detail_downloading);
                InvoiceDetailFragment fragment = InvoicePdfDownloadClickListener.this.fragment;
                fragment.invoiceService.downloadPdf(InvoiceDetailFragment.getAccountNumber(fragment), InvoiceDetailFragment.getDocumentNumber(fragment), InvoiceDetailFragment.getPdfCallback(fragment));
                dialog.dismiss();
            }

            // On denial nothing runs, so the dialog stays open and no download starts.
            public final void onDenied() {
            }
        });
    }
}
