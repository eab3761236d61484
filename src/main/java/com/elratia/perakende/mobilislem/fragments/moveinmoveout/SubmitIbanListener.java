/*
 * Click handler for the IBAN dialog. It stores one edit field's text as the selected IBAN name,
 * hides the dialog and the keyboard, and then refreshes the document info.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.EditText;

final class SubmitIbanListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;
    final EditText ibanEditText;
    final EditText confirmEditText;

    SubmitIbanListener(DischargeApplicationRequestFragment fragment, EditText ibanEditText, EditText confirmEditText) {
        this.fragment = fragment;
        this.ibanEditText = ibanEditText;
        this.confirmEditText = confirmEditText;
    }

    @Override
    public void onClick(View v) {
        // The account name is stored before the dialog closes. showDocumentInfo runs last, after
        // the new value is set.
        DischargeApplicationRequestFragment.setSelectedIbanName(fragment, android.support.v4.media.c_2.text(ibanEditText));
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
        DischargeApplicationRequestFragment.hideKeyboard(fragment, confirmEditText);
        DischargeApplicationRequestFragment.showDocumentInfo(fragment);
    }
}
