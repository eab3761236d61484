/*
 * Delivers a date picked in a DatePickerDialog to one of three fragments, chosen by the type given
 * at construction: 0 the new-customer data form, 1 the old-customer data form, and any other value
 * the sign-up form.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.signUp.SignUpFragment;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int type;

    public DateSetListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final BaseFragment fragment;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.type) {
            case 0:
                // The month comes from DatePickerDialog and is zero-based, so January arrives as
                // 0. The stored fragment must match the type, or this cast throws.
                DCNewCustomerDataFragment.onDateSet((DCNewCustomerDataFragment) this.fragment, year, month, dayOfMonth);
                return;
            case 1:
                DCOldCustomerDataFragment.setDate((DCOldCustomerDataFragment) this.fragment, year, month, dayOfMonth);
                return;
            default:
                SignUpFragment.setBirthDate((SignUpFragment) this.fragment, year, month, dayOfMonth);
                return;
        }
    }
}
