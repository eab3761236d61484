/*
 * Cancels the invoice question dialog. It unchecks and disables both invoice channel checkboxes,
 * so ApprovalSubmitClickListener reads them as false, and then dismisses the dialog.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

final class StepTwoCancelClickListener implements View.OnClickListener
{

	StepTwoCancelClickListener(CustomerApprovalsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.checkBoxStepTwoSms.setChecked(false);
		fragment.checkBoxStepTwoEmail.setChecked(false);
		fragment.checkBoxStepTwoSms.setEnabled(false);
		fragment.checkBoxStepTwoEmail.setEnabled(false);
		fragment.invoiceQuestionDialog.dismiss();
	}

	private final CustomerApprovalsFragment fragment;
}
