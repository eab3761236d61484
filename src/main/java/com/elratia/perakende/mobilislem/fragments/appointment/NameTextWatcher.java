/*
 * Checks the contact-person full-name field of a jet-info appointment fragment after each edit,
 * then shows or hides its error text and switches the field highlight.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

class NameTextWatcher extends SimpleTextWatcher {

    final AppointmentJetInfoFragment fragment;

    NameTextWatcher(AppointmentJetInfoFragment AppointmentJetInfoFragment2) {
        this.fragment = AppointmentJetInfoFragment2;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String nameInput = editable.toString();
        boolean isValid = false;
        // Empty input counts as no error: the error text is hidden and the highlight is off.
        if (!nameInput.equals("")) {
            // The trimmed text needs a word of 2 to 30 Latin or Turkish letters, one whitespace,
            // then a second word of 2 to 30 such letters or apostrophes, followed by up to two
            // optional words; "ab cd" passes and "a bcd" fails.
            boolean isName = nameInput.trim().matches("[A-Za-zığüşöçİĞÜŞÖÇ]{2,30}\\s[A-Za-zığüşöçİĞÜŞÖÇ']{2,30}\\s?[A-Za-zığüşöçİĞÜŞÖÇ']*\\s?[A-Za-zığüşöçİĞÜŞÖÇ']*$");
            // Without a literal space the name is never valid, even when the pattern matched
            // through another whitespace character.
            if (nameInput.contains(" ")) {
                isValid = isName;
            }
            if (isValid) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                fragment.nameErrorTv.setVisibility(8);
                AppointmentJetInfoFragment AppointmentJetInfoFragment2 = fragment;
                AppointmentJetInfoFragment.applyFieldHighlight(AppointmentJetInfoFragment2, AppointmentJetInfoFragment2.ozelKisiAdAndSoy, false);
                return;
            }
            fragment.nameErrorTv.setVisibility(0);
            AppointmentJetInfoFragment AppointmentJetInfoFragment3 = fragment;
            AppointmentJetInfoFragment.applyFieldHighlight(AppointmentJetInfoFragment3, AppointmentJetInfoFragment3.ozelKisiAdAndSoy, true);
            return;
        }
        fragment.nameErrorTv.setVisibility(8);
        AppointmentJetInfoFragment AppointmentJetInfoFragment4 = fragment;
        AppointmentJetInfoFragment.applyFieldHighlight(AppointmentJetInfoFragment4, AppointmentJetInfoFragment4.ozelKisiAdAndSoy, false);
    }
}
