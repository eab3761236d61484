/*
 * On every focus change, shows the phone warning unless the field holds exactly 10 characters.
 * Unlike the apply check, it does not look at the leading "5", and an empty field also shows the
 * warning.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;

final class PhoneFocusListener implements View.OnFocusChangeListener {

    final EligibleCustomerFormFragment fragment;

    PhoneFocusListener(EligibleCustomerFormFragment f){
        fragment = f;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus){
        if (fragment.getPhoneField().getText().length() != 10) {
            fragment.getPhoneWarning().setVisibility(View.VISIBLE);
        }else {
            fragment.getPhoneWarning().setVisibility(View.INVISIBLE);
        }
    }
}
