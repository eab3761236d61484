/*
 * Routes editor actions from DCOldCustomerDataFragment fields by caseIndex. Case 0 delegates to
 * the fragment's TC number handler and returns its answer, and any other index treats the event as
 * coming from the phone field.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DataEditorActionListener implements TextView.OnEditorActionListener {

    public final DCOldCustomerDataFragment dataFragment;

    public final int caseIndex;

    public DataEditorActionListener(DCOldCustomerDataFragment dcOldCustomerDataFragment, int i) {
        this.caseIndex = i;
        this.dataFragment = dcOldCustomerDataFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.caseIndex) {
            case 0:
                return DCOldCustomerDataFragment.onTcNumberEditorAction(this.dataFragment, i);
            default:
                // IME action "done" leaves the phone field
                if (i == 6) {
                    this.dataFragment.etPhone.clearFocus();
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling still runs.
                return false;
        }
    }
}
