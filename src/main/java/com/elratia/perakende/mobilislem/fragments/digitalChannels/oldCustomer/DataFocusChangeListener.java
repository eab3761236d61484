/*
 * Forwards focus changes from four DCOldCustomerDataFragment fields to static handlers picked by
 * caseIndex: 0 is the name, 1 the surname, 2 the TC number, and any other value the phone field.
 * The boolean passed on is whether the view now has focus.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.view.View;

public final class DataFocusChangeListener implements View.OnFocusChangeListener {

    public final DCOldCustomerDataFragment dataFragment;

    public final int caseIndex;

    public DataFocusChangeListener(DCOldCustomerDataFragment dcOldCustomerDataFragment, int i) {
        this.caseIndex = i;
        this.dataFragment = dcOldCustomerDataFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.caseIndex) {
            case 0:
                DCOldCustomerDataFragment.onNameFocusChanged(this.dataFragment, z);
                return;
            case 1:
                DCOldCustomerDataFragment.onSurnameFocusChanged(this.dataFragment, z);
                return;
            case 2:
                DCOldCustomerDataFragment.onTcNumberFocusChanged(this.dataFragment, z);
                return;
            default:
                DCOldCustomerDataFragment.onPhoneFocusChanged(this.dataFragment, z);
                return;
        }
    }
}
