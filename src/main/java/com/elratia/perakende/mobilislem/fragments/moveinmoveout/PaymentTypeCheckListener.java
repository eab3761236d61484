/*
 * Shows or hides the request fragment's IBAN views whenever the payment-type radio group changes.
 * It reads the two buttons' checked state instead of using checkedId.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.RadioGroup;

final class PaymentTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final DischargeApplicationRequestFragment fragment;

    PaymentTypeCheckListener(DischargeApplicationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // PTT branch: showDocumentInfo runs first, then the five IBAN-related views are set to
        // GONE.
        if (fragment.radioButtonPtt.isChecked()) {
            DischargeApplicationRequestFragment.showDocumentInfo(fragment);
            fragment.iban.setVisibility(View.GONE);
            fragment.addIban.setVisibility(View.GONE);
            fragment.selectIban.setVisibility(View.GONE);
            fragment.labelIban.setVisibility(View.GONE);
            fragment.ibanPrefix.setVisibility(View.GONE);
        } else if (fragment.radioButtonIban.isChecked()) {
            fragment.iban.setVisibility(View.VISIBLE);
            fragment.addIban.setVisibility(View.VISIBLE);
            fragment.selectIban.setVisibility(View.VISIBLE);
            fragment.labelIban.setVisibility(View.VISIBLE);
            fragment.ibanPrefix.setVisibility(View.VISIBLE);
            fragment.dischargeDoc.setVisibility(View.GONE);
        }
    }
}
