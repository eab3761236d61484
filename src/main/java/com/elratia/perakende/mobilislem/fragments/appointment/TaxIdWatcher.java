/*
 * Text watcher that rechecks tuzelKisiTc after every edit and switches tcknVknErrorTv and the
 * field highlight together.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;
import android.view.View;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

/**
 * The corporate owner's tax or identity number on the fast-subscription form: fewer than ten
 * characters is flagged, an empty field is not.
 */
final class TaxIdWatcher extends SimpleTextWatcher {

    final AppointmentJetInfoFragment fragment;

    TaxIdWatcher(AppointmentJetInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Worked case: nine characters are flagged, while ten or more clear and an empty field
        // clears; only length is checked, not content.
        if (text.length() > 0 && text.length() < 10) {
            fragment.tcknVknErrorTv.setVisibility(View.VISIBLE);
            AppointmentJetInfoFragment.applyFieldHighlight(fragment, fragment.tuzelKisiTc, true);
            return;
        }
        fragment.tcknVknErrorTv.setVisibility(View.GONE);
        // Cleared through the same helper that flagged it, so highlight and message stay in step.
        AppointmentJetInfoFragment.applyFieldHighlight(fragment, fragment.tuzelKisiTc, false);
    }
}
