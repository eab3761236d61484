/*
 * Lowers the count shown in the fragment by one on each click and stores the new value through the
 * model's setBranchType. It stops at the fragment's initial count.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

final class CountDecrementClickListener implements View.OnClickListener {

    final AppointmentCountSelectionFragment fragment;

    CountDecrementClickListener(AppointmentCountSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int currentValue = Integer.valueOf(fragment.count.getText().toString());
        // The shown text must parse as an integer. With an initial count of 2, a shown 3 becomes
        // 2, and a shown 2 stays as it is.
        if (currentValue == AppointmentCountSelectionFragment.getInitialCount(fragment)) {

            return;
        }
        currentValue--;
        AppointmentCountSelectionFragment.getAppointmentModel(fragment).setBranchType(currentValue);
        fragment.count.setText(String.valueOf(currentValue));

    }
}
