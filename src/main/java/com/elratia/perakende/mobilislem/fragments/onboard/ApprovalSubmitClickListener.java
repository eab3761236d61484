/*
 * Copies the answers from CustomerApprovalsFragment's radio buttons and checkboxes into its
 * completeModel when the submit button is clicked. It then packs that model with contractInfo and
 * kdvList into a Bundle and navigates to a new SmsSubscriptionFragment. The model is written field
 * by field in a fixed order: consent, invoice, campaign, contract, then address. Any group where
 * no radio button is checked leaves its model fields as they were.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

final class ApprovalSubmitClickListener implements View.OnClickListener
{

	ApprovalSubmitClickListener(CustomerApprovalsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		// The consent flag gets "X" for yes and "H" for no. If neither button is checked, the
		// value set earlier is kept.
		if (fragment.stepOneYesRadioBtn.isChecked())
			fragment.completeModel.setKvkkCheck("X");
		else if (fragment.stepOneNoRadioBtn.isChecked())
			fragment.completeModel.setKvkkCheck("H");
		// The SMS and email invoice flags are written only on "E". On "H" they keep their earlier
		// values, which StepTwoCancelClickListener clears when that dialog is cancelled.
		if (fragment.stepTwoYesRadioBtn.isChecked())
		{
			fragment.completeModel.setInvoiceCheck("E");
			if (fragment.checkBoxStepTwoSms.isChecked())
				fragment.completeModel.setInvoiceSmsApprove(true);
			else
				fragment.completeModel.setInvoiceSmsApprove(false);
			if (fragment.checkBoxStepTwoEmail.isChecked())
				fragment.completeModel.setInvoiceEmailApprove(true);
			else
				fragment.completeModel.setInvoiceEmailApprove(false);
		}
		else if (fragment.stepTwoNoRadioBtn.isChecked())
			fragment.completeModel.setInvoiceCheck("H");
		// Campaign consent has three modes. "E" sets all three channels true, "H" sets all three
		// false, and "S" copies each channel from its own checkbox.
		if (fragment.stepThreeYesRadioBtn.isChecked())
		{
			fragment.completeModel.setCampaignCheck("E");
			fragment.completeModel.setCampaignEmail(true);
			fragment.completeModel.setCampaignSms(true);
			fragment.completeModel.setCampaignPhone(true);
		}
		else if (fragment.stepThreeNoRadioBtn.isChecked())
		{
			fragment.completeModel.setCampaignCheck("H");
			fragment.completeModel.setCampaignEmail(false);
			fragment.completeModel.setCampaignSms(false);
			fragment.completeModel.setCampaignPhone(false);
		}
		else if (fragment.stepThreeOnlySelectedRadioBtn.isChecked())
		{
			fragment.completeModel.setCampaignCheck("S");
			if (fragment.checkBoxStepThreeEmail.isChecked())
				fragment.completeModel.setCampaignEmail(true);
			else
				fragment.completeModel.setCampaignEmail(false);
			if (fragment.checkBoxStepThreeSms.isChecked())
				fragment.completeModel.setCampaignSms(true);
			else
				fragment.completeModel.setCampaignSms(false);
			if (fragment.checkBoxStepThreePhone.isChecked())
				fragment.completeModel.setCampaignPhone(true);
			else
				fragment.completeModel.setCampaignPhone(false);
		}
		fragment.completeModel.setContractRead(fragment.checkBoxContractPdf.isChecked());
		fragment.completeModel.setContractEmail(fragment.contractEmail.getText().toString());
		// savedFlagTwo decides whether the sign address is marked as the default one.
		fragment.completeModel.setSignAddress(fragment.address);
		if (fragment.savedFlagTwo)
			fragment.completeModel.setDefaultAddressSelected(true);
		else
			fragment.completeModel.setDefaultAddressSelected(false);
		// SmsSubscriptionFragment must read these same three keys from its arguments.
		Bundle transmitBundle = new Bundle();
		transmitBundle.putSerializable("completeModel", fragment.completeModel);
		transmitBundle.putSerializable("contractInfo", fragment.contractInfo);
		// The cast throws ClassCastException if the runtime list type is not Serializable.
		transmitBundle.putSerializable("kdvList", (Serializable)fragment.kdvList);
		Fragment smsSubscriptionFragment = new SmsSubscriptionFragment();
		smsSubscriptionFragment.setArguments(transmitBundle);
		fragment.mActivity.navigateTo(smsSubscriptionFragment, "com.elratia.perakende.mobilislem.DEBUG_SMSSUBSCRIPTION", true);
	}

	private final CustomerApprovalsFragment fragment;
}
