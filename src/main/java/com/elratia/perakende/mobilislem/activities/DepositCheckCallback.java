/*
 * Handles the deposit-check response for MainActivity. When the result reports a deposit, it
 * builds a full-screen dialog from item_security_deposit and wires its three buttons: one opens
 * the guarantee fee page, one places a phone call, and one closes the dialog and sends a KVKK log.
 * The start, finish, error-result and error handlers are empty, so a failed check shows nothing.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.HasDepositObjectModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

final class DepositCheckCallback implements RequestCallback<ResponseModel<HasDepositObjectModel>> {

    final MainActivity activity;

    DepositCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isActive() {
        // Returns true without looking at the activity's state.
        return true;
    }



    @Override
    public final void onRequestStart() {

    }

    @Override
    public final void onRequestFinish() {

    }

    @Override
    public final void onErrorResult(ResponseModel<HasDepositObjectModel> baseResponseModel) {

    }

    // Shows the security deposit dialog when the customer has a deposit
    @Override
    public final void onResult(ResponseModel<HasDepositObjectModel> baseResponseModelHasDepositObjectModel) {
        // The dialog is built only when hasDeposit is true. A false value ends the method with no
        // visible effect.
        if(baseResponseModelHasDepositObjectModel.getResult().hasDeposit){
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.item_security_deposit);
            // Match-parent sizing together with the transparent background below lets the layout
            // draw its own frame over the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Button buttonNumber = (Button) dialog.findViewById(R.id.buttonNumber);
            Button buttonClose = (Button) dialog.findViewById(R.id.buttonClose);
            ((Button) dialog.findViewById(R.id.buttonReturnSet)).setOnClickListener(new GuaranteeFeeLinkClickListener(activity, dialog));
            buttonNumber.setOnClickListener(new CallPhoneClickListener(activity, dialog));
            // The close button also sends a KVKK log on its way out, not just a dismiss.
            buttonClose.setOnClickListener(new KvkkLogClickListener(activity, dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Touches outside the dialog do not close it, so the user leaves through one of the
            // buttons or the back key.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public final void onError(Throwable throwable) {

    }

}
