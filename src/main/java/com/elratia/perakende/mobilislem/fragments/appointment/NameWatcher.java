/*
 * Text watcher that rechecks ozelKisiAdAndSoy after every edit and sets its message and error
 * style from one flag.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;
import android.view.View;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

/**
 * The private owner's name on the update form, checked with the same rule as on the
 * fast-subscription form: two to four words of letters, an empty field is not flagged.
 */
final class NameWatcher extends SimpleTextWatcher {

    final AppointmentUpdateFragment fragment;

    NameWatcher(AppointmentUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String nameInput = editable.toString();
        // && binds tighter than ||, so empty input passes outright. Trimming lets "Ab Cd " pass,
        // while "Ab", "A Cd" and "Ab  Cd" (two spaces) fail.
        boolean isValid = nameInput.equals("") || nameInput.contains(" ")
                && nameInput.trim().matches("[A-Za-zığüşöçİĞÜŞÖÇ]{2,30}\\s[A-Za-zığüşöçİĞÜŞÖÇ']{2,30}\\s?[A-Za-zığüşöçİĞÜŞÖÇ']*\\s?[A-Za-zığüşöçİĞÜŞÖÇ']*$");
        fragment.nameErrorTv.setVisibility(isValid ? View.GONE : View.VISIBLE);
        AppointmentUpdateFragment.applyFieldError(fragment, fragment.ozelKisiAdAndSoy, !isValid);
    }
}
