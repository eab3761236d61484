/*
 * Copies the selected IBAN into the request form. It formats the IBAN, removes every "TR" and
 * trims the ends, so "TR33 0006" becomes "33 0006", then hides the current dialog.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

import com.elratia.perakende.mobilislem.adapters.DischargeIbanListAdapter;

final class IbanSelectClickListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;

    IbanSelectClickListener(DischargeApplicationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String ibanFormatted = DischargeIbanListAdapter.formatIban(DischargeApplicationRequestFragment.getSelectedIbanNumber(fragment));
        fragment.iban.setText(ibanFormatted.replace("TR", "").trim());
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
    }
}
