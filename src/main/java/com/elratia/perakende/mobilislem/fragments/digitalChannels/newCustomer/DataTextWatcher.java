/*
 * Watches a text field of the new-customer data fragment and keeps the date validity in step with
 * it. Texts longer than one character are revalidated, and shorter ones reset the flag.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.text.Editable;
import android.text.TextWatcher;

final class DataTextWatcher implements TextWatcher {
    final DCNewCustomerDataFragment fragment;

    DataTextWatcher(DCNewCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Example: typing "1" resets validity and refreshes the next button, while "12" triggers
        // revalidation instead.
        if (charSequence.toString().length() > 1) {
            DCNewCustomerDataFragment.revalidateDate(this.fragment);
        } else {
            DCNewCustomerDataFragment.resetDateValid(this.fragment);
            DCNewCustomerDataFragment.refreshNextButton(this.fragment);
        }
    }
}
