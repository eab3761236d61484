/*
 * Routes clicks on the update button to AnketEditFragment.update, passing the clicked view cast to
 * Button; the debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

final class UpdateClickListener extends DebouncingOnClickListener
{
	final AnketEditFragment target;
	
	UpdateClickListener(final AnketEditFragment target)
	{
		this.target = target;
	}
	
	@Override
	public final void doClick(final View view)
	{
		target.update(Utils.castParam(view, "doClick", 0, "update", 0, Button.class));
	}
}
