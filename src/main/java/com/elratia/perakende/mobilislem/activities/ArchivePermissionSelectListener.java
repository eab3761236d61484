/*
 * Stores the user's yes/no answer from the permission radio group as eArchivePermission on the
 * activity's updated-info object, writing TRUE or FALSE on every change of the checked button.
 */
package com.elratia.perakende.mobilislem.activities;

import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class ArchivePermissionSelectListener implements RadioGroup.OnCheckedChangeListener {
    final UpdateInfoPopupActivity activity;

    ArchivePermissionSelectListener(UpdateInfoPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids other than the two permission buttons, including -1 after clearCheck, fall through
        // and keep the previous value.
        if (R.id.radioPermissionYes == i) {
            UpdateInfoPopupActivity.getUpdatedInfo(activity).eArchivePermission = Boolean.TRUE;
        } else if (R.id.radioPermissionNo == i) {
            UpdateInfoPopupActivity.getUpdatedInfo(activity).eArchivePermission = Boolean.FALSE;
        }
    }

}
