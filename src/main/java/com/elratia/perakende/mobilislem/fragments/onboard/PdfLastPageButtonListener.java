/*
 * Enables a button once a PDF viewer reaches its last page. SubscriptionInfoFragment uses it so
 * the confirm button, created disabled, becomes usable only after the whole document is scrolled.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Build;
import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

final class PdfLastPageButtonListener implements OnPageChangeListener
{

	PdfLastPageButtonListener(Button button)
	{
		this.button = button;
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public final void onPageChanged(int page, int pageCount)
	{
		// Enable the button once the last page is shown
		if (page == pageCount - 1)
		{
			button.setBackgroundResource(R.drawable.appointment_success_button_background);
			button.setEnabled(true);
		}
	}

	private final Button button;
}
