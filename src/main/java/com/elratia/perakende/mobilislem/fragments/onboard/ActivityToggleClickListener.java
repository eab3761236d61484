/*
 * Click handler that calls popFragment(true) on the activity held by CustomerApprovalsFragment. It
 * reads mActivity at click time, not at construction.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

final class ActivityToggleClickListener implements View.OnClickListener
{

	ActivityToggleClickListener(CustomerApprovalsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		fragment.mActivity.popFragment(true);
	}

	private final CustomerApprovalsFragment fragment;
}
