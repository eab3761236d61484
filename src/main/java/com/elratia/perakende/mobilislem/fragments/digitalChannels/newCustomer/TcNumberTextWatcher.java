/*
 * Keeps the TC number field's validity in step with its text in the new-customer data fragment,
 * revalidating only at exactly eleven characters.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class TcNumberTextWatcher extends SimpleTextWatcher {
    final DCNewCustomerDataFragment fragment;

    TcNumberTextWatcher(DCNewCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any other length resets validity: 10 or 12 characters both reset and refresh the next
        // button, while 11 revalidates.
        if (charSequence.toString().length() == 11) {
            DCNewCustomerDataFragment.revalidateTcNumber(this.fragment);
        } else {
            DCNewCustomerDataFragment.resetTcNumberValid(this.fragment);
            DCNewCustomerDataFragment.refreshNextButton(this.fragment);
        }
        // Clearing the field entirely also deselects it and hides its warning (8 is GONE).
        if (charSequence.toString().length() == 0) {
            this.fragment.etTcNumber.setSelected(false);
            this.fragment.tvTcNumberWarning.setVisibility(8);
        }
    }
}
