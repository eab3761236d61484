/*
 * Text watcher that rechecks ozelKisiTc after every edit. It switches the message and error style
 * together and closes the keyboard once a valid number is typed.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;
import android.view.View;

import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

/**
 * The private owner's identity number on the update form: an empty field is not flagged, anything
 * else must be a valid 11-digit number, after which the keyboard closes.
 */
final class IdentityNumberWatcher extends SimpleTextWatcher {

    final AppointmentUpdateFragment fragment;
    final View view;

    IdentityNumberWatcher(AppointmentUpdateFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String number = editable.toString();
        if (number.equals("")) {
            fragment.tcknErrorTv.setVisibility(View.GONE);
            AppointmentUpdateFragment.applyFieldError(fragment, fragment.ozelKisiTc, false);
        } else if (number.length() == 11 && IdentityNumberValidator.isValid(number)) {
            fragment.tcknErrorTv.setVisibility(View.GONE);
            AppointmentUpdateFragment.applyFieldError(fragment, fragment.ozelKisiTc, false);
            // Runs on every edit that leaves a valid number, e.g. retyping the last digit closes
            // the keyboard again.
            KeyboardUtils.hideKeyboard(view, fragment.getActivity());
        } else {
            // Non-empty input that is too short, too long or fails the check lands here.
            fragment.tcknErrorTv.setVisibility(View.VISIBLE);
            AppointmentUpdateFragment.applyFieldError(fragment, fragment.ozelKisiTc, true);
        }
    }
}
