/*
 * Keeps the surname field's validity in step with its text in the new-customer data fragment. It
 * revalidates at two or more characters and resets validity below that.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class SurnameTextWatcher extends SimpleTextWatcher {
    final DCNewCustomerDataFragment fragment;

    SurnameTextWatcher(DCNewCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().length() > 1) {
            DCNewCustomerDataFragment.revalidateSurname(this.fragment);
        } else {
            DCNewCustomerDataFragment.resetSurnameValid(this.fragment);
            DCNewCustomerDataFragment.refreshNextButton(this.fragment);
        }
        // Only a fully empty field also loses its selected state and warning (8 is GONE); a single
        // character such as "K" leaves the warning as it was.
        if (charSequence.toString().length() == 0) {
            this.fragment.etSurname.setSelected(false);
            this.fragment.tvSurnameWarning.setVisibility(8);
        }
    }
}
