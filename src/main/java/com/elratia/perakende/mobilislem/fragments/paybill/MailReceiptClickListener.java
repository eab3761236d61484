/*
 * Handles the send button of a dialog that mails a payment receipt. It validates the address field
 * and, if valid, hides the error view and asks owner.invoiceService to send the receipt. A
 * ProgressCallback shows a sending message while the request runs. The dialog is dismissed right
 * after the request starts, and the reply later shows a success or failure dialog, possibly the
 * survey, and posts a BackPressedEvent.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import events.BackPressedEvent;
import app.network.ProgressCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ERecieptForPaybill;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import org.greenrobot.eventbus.EventBus;

final class MailReceiptClickListener implements View.OnClickListener {

    final PaymentSurveyFragment owner;
    final Dialog dialog;
    final ERecieptForPaybill receipt;

    MailReceiptClickListener(
        final PaymentSurveyFragment fragment,
        final Dialog dialog,
        final ERecieptForPaybill paybill)
    {
        this.owner = fragment;
        this.dialog = dialog;
        this.receipt = paybill;
    }

    @Override
    public final void onClick(final View view) {
        final EditText editText = (EditText)dialog.findViewById(R.id.etMail);
        // The text is checked as an address list; invalid input keeps the dialog open with the
        // error view shown.
        if (!MobileAppUtils.isValidEmailList(editText.getText().toString())) {
            dialog.findViewById(R.id.etMailError).setVisibility(View.VISIBLE);
            return;
        }
        dialog.findViewById(R.id.etMailError).setVisibility(View.GONE);
        // The raw ProgressCallback type is built with owner.context, which is the context the
        // result dialogs use.
        final ProgressCallback<ResponseModel<Boolean>> progressCallback = new ProgressCallback(owner.context) {

            @Override
            public final boolean isActive() {
                // Returns true unconditionally, so unlike CityListCallback this callback does not
                // check whether owner is still attached.
                return true;
            }

            @Override
            public final void onResult(final Object o) {
                // The Boolean result picks the sent or not-sent string; both branches otherwise
                // show the same close-button dialog.
                if ((boolean)((ResponseModel<Object>) o).getResult()) {
                    PaymentSurveyFragment paymentSurveyFragment = owner;
                    DialogUtils.showMessage(
                        paymentSurveyFragment.context,
                        paymentSurveyFragment.context.getString(R.string.invoice_tahsilat_makbuzu_gonderildi),
                        owner.context.getString(R.string.action_close)
                    );
                }
                else {
                    PaymentSurveyFragment paymentSurveyFragment = owner;
                    DialogUtils.showMessage(
                        paymentSurveyFragment.context,
                        paymentSurveyFragment.context.getString(R.string.invoice_tahsilat_makbuzu_gonderilemedi),
                        owner.context.getString(R.string.action_close)
                    );
                }
                // The survey dialog is offered only when accountDataHolder reports no recent
                // survey, whichever message was shown.
                if (!owner.accountDataHolder.isMobilePaymentSurveyRecent()) {
                    owner.showSurveyDialog();
                }
                // Posted after every result, both success and failure.
                EventBus.getDefault().post(new BackPressedEvent());
            }
        };
        progressCallback.setMessageRes(R.string.invoice_tahsilat_makbuzu_gonderiliyor);
        // The field is read again here and gives the same text that was validated above.
        owner.invoiceService.sendEmailForEReciept(receipt, editText.getText().toString(), progressCallback);
        // Dismissed at once; the reply arrives later through progressCallback, not through this
        // dialog.
        dialog.dismiss();
    }
}
