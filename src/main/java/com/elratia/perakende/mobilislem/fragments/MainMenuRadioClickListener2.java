/*
 * On each click, sets answer3 to 4 and isInvoiceVisible to true on the given main menu fragment,
 * then unchecks all four radio buttons passed in.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.RadioButton;

final class MainMenuRadioClickListener2 implements View.OnClickListener
{
	final MainMenuFragment mainMenu;
	final RadioButton firstRadio;
	final RadioButton secondRadio;
	final RadioButton thirdRadio;
	final RadioButton fourthRadio;

	MainMenuRadioClickListener2(final MainMenuFragment mainMenu, final RadioButton firstRadio, final RadioButton secondRadio, final RadioButton thirdRadio, final RadioButton fourthRadio)
	{
		this.mainMenu = mainMenu;
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.thirdRadio = thirdRadio;
		this.fourthRadio = fourthRadio;
	}

	@Override
	public final void onClick(final View v)
	{
		// The fragment's fields are written directly and nothing on it is called, so it sees the
		// new values only when it next reads them.
		this.mainMenu.answer3 = 4;
		this.mainMenu.isInvoiceVisible = true;
		this.firstRadio.setChecked(false);
		this.secondRadio.setChecked(false);
		this.thirdRadio.setChecked(false);
		this.fourthRadio.setChecked(false);
	}
}
