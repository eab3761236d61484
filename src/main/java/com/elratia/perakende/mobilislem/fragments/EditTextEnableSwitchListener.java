/*
 * Enables the given EditText at full opacity while the button is checked, and disables it and dims
 * it to 0.45 alpha when the button is unchecked, on each check change.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.widget.CompoundButton;
import android.widget.EditText;

final class EditTextEnableSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final EditText editText;

    EditTextEnableSwitchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            editText.setAlpha(1.0f);
            editText.setEnabled(true);
        } else {
            editText.setAlpha(0.45f);
            editText.setEnabled(false);
        }
    }
}
