/*
 * Records whether the yes or no button of the first approval radio group is checked in the
 * fragment's stepOneYes flag.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class StepOneCheckedChangeListener implements RadioGroup.OnCheckedChangeListener
{

	StepOneCheckedChangeListener(CustomerApprovalsFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Any other id, including -1 when the selection is cleared, leaves stepOneYes unchanged.
		switch (checkedId)
		{
			case R.id.stepOneNo:
				fragment.stepOneYes = false;
				break;
			case R.id.stepOneYes:
				fragment.stepOneYes = true;
		}
	}

	private final CustomerApprovalsFragment fragment;
}
