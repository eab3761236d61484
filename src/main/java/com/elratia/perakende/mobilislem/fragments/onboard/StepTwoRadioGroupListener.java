/*
 * Copies the step-two radio choice into the fragment. stepTwoNo and stepTwoYes are kept opposite,
 * the SMS and e-mail checkboxes are enabled only for yes, and the contract layout is recomputed
 * after each change.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class StepTwoRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
  final CustomerApprovalsFragment fragment;

  StepTwoRadioGroupListener(CustomerApprovalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    // Any other id, including -1 when the group is cleared, leaves every flag and checkbox
    // unchanged.
    if (i == R.id.stepTwoNo) {
      this.fragment.stepTwoNo = true;
      this.fragment.stepTwoYes = false;
      this.fragment.checkBoxStepTwoSms.setEnabled(false);
      this.fragment.checkBoxStepTwoEmail.setEnabled(false);
      this.fragment.updateContractLayout();
    } else if (i == R.id.stepTwoYes) {
      this.fragment.stepTwoYes = true;
      this.fragment.stepTwoNo = false;
      this.fragment.checkBoxStepTwoSms.setEnabled(true);
      this.fragment.checkBoxStepTwoEmail.setEnabled(true);
      this.fragment.updateContractLayout();
    }
  }
}
