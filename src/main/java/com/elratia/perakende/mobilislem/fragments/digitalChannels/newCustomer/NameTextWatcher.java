/*
 * Keeps the name field's validity in step with its text in the new-customer data fragment. It
 * revalidates once the field has two or more characters and resets validity below that.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class NameTextWatcher extends SimpleTextWatcher {
    final DCNewCustomerDataFragment fragment;

    NameTextWatcher(DCNewCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.toString().length() > 1) {
            DCNewCustomerDataFragment.revalidateName(this.fragment);
        } else {
            DCNewCustomerDataFragment.resetNameValid(this.fragment);
            DCNewCustomerDataFragment.refreshNextButton(this.fragment);
        }
        // Only a fully empty field also loses its selected state and warning; with one character,
        // such as "A", the warning stays as it was.
        if (charSequence.toString().length() == 0) {
            this.fragment.etName.setSelected(false);
            this.fragment.tvNameWarning.setVisibility(8);
        }
    }
}
