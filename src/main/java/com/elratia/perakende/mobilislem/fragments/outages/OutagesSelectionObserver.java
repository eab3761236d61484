/*
 * LiveData observer that forwards each changed list to OutagesSelectionFromListFragment. Mode 0
 * goes to updatePlannedOutages, while mode 1 or any other value goes to updateCurrentOutages,
 * because default shares that case.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import androidx.lifecycle.Observer;

import java.util.List;

public final class OutagesSelectionObserver implements Observer
{
	public final OutagesSelectionFromListFragment fragment;
	public final int mode;

	public OutagesSelectionObserver(OutagesSelectionFromListFragment _fragment, int _mode)
	{
		mode = _mode;
		fragment = _fragment;
	}

	@Override
	public void onChanged(Object o)
	{
		switch (mode)
		{
			case 0: OutagesSelectionFromListFragment.updatePlannedOutages(fragment,(List)o);break;
			default:
			case 1: OutagesSelectionFromListFragment.updateCurrentOutages(fragment, (List)o);break;
		}
	}
}
