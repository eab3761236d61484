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
        // The IBAN is stored before the dialog closes. updateFormState runs last, after the new
        // value is set.
        DischargeApplicationRequestFragment.setIban(fragment, android.support.v4.media.c_2.f(ibanEditText));
        DischargeApplicationRequestFragment.getRequestDialog(fragment).hide();
        DischargeApplicationRequestFragment.onDialogClosed(fragment, confirmEditText);
        DischargeApplicationRequestFragment.updateFormState(fragment);
    }
}
