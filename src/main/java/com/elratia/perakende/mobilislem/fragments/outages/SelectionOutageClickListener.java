/*
 * Click handler that, on any click, calls the static OutagesSelectionFragment.loadOutages with the
 * fragment it was built with.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

final class SelectionOutageClickListener implements View.OnClickListener
{
	final OutagesSelectionFragment fragment;
	SelectionOutageClickListener(OutagesSelectionFragment _fragment)
	{
		fragment = _fragment;
	}

	@Override
	public void onClick(View view)
	{
		OutagesSelectionFragment.loadOutages(fragment);
	}
}
