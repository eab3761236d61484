/*
 * Click handler holding a ReportOutageForCustomerAdress; each click passes it to the static
 * resetToKoy, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

final class AddressOutageReportClickListener implements View.OnClickListener
{
	final ReportOutageForCustomerAdress adress;

	AddressOutageReportClickListener(ReportOutageForCustomerAdress _adress)
	{
		adress = _adress;
	}

	@Override
	public void onClick(View view)
	{
		ReportOutageForCustomerAdress.resetToKoy(adress);
	}
}
