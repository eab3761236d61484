/*
 * Handles the start button of the installation alert dialog. It closes the dialog, pops two
 * back-stack entries from the main activity's fragment manager, then navigates to a new
 * AppointmentCreateFragment.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.view.View;

import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;

final class AppointmentDialogClickListener implements View.OnClickListener {
    final OnboardInstallationNumber installationNumber;
    final Dialog dialog;

    AppointmentDialogClickListener(OnboardInstallationNumber installationNumber, Dialog dialog) {
        this.installationNumber = installationNumber;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        // Each popBackStack call removes one entry, so two calls take two screens off before the
        // new fragment is pushed. Removing one of them changes which screen sits beneath the
        // appointment form.
        this.installationNumber.getMainActivity().getFragmentManager().popBackStack();
        this.installationNumber.getMainActivity().getFragmentManager().popBackStack();
        this.installationNumber.getMainActivity().navigateTo(new AppointmentCreateFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
