/*
 * Check-box listener for AppointmentPointFragment_Huawei that passes each new checked state to the
 * fragment's static onMultiProcessToggled.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.widget.CompoundButton;

/**
 * The multi-process check box of the Huawei point fragment: checking it fetches the allowed
 * counts, unchecking it goes back to a single process.
 */
final class PointCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AppointmentPointFragment_Huawei fragment;
    final int kind;

    PointCheckChangeListener(AppointmentPointFragment_Huawei fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the new state goes on; the button itself is not read, so the same listener works on
        // any compound button.
        AppointmentPointFragment_Huawei.onMultiProcessToggled(this.fragment, isChecked);
    }
}
