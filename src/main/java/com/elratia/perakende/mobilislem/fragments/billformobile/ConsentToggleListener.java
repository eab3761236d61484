/*
 * Keeps a button enabled only while at least one of two check boxes is ticked, checking again on
 * every click it receives.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

final class ConsentToggleListener implements View.OnClickListener {

    final Button button;
    final CheckBox firstCheckBox;
    final CheckBox secondCheckBox;

    ConsentToggleListener(Button button, CheckBox firstCheckBox, CheckBox secondCheckBox) {
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }

    @Override
    public final void onClick(View v) {
        // Disabling first and enabling only when a box is ticked means that with both boxes clear
        // the button ends up off.
        this.button.setEnabled(false);
        if (this.firstCheckBox.isChecked() || this.secondCheckBox.isChecked()) {
            this.button.setEnabled(true);
        }


    }
}
