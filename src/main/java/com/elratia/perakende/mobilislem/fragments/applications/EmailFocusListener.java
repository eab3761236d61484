/*
 * On every focus change, whether gained or lost, shows the mail warning only when the email field
 * is not empty and fails isEmailValid. An empty field hides the warning.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;

final class EmailFocusListener implements View.OnFocusChangeListener {

    final EligibleCustomerFormFragment fragment;

    EmailFocusListener(EligibleCustomerFormFragment f){
        fragment = f;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus){
        if (!fragment.isEmailValid(fragment.getEmailField().getText()) && !fragment.getEmailField().getText().toString().equals("")){
            fragment.getMailWarning().setVisibility(View.VISIBLE);
        }else {
            fragment.getMailWarning().setVisibility(View.INVISIBLE);
        }
    }
}
