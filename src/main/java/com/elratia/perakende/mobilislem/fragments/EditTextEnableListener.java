/*
 * Links an EditText to a checkable button: when checked, the field is enabled and fully opaque;
 * when unchecked, it is disabled and dimmed to 45% opacity.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.widget.CompoundButton;
import android.widget.EditText;

final class EditTextEnableListener implements CompoundButton.OnCheckedChangeListener {
    final EditText editText;

    EditTextEnableListener(EditText editText) {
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
