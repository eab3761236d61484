/*
 * Handles the confirm tap of a deposit dialog. It checks the contract number and the type chosen
 * in the spinner, records the choice on the fragment, and asks the fragment's deposit service to
 * calculate a deposit for a request built from the input. Invalid input shows a validation message
 * instead.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositRequest;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DepositClickListener implements View.OnClickListener {

    final AppointmentConfirmationFragment fragment;
    final Dialog dialog;
    final EditText contractInput;
    final Spinner typeSpinner;


    DepositClickListener(AppointmentConfirmationFragment fragment, Dialog dialog, EditText contractNumberInput, Spinner typeSpinner) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.contractInput = contractNumberInput;
        this.typeSpinner = typeSpinner;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before validation, so on invalid input the message appears after
        // the dialog and its entries are already closed.
        dialog.dismiss();

        // Spinner position 0 counts as no choice; only positions above 0 pass.
        if (fragment.contractNumberIsValid(contractInput.getText().toString()) && typeSpinner.getSelectedItemPosition() > 0) {
            AppointmentConfirmationFragment.setDialogState(fragment, typeSpinner.getSelectedItemPosition());

            SecurityDepositRequest request = new SecurityDepositRequest();
            request.setContractNumber(contractInput.getText().toString());
            request.setCustomerType("");
            // Formats today's date, in the device's default time zone, as year, month and day
            // joined by hyphens.
            request.setDocumentCreateDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            // Position 1 selects "0008"; every other accepted position, 2 and above, selects
            // "0002".
            if (typeSpinner.getSelectedItemPosition() == 1) {
                request.setKondigr("0008");
            } else {
                request.setKondigr("0002");
            }
            fragment.securityDepositService.calcDeposit(fragment, request);

        } else {
            DialogUtils.showMessage(
                    fragment.getContext(),
                    fragment.getResources().getString(R.string.validation_text),
                    fragment.getResources().getString(R.string.action_ok));
        }
    }
}
