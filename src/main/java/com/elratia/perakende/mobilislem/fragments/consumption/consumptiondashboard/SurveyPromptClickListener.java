/*
 * Handles the survey prompt button: closes the dialog, then asks the host activity to navigate to
 * a new survey view built from the given survey modal.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.app.Dialog;
import android.view.View;

import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;

final class SurveyPromptClickListener implements View.OnClickListener {
  final InstantConsumptionFragment fragment;

  final Dialog dialog;

  final AnketModal modal;

  SurveyPromptClickListener(InstantConsumptionFragment fragment, Dialog dialog, AnketModal modal) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.modal = modal;
  }

  @Override
  public void onClick(View p0) {
    // The dialog is dismissed before navigation, so it is already closing when the survey screen
    // opens.
    dialog.dismiss();
    fragment.mActivity.navigateTo(AnketViewFragment.newInstance(modal, false), AnketViewFragment.class.getName(), true);
  }
}
