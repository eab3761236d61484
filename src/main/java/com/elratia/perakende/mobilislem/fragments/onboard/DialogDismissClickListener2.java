/*
 * Click handler that dismisses the dialog given at construction, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener2 implements View.OnClickListener
{

	DialogDismissClickListener2(Dialog dialog)
	{
		this.dialog = dialog;
	}

	public final void onClick(View v)
	{
		dialog.dismiss();
	}

	private final Dialog dialog;
}
