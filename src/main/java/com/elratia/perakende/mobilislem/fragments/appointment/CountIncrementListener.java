/*
 * Plus button on the count selection screen: reads the number shown, stops at the fragment's
 * maximum, and otherwise stores the count plus one with setBranchType and displays it.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

final class CountIncrementListener implements View.OnClickListener {

    final AppointmentCountSelectionFragment selectionFragment;

    CountIncrementListener(AppointmentCountSelectionFragment selectionFragment) {
        this.selectionFragment = selectionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = Integer.valueOf(this.selectionFragment.count.getText().toString());
        // Only equality is checked. With a maximum of 3, a shown value of 3 stays 3 and a value of
        // 2 becomes 3. Text that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        if (i == AppointmentCountSelectionFragment.getMaxProcessCount(this.selectionFragment)) {
            return;
        }
        int i2 = i + 1;
        AppointmentCountSelectionFragment.getAppointmentModel(this.selectionFragment).setBranchType(i2);
        this.selectionFragment.count.setText(String.valueOf(i2));
    }
}
