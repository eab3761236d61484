/*
 * Dismisses the dialog it was given and, when the fragment's selectedIndex is 2, first navigates
 * to the appointment creation screen. Unlike SurveyCompleteClickListener it does not hide the
 * keyboard, and it uses its own dialog reference.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.view.View;

import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;

final class SurveyDismissClickListener implements View.OnClickListener {
    final SubscriptionSummaryFragment summaryFragment;
    final Dialog dialog;

    SurveyDismissClickListener(SubscriptionSummaryFragment fragment, Dialog dialog) {
        this.summaryFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SubscriptionSummaryFragment fragment = this.summaryFragment;
        if (fragment.selectedIndex == 2) {
            fragment.getMainActivity().navigateTo(new AppointmentCreateFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
        this.dialog.dismiss();
    }
}
