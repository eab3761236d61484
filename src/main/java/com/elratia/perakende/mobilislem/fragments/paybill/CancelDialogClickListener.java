/*
 * Click handler bound to one Dialog and a PaymentSurveyFragment; each click dismisses that dialog
 * and takes no other action, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final PaymentSurveyFragment paymentOptions;

    CancelDialogClickListener(PaymentSurveyFragment paymentOptions, Dialog dialog) {
        this.paymentOptions = paymentOptions;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
