/*
 * Click handler for the invoice question dialog's confirm button. It checks the invoice yes button
 * and dismisses the dialog.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

final class StepTwoYesClickListener implements View.OnClickListener
{

	StepTwoYesClickListener(CustomerApprovalsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.stepTwoYesRadioBtn.setChecked(true);
		fragment.invoiceQuestionDialog.dismiss();
	}

	private final CustomerApprovalsFragment fragment;
}
