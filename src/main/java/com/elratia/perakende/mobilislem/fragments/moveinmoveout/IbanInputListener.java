package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;
import android.widget.EditText;

final class IbanInputListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;
    final EditText ibanEditText;

    IbanInputListener(DischargeApplicationRequestFragment fragment, EditText ibanEditText) {
        this.fragment = fragment;
        this.ibanEditText = ibanEditText;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without storing anything. hideKeyboard gets the edit text, and the
        // form state is not recomputed.
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
        DischargeApplicationRequestFragment.hideKeyboard(fragment, ibanEditText);
    }
}
