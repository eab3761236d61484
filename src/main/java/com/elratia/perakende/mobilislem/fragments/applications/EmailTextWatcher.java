/*
 * Hides the mail warning as soon as the email field's text becomes valid. It never shows the
 * warning; showing it is left to EmailFocusListener.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class EmailTextWatcher implements TextWatcher {

    final EligibleCustomerFormFragment fragment;

    EmailTextWatcher(EligibleCustomerFormFragment f){
        fragment = f;
    }

    @Override
    public final void onTextChanged(CharSequence txt,int start,int before,int count){
        // Reads the field itself rather than the txt argument; during onTextChanged both hold the
        // same text.
        if (fragment.isEmailValid(fragment.getEmailField().getText())) {
            fragment.getMailWarning().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence txt,int start,int count,int after){
    }

    @Override
    public final void afterTextChanged(Editable txt){
    }
}
