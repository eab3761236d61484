/*
 * Handles the confirm button of a dialog by recording an analytics event, sending a KVKK log entry
 * for the menu through appointmentService, and reacting to the reply. Only a result whose
 * ResultModel reports success closes the dialog and opens DischargeInstallationsFragment. An error
 * result just closes the dialog, and a thrown error is logged while the dialog stays open.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.RequestCallback;

// Logs the KVKK approval and opens the discharge flow when it succeeds
final class KvkkConfirmClickListener implements View.OnClickListener {
    final SubscriptionProcessFragment fragment;
    final Dialog dialog;

    KvkkConfirmClickListener(SubscriptionProcessFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionProcessFragment.getApp(fragment).logEvent("Tahliye Kvkk Okudum Onaylad\u0131m");
        KvkkLogRequestModel kvkkLogRequestModel = new KvkkLogRequestModel();
        kvkkLogRequestModel.setMenuName("Aboneli\u011fimi Kapatmak \u0130stiyorum");
        kvkkLogRequestModel.setTckVkn("");
        fragment.appointmentService.insertKvkkLog(kvkkLogRequestModel, new RequestCallback() {
            @Override
            public final boolean isActive() {
                // Reports whether the fragment is still attached to its activity.
                return fragment.isAdded();
            }

            @Override
            public final void onError(Throwable th) {
                // String.valueOf turns a null message into the text "null"; the dialog is not
                // dismissed on this path.
                Log.e("logg", String.valueOf(th.getMessage()));
            }

            @Override
            public final void onErrorResult(Object obj) {
                ResponseModel responseModel = (ResponseModel) obj;
                dialog.dismiss();
            }

            @Override
            public final void onResult(Object obj) {
                // A reply whose success flag is false falls through with no action, so the dialog
                // stays open.
                if (((ResultModel) ((ResponseModel) obj).getResult()).isSuccess()) {
                    dialog.dismiss();
                    fragment.mActivity.navigateTo(new DischargeInstallationsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                }
            }

            @Override
            public final void onRequestFinish() {
            }

            @Override
            public final void onRequestStart() {
            }
        });
    }
}
