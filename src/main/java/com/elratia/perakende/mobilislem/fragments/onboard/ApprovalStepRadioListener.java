/*
 * Keeps the SMS, email and phone checkboxes of step three in CustomerApprovalsFragment in line
 * with the step-three radio choice, and records that choice in three boolean fields on the
 * fragment. For each known choice it sets the checkbox states, refreshes the contract layout, then
 * writes the flags. After that, exactly one of stepThreeYes, stepThreeNo and stepThreeOnlySelected
 * is true.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class ApprovalStepRadioListener implements RadioGroup.OnCheckedChangeListener {
    final CustomerApprovalsFragment fragment;

    ApprovalStepRadioListener(CustomerApprovalsFragment customerApprovalsFragment) {
        fragment = customerApprovalsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            // No: every channel is unchecked and locked.
            case R.id.stepThreeNo:
                fragment.checkBoxStepThreeSms.setChecked(false);
                fragment.checkBoxStepThreeEmail.setChecked(false);
                fragment.checkBoxStepThreePhone.setChecked(false);
                fragment.checkBoxStepThreeSms.setEnabled(false);
                fragment.checkBoxStepThreeEmail.setEnabled(false);
                fragment.checkBoxStepThreePhone.setEnabled(false);
                // updateContractLayout runs before the flags below change, so any read of the
                // step-three flags inside it sees the previous choice.
                fragment.updateContractLayout();
                fragment.stepThreeYes = false;
                fragment.stepThreeNo = true;
                fragment.stepThreeOnlySelected = false;
                return;
            // Only selected: the boxes are unlocked and keep their current checks, so the user
            // picks the channels.
            case R.id.stepThreeOnlySelected:
                fragment.checkBoxStepThreeSms.setEnabled(true);
                fragment.checkBoxStepThreeEmail.setEnabled(true);
                fragment.checkBoxStepThreePhone.setEnabled(true);
                fragment.updateContractLayout();
                fragment.stepThreeYes = false;
                fragment.stepThreeNo = false;
                fragment.stepThreeOnlySelected = true;
                return;
            // Yes: every channel is checked and locked.
            case R.id.stepThreeYes:
                fragment.checkBoxStepThreeSms.setChecked(true);
                fragment.checkBoxStepThreeEmail.setChecked(true);
                fragment.checkBoxStepThreePhone.setChecked(true);
                fragment.checkBoxStepThreeSms.setEnabled(false);
                fragment.checkBoxStepThreeEmail.setEnabled(false);
                fragment.checkBoxStepThreePhone.setEnabled(false);
                fragment.updateContractLayout();
                fragment.stepThreeYes = true;
                fragment.stepThreeNo = false;
                fragment.stepThreeOnlySelected = false;
                return;
            // Any other id leaves the checkboxes and flags untouched.
            default:
                return;
        }
    }
}
