/*
 * Watches layout changes on the customer info layout to detect when the soft keyboard has closed.
 * At that point it clears focus from the five name and identity input fields. The keyboard height
 * is estimated as root view height minus the bottom of the visible window frame.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

final class KeyboardHideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	KeyboardHideLayoutListener(OnboardCustomerData data)
	{
		this.data = data;
	}

	public final void onGlobalLayout()
	{
		Rect r = new Rect();
		data.mainCustomerInfoLayout.getWindowVisibleDisplayFrame(r);
		int screenHeight = data.mainCustomerInfoLayout.getRootView().getHeight();
		// For example, with a 2000 px root and a visible bottom of 1900, the estimate is 100 px.
		// That is within the 300 px limit, so focus is cleared.
		int keypadHeight = screenHeight - r.bottom;
		// Keyboard is treated as hidden when it covers at most 15% of the screen
		if (keypadHeight <= (double)screenHeight * 0.15D)
		{
			data.ozelKisiAd.clearFocus();
			data.ozelKisiSoyAd.clearFocus();
			data.ozelKisiTc.clearFocus();
			data.tuzelKisiTc.clearFocus();
			data.tuzelKisiUnvan.clearFocus();
		}
	}

	private final OnboardCustomerData data;
}
