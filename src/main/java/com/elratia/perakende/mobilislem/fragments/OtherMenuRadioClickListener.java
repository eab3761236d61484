/*
 * Click handler that records a choice on a Fragment_other_menu by writing two of its fields; the
 * fragment owns that state, and the listener only holds references to it and to the four radios.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

/**
 * Clicking moves surveyStep to 5 and sets thirdSurveyFlag, then unchecks all four radios so none of the
 * other options stays checked.
 */
final class OtherMenuRadioClickListener implements View.OnClickListener
{
	final Fragment_other_menu otherMenu;
	final RadioButton firstRadio;
	final RadioButton secondRadio;
	final RadioButton thirdRadio;
	final RadioButton fourthRadio;

	OtherMenuRadioClickListener(final Fragment_other_menu otherMenu, final RadioButton firstRadio, final RadioButton secondRadio, final RadioButton thirdRadio, final RadioButton fourthRadio)
	{
		this.otherMenu = otherMenu;
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.thirdRadio = thirdRadio;
		this.fourthRadio = fourthRadio;
	}

	@Override
	public final void onClick(final View v)
	{
		// No method on the fragment is called, so a value change here does not redraw or notify
		// anything; the fragment must read surveyStep and thirdSurveyFlag itself later.
		this.otherMenu.surveyStep = 5;
		this.otherMenu.thirdSurveyFlag = true;
		this.firstRadio.setChecked(false);
		this.secondRadio.setChecked(false);
		this.thirdRadio.setChecked(false);
		this.fourthRadio.setChecked(false);
	}
}
