package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class GuaranteeInfoClickListener implements View.OnClickListener
{

	GuaranteeInfoClickListener(OnboardCustomerData data)
	{
		this.data = data;
	}

	@Override
	public final void onClick(View v)
	{
		// Collapses the guarantee cost info panel and restores the plain icon. Every click also
		// sets pdfGonderildiMi to true.
		data.guaranteeCostInfoIcon.setImageResource(R.drawable.info_3x);
		data.guaranteeCostInfoIconTriangle.setVisibility(View.GONE);
		data.guaranteeCost_InfoLayout.setVisibility(View.GONE);
		data.pdfGonderildiMi = true;
	}

	private final OnboardCustomerData data;
}
