/*
 * Click handler that requests the account data through data.accountService. It passes the result
 * callback held by OnboardCustomerData and fetches again on each click.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

final class MyAccountClickListener implements View.OnClickListener
{

	MyAccountClickListener(OnboardCustomerData data)
	{
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		data.accountService.getMyAccount(OnboardCustomerData.getResultCallback(data));
	}

	private final OnboardCustomerData data;
}
