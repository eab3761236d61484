/*
 * On click, closes the dialog, then shows the survey dialog through the fragment unless its
 * account data holder reports a recent mobile payment survey.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import events.BackPressedEvent;

final class ConfirmPaymentClickListener implements View.OnClickListener {
    final Dialog dialog;
    final PaymentSurveyFragment paymentOptions;

    ConfirmPaymentClickListener(PaymentSurveyFragment paymentOptions, Dialog dialog) {
        this.paymentOptions = paymentOptions;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        if (!this.paymentOptions.accountDataHolder.isMobilePaymentSurveyRecent()) {
            this.paymentOptions.showSurveyDialog();
        }
        // Posted in both cases, after the survey dialog may have been requested, so subscribers to
        // BackPressedEvent navigate back every time.
        EventBus.getDefault().post(new BackPressedEvent());
    }
}
