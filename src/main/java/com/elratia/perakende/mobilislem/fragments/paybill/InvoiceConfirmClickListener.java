/*
 * On click, asks InvoiceDetailFragment to open its receipt e-mail dialog for the held fragment,
 * and only then dismisses the dialog this listener was created with.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.view.View;

final class InvoiceConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final InvoiceDetailFragment fragment;

    InvoiceConfirmClickListener(InvoiceDetailFragment invoiceDetailFragment, Dialog dialog) {
        this.fragment = invoiceDetailFragment;
        this.dialog = dialog;
    }

    public final void onClick(View view1) {
        InvoiceDetailFragment.openReceiptEmailDialog(this.fragment);
        this.dialog.dismiss();
    }
}
