/*
 * On click, sends a log record through the fragment's appointment service and passes the reply to
 * KvkkLogCallback. On success, that callback navigates to the installation-selection fragment.
 * This listener creates that fragment before the request is sent, so each click builds a new
 * instance.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.view.View;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;

final class InsertKvkkLogClickListener implements View.OnClickListener {

    final Dialog dialog;
    final BillForMobileFragment fragment;

    InsertKvkkLogClickListener(BillForMobileFragment fragment,Dialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BillForMobileFragment fragment = this.fragment;
        Dialog dialog = this.dialog;

        BillForMobileSelectTesisat tesisat = new BillForMobileSelectTesisat();
        KvkkLogRequestModel logRequest = new KvkkLogRequestModel();
        logRequest.setMenuName("Readifly ISG");
        logRequest.setTckVkn("");
        RequestCallback callback = new KvkkLogCallback(fragment, dialog, tesisat);
        fragment.appointmentService.insertKvkkLog(logRequest, callback);
    }
}
