/*
 * Radio group listener for AppointmentUpdateFragment that records the owner type in
 * isIndividualOwner and shows only that type's block of fields.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

/**
 * Owner type on the update form: a private person or a corporation. Each choice shows its own
 * fields and clears all four owner inputs.
 */
final class OwnerTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AppointmentUpdateFragment fragment;

    OwnerTypeCheckListener(AppointmentUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.ozelradioButton:
                // Set before the layouts change, so the flag already matches when clearOwnerFields
                // runs.
                fragment.isIndividualOwner = true;
                fragment.l_ozelKisiB.setVisibility(View.VISIBLE);
                fragment.l_tuzelKisiB.setVisibility(View.GONE);
                // Called on both choices, so every switch runs the same reset.
                fragment.clearOwnerFields();
                return;
            case R.id.tuzelradioButton2:
                fragment.isIndividualOwner = false;
                fragment.l_tuzelKisiB.setVisibility(View.VISIBLE);
                fragment.l_ozelKisiB.setVisibility(View.GONE);
                fragment.clearOwnerFields();
                return;
            default:
                // Ids other than the two buttons, such as -1 on a cleared group, change nothing.
                return;
        }
    }
}
