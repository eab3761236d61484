/*
 * Closes the survey dialog stored on the fragment after hiding the keyboard; when selectedIndex is
 * 2 it first opens the appointment creation screen.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;

final class SurveyCompleteClickListener implements View.OnClickListener {
    final SubscriptionSummaryFragment summaryFragment;

    SurveyCompleteClickListener(SubscriptionSummaryFragment fragment) {
        this.summaryFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionSummaryFragment fragment = this.summaryFragment;
        // SurveyDialogOpenListener sets selectedIndex to 1, so this branch needs other code to
        // have set 2. On both paths the dialog field must already hold the shown dialog.
        if (fragment.selectedIndex == 2) {
            fragment.getMainActivity().navigateTo(new AppointmentCreateFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            this.summaryFragment.hideKeyboard(view);
            this.summaryFragment.dialog.dismiss();
            return;
        }
        fragment.hideKeyboard(view);
        this.summaryFragment.dialog.dismiss();
    }
}
