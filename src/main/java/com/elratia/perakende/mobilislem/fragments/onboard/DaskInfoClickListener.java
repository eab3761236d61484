/*
 * Toggles the DASK info panel and its icon on click, using OnboardCustomerData's "available" flag
 * as the expanded state. Clicks do nothing until DASK is enabled, which GuaranteeCostCallback sets
 * after a successful cost request.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class DaskInfoClickListener implements View.OnClickListener
{

	DaskInfoClickListener(OnboardCustomerData data)
	{
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		if (!OnboardCustomerData.isDaskEnabled(data))
			return;
		// When the panel is collapsed it is shown and the flag is set to true. The else branch
		// reverses both.
		if (!OnboardCustomerData.isDaskAvailable(data))
		{
			data.daskInfo.setVisibility(View.VISIBLE);
			data.daskImage.setImageResource(R.drawable.info_icon);
			OnboardCustomerData.setDaskAvailable(data, true);
		}
		else
		{
			data.daskInfo.setVisibility(View.GONE);
			data.daskImage.setImageResource(R.drawable.info_3x);
			OnboardCustomerData.setDaskAvailable(data, false);
		}
	}

	private final  OnboardCustomerData data;
}
