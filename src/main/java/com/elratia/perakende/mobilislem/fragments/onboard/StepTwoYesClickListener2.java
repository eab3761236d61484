/*
 * Sets the step-two answer to yes in the same steps as the stepTwoYes branch of
 * StepTwoRadioGroupListener: both flags flipped, SMS and e-mail checkboxes enabled, contract
 * layout refreshed.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

final class StepTwoYesClickListener2 implements View.OnClickListener {
  final CustomerApprovalsFragment fragment;

  StepTwoYesClickListener2(CustomerApprovalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.stepTwoYes = true;
    this.fragment.stepTwoNo = false;
    this.fragment.checkBoxStepTwoSms.setEnabled(true);
    this.fragment.checkBoxStepTwoEmail.setEnabled(true);
    this.fragment.updateContractLayout();
  }
}
