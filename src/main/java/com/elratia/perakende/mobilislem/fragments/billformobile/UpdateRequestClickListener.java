/*
 * On click, closes the dialog and sends an update for the selected installation. The update
 * carries the e-mail and SMS choices from the two check boxes, plus the customer's address or
 * phone for each chosen channel. The customer comes from AccountResultCallback and the
 * installation from selectedParcelable, so both must be set before the click. The inline callback
 * shows and hides the fragment's progress view around the request. It opens the barcode scanner
 * when the reply's data flag is true and shows the reply's message otherwise.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.BillForMobilRequestUpdate;
import com.elratia.perakende.mobilislem.model.BillForMobilRequestUpdateResponse;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

final class UpdateRequestClickListener implements View.OnClickListener {
    final Dialog dialog;
    final CheckBox emailBox;
    final CheckBox smsBox;
    final BillForMobileSelectTesisat tesisat;

    UpdateRequestClickListener(BillForMobileSelectTesisat tesisat, Dialog dialog, CheckBox emailBox, CheckBox smsBox) {
        this.tesisat = tesisat;
        this.dialog = dialog;
        this.emailBox = emailBox;
        this.smsBox = smsBox;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        BillForMobilRequestUpdate billForMobilRequestUpdate = new BillForMobilRequestUpdate();
        billForMobilRequestUpdate.setAnlageNumber(this.tesisat.selectedParcelable.getInstallationNumber());
        billForMobilRequestUpdate.setEmail(this.emailBox.isChecked());
        billForMobilRequestUpdate.setSms(this.smsBox.isChecked());
        // A channel that is not ticked sends an empty string instead of contact data. Ticking only
        // SMS, for example, sends an empty e-mail address and the customer's mobile number.
        billForMobilRequestUpdate.setEmailAddress((billForMobilRequestUpdate.isEmail()) ? (this.tesisat.customer).getMail() : "");
        billForMobilRequestUpdate.setMobilePhoneNumber((billForMobilRequestUpdate.isSms()) ? (this.tesisat.customer).getMobilePhoneNumber() : "");
        final UpdateRequestClickListener _this = this;
        RequestCallback update = (RequestCallback) (new RequestCallback() {
            @Override
            public boolean isActive() {
                return _this.tesisat.isAdded();
            }

            @Override
            public void onError(Throwable t) {
                _this.tesisat.progress.setVisibility(View.GONE);
                DialogUtils.showMessage(_this.tesisat.getContext(), _this.tesisat.getContext().getResources().getString(R.string.error_something_wrong), _this.tesisat.getString(R.string.action_ok));
            }

            @Override
            public void onErrorResult(Object result) {
                ResponseModel response = (ResponseModel) result;
                // An error reply still carries a BillForMobilRequestUpdateResponse, and its
                // message is shown as it is.
                DialogUtils.showMessage(_this.tesisat.getContext(), ((BillForMobilRequestUpdateResponse) response.getResult()).getMessage(), _this.tesisat.getString(R.string.action_ok));
            }

            @Override
            public void onRequestFinish() {
                _this.tesisat.progress.setVisibility(View.GONE);
            }

            @Override
            public void onRequestStart() {
                _this.tesisat.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResult(Object result) {
                ResponseModel response = (ResponseModel) result;
                // Only a true data flag moves on to scanning; when the flag is false, the user
                // sees the server's message and stays on this screen.
                if (((BillForMobilRequestUpdateResponse) response.getResult()).isData()) {
                  _this.tesisat.launchBarcodeScanner();
                } else {
                    DialogUtils.showMessage(_this.tesisat.getContext(), ((BillForMobilRequestUpdateResponse) response.getResult()).getMessage(), _this.tesisat.getString(R.string.action_ok));
                }

            }
        });
        this.tesisat.billForMobileService.mobilRequestUpdate(billForMobilRequestUpdate, update);
    }
}
