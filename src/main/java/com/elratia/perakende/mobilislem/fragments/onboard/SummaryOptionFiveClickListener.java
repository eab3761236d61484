/*
 * Click handler for one summary option. It stores 5 in answer1, marks answer6Set, and unchecks the
 * four radio buttons it was given.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.RadioButton;

final class SummaryOptionFiveClickListener implements View.OnClickListener
{

	/**
	 * The four buttons are kept in constructor order and cleared together on each click.
	 */
	SummaryOptionFiveClickListener(SubscriptionSummaryFragment sSF, RadioButton radioButton, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3)
	{
		fragment = sSF;
		this.radioOne = radioButton;
		this.radioTwo = radioButton1;
		this.radioThree = radioButton2;
		this.radioFour = radioButton3;
	}

	@Override
	public final void onClick(View v)
	{
		// The answer value and its set flag are written before the buttons are cleared.
		fragment.answer1 = 5;
		fragment.answer6Set = true;
		radioOne.setChecked(false);
		radioTwo.setChecked(false);
		radioThree.setChecked(false);
		radioFour.setChecked(false);
	}

	private final SubscriptionSummaryFragment fragment;

	private final RadioButton radioOne;
	private final RadioButton radioTwo;
	private final RadioButton radioThree;
	private final RadioButton radioFour;
}
