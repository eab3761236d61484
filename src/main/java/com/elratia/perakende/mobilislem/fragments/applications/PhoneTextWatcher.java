/*
 * Re-checks the phone field's first character on every text change and updates the warning,
 * background, padding and selected state. A first character other than "5" shows the warning and
 * marks the field selected. A lone "5" hides the warning. Longer text starting with "5" leaves the
 * warning's visibility as it was, for example as set by PhoneFocusListener, and clears the
 * selected state. Empty text hides the warning and clears the selected state.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class PhoneTextWatcher implements TextWatcher {

    final EligibleCustomerFormFragment fragment;

    PhoneTextWatcher(EligibleCustomerFormFragment f){
        fragment = f;
    }
    @Override
    public final void onTextChanged(CharSequence txt,int start,int before,int count){
        if (txt.length()>0) {
            String digit = Character.toString(txt.charAt(0));
            if (!digit.equals("5")) {
                fragment.getPhoneWarning().setVisibility(View.VISIBLE);
                // Padding is set again after each setBackground call, because setting a background
                // drawable can replace the view's padding with the drawable's own.
                fragment.getPhoneField().setBackground(fragment.getResources().getDrawable(R.drawable.layer_list_edittext_background));
                fragment.getPhoneField().setPadding(fragment.getPaddingPx(),fragment.getPaddingPx(),fragment.getPaddingPx(),fragment.getPaddingPx());
                fragment.getPhoneField().setSelected(true);
            }else {
                if (txt.length() > 1) {
                }else {
                    fragment.getPhoneWarning().setVisibility(View.INVISIBLE);
                    fragment.getPhoneField().setBackground(fragment.getResources().getDrawable(R.drawable.layer_list_edittext_background));
                    fragment.getPhoneField().setPadding(fragment.getPaddingPx(),fragment.getPaddingPx(),fragment.getPaddingPx(),fragment.getPaddingPx());
                }
                fragment.getPhoneField().setSelected(false);
            }
        }else {
            fragment.getPhoneWarning().setVisibility(View.INVISIBLE);
            fragment.getPhoneField().setBackground(fragment.getResources().getDrawable(R.drawable.layer_list_edittext_background));
            fragment.getPhoneField().setPadding(fragment.getPaddingPx(),fragment.getPaddingPx(),fragment.getPaddingPx(),fragment.getPaddingPx());
            fragment.getPhoneField().setSelected(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence txt,int start,int count,int after){
    }

    @Override
    public final void afterTextChanged(Editable txt){
    }
}
