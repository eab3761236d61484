/*
 * Watches the contract number field. After every text change it sets the hint, the input border
 * and the submit button to match whether the fragment's contractNumberIsValid accepts the new
 * text. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;

final class ContractNumberWatcher implements TextWatcher {

    final AppointmentConfirmationFragment fragment;
    final TextView hintView;
    final EditText contractInput;
    final Button submitButton;

    ContractNumberWatcher(AppointmentConfirmationFragment fragment, TextView hintView, EditText contractInput, Button submitButton) {
        this.fragment = fragment;
        this.hintView = hintView;
        this.contractInput = contractInput;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

            // Both branches set all four properties, so the view always reflects the latest text
            // whatever state it was in before. For example, a keystroke that makes the text
            // invalid shows the hint, draws the warning border, and disables the button and turns
            // it grey. The next valid keystroke reverses all four.
            if (fragment.contractNumberIsValid(s.toString())) {
                this.hintView.setVisibility(View.GONE);
                this.contractInput.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.edittext_border_normal));
                this.submitButton.setEnabled(true);
                this.submitButton.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_yellow_btn));

            } else {
                this.hintView.setVisibility(View.VISIBLE);
                this.contractInput.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.edittext_border_warning));
                this.submitButton.setEnabled(false);
                this.submitButton.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.button_grey));
            }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
