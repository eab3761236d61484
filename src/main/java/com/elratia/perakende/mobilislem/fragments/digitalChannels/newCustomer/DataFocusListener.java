/*
 * Forwards focus changes from the new-customer data form's fields to the fragment, one listener
 * instance per field. The type fixed at construction picks the handler (0 name, 1 surname, 2 TC
 * number, 3 email, 4 date) and passes on whether focus was gained or lost.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.View;

public final class DataFocusListener implements View.OnFocusChangeListener {
    public final int type;

    public DataFocusListener(DCNewCustomerDataFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final DCNewCustomerDataFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                DCNewCustomerDataFragment.onNameFocusChanged(this.fragment, hasFocus);
                return;
            case 1:
                DCNewCustomerDataFragment.onSurnameFocusChanged(this.fragment, hasFocus);
                return;
            case 2:
                DCNewCustomerDataFragment.onTcNumberFocusChanged(this.fragment, hasFocus);
                return;
            case 3:
                DCNewCustomerDataFragment.onEmailFocusChanged(this.fragment, hasFocus);
                return;
            case 4:
                DCNewCustomerDataFragment.onDateFocusChanged(this.fragment, hasFocus);
                return;
            default:
                // Any type above 4, or a negative one, reaches the phone handler, so a wrong type
                // silently lands here.
                DCNewCustomerDataFragment.onPhoneFocusChanged(this.fragment, hasFocus);
                return;
        }
    }
}
