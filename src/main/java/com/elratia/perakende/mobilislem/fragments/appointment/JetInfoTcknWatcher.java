/*
 * Checks the identity number field after every edit and shows or hides its error text and
 * highlight.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;
import android.view.View;

import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;
import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class JetInfoTcknWatcher extends SimpleTextWatcher {
    final AppointmentJetInfoFragment jetInfoFragment;
    final View view;

    JetInfoTcknWatcher(AppointmentJetInfoFragment fragment, View view) {
        super();
        this.jetInfoFragment = fragment;
        this.view = view;
    }

    public final void afterTextChanged(Editable editable) {
        String curNumber = editable.toString();
        // An empty field counts as no error: the message is hidden and the highlight cleared.
        if(!curNumber.equals("")) {
            // Only an 11-character value is checked with the validator; any other non-empty length
            // shows the error. For example, while 5 digits are typed the error stays visible until
            // the 11th.
            if(curNumber.length() == 11) {
                if(IdentityNumberValidator.isValid(curNumber)) {
                    this.jetInfoFragment.tcknErrorTv.setVisibility(View.GONE);
                    AppointmentJetInfoFragment.applyFieldHighlight(this.jetInfoFragment, this.jetInfoFragment.ozelKisiTc, false);
                    // The keyboard is hidden only once a complete, valid number has been entered.
                    KeyboardUtils.hideKeyboard(this.view, this.jetInfoFragment.getActivity());
                    return;
                }

                this.jetInfoFragment.tcknErrorTv.setVisibility(View.VISIBLE);
                AppointmentJetInfoFragment.applyFieldHighlight(this.jetInfoFragment, this.jetInfoFragment.ozelKisiTc, true);
                return;
            }

            this.jetInfoFragment.tcknErrorTv.setVisibility(View.VISIBLE);
            AppointmentJetInfoFragment.applyFieldHighlight(this.jetInfoFragment, this.jetInfoFragment.ozelKisiTc, true);
            return;
        }

        this.jetInfoFragment.tcknErrorTv.setVisibility(View.GONE);
        AppointmentJetInfoFragment.applyFieldHighlight(this.jetInfoFragment, this.jetInfoFragment.ozelKisiTc, false);
    }
}
