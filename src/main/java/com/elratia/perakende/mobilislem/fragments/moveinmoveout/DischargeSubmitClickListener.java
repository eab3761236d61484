/*
 * Confirms the discharge request dialog. It hides the fragment's current dialog, builds a
 * DischargeRequestModel from the fragment, and hands it to the presenter to open the SMS
 * validation step.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;

final class DischargeSubmitClickListener implements View.OnClickListener {
    final DischargeApplicationRequestFragment fragment;

    DischargeSubmitClickListener(DischargeApplicationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DischargeApplicationRequestFragment.getCurrentDialog(fragment).hide();
        // The presenter is cast to DischargeApplicationFragment, so any other implementation would
        // throw ClassCastException.
        DischargeRequestPresenter presenter = DischargeApplicationRequestFragment.getPresenter();
        DischargeRequestModel requestModel = DischargeApplicationRequestFragment.buildRequest(fragment);
        ((DischargeApplicationFragment) presenter).showSmsValidationTab(requestModel);
    }
}
