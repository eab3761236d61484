/*
 * Resets the email field's state in the new-customer data fragment once its text is cleared. Any
 * non-empty change is ignored here.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class EmailTextWatcher extends SimpleTextWatcher {
    final DCNewCustomerDataFragment fragment;

    EmailTextWatcher(DCNewCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().length() == 0) {
            // An empty email is marked valid, deselected and has its warning hidden (8 is GONE)
            // before the next button is refreshed, so the refresh sees the new state.
            DCNewCustomerDataFragment.setEmailValid(this.fragment);
            this.fragment.etEmail.setSelected(false);
            this.fragment.tvEmailWarning.setVisibility(8);
            DCNewCustomerDataFragment.refreshNextButton(this.fragment);
        }
    }
}
