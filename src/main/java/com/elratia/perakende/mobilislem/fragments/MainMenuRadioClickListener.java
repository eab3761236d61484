/*
 * On click, sets the owner's answer3 to 5 and isInvoiceVisible to true, then unchecks all four
 * radio buttons given at construction.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

final class MainMenuRadioClickListener implements View.OnClickListener {
    final MainMenuFragment owner;
    final RadioButton firstRadio;
    final RadioButton secondRadio;
    final RadioButton thirdRadio;
    final RadioButton fourthRadio;

    MainMenuRadioClickListener(MainMenuFragment owner,
                               RadioButton firstRadio,
                               RadioButton secondRadio,
                               RadioButton thirdRadio,
                               RadioButton fourthRadio) {
        this.owner = owner;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
    }

    @Override
    public void onClick(View view) {
        // The value 5 is written no matter which of the four radios was checked before, and the
        // owner's fields change before the radios are cleared.
        owner.answer3 = 5;
        owner.isInvoiceVisible = true;
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(false);
        fourthRadio.setChecked(false);
    }
}
