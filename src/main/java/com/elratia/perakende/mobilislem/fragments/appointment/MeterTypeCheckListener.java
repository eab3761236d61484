/*
 * Switches an AppointmentJetInfoFragment between its Sayac and Tesisat input layouts when the
 * radio selection changes. The chosen layout is shown and the other is hidden. The hidden field's
 * text is cleared and its validation message and highlight are reset, so no stale value or error
 * stays behind it. The listener also sets the fragment's privacyAccepted flag: false for the Sayac
 * button and true for the Tesisat button.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;

final class MeterTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AppointmentJetInfoFragment fragment;

    MeterTypeCheckListener(AppointmentJetInfoFragment appointmentJetInfoFragment) {
        this.fragment = appointmentJetInfoFragment;
    }

    @Override
    @RequiresApi(api = 21)
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.sayacNumberRadioButton:
                this.fragment.privacyAccepted = false;
                this.fragment.layoutFieldSayac.setVisibility(0);
                this.fragment.layoutFieldTesisat.setVisibility(8);
                this.fragment.editTextTesisat.setText("");
                // The message and highlight are reset explicitly after clearing the text. This
                // leaves the hidden field without an error whether or not a watcher on it reacts
                // to the empty text.
                this.fragment.textViewTesisatValidation.setVisibility(8);
                AppointmentJetInfoFragment.applyFieldHighlight(this.fragment, this.fragment.editTextTesisat, false);
                return;
            case R.id.tesisatNumberRadioButton:
                this.fragment.privacyAccepted = true;
                this.fragment.layoutFieldSayac.setVisibility(8);
                this.fragment.layoutFieldTesisat.setVisibility(0);
                this.fragment.editTextSayac.setText("");
                this.fragment.textViewSayacValidation.setVisibility(8);
                AppointmentJetInfoFragment.applyFieldHighlight(this.fragment, this.fragment.editTextSayac, false);
                return;
            // Any other checked id leaves the flag and both layouts unchanged.
            default:
                return;
        }
    }
}
