/*
 * Handles editor actions for two fields of the new-customer data fragment, picked by the type
 * given at construction: type 0 delegates to the TC number handler, and any other type serves the
 * phone field.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DataEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;

    public DataEditorActionListener(DCNewCustomerDataFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final DCNewCustomerDataFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                // The handler's boolean is returned unchanged, so it decides whether the action
                // counts as consumed.
                return DCNewCustomerDataFragment.onTcNumberEditorAction(this.fragment, actionId);
            default:
                // 6 is the IME "done" action
                if (actionId == 6) {
                    this.fragment.etPhone.clearFocus();
                } else {
                    int who = DCNewCustomerDataFragment.DEFAULT_POSITION;
                    this.fragment.getClass();
                }
                // Returning false marks the action as not consumed, so the framework's default
                // handling still applies.
                return false;
        }
    }
}
