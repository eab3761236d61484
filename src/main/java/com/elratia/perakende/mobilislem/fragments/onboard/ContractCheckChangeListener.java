/*
 * Reacts to check changes on a contract checkbox by installing a fresh click listener that
 * captures the new checked state. It then asks the fragment to refresh its return button.
 * CompoundButton.performClick toggles the state before calling the click listener. So on a tap
 * this method runs first, and the listener it installs then runs with the new state.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.CompoundButton;

final class ContractCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{

	ContractCheckChangeListener(CustomerApprovalsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		buttonView.setOnClickListener(new View.OnClickListener()
		{
			public final void onClick(View v)
			{
				// When checked, the contract PDF is shown for checkBoxContractPdf2. When
				// unchecked, that second checkbox is cleared.
				if (isChecked)
				{
					fragment.showContractPdf(fragment.checkBoxContractPdf2, false);
				}
				else
				{
					fragment.checkBoxContractPdf2.setChecked(false);
				}
			}
		});
		fragment.updateReturnButton();
	}

	private final CustomerApprovalsFragment fragment;
}
