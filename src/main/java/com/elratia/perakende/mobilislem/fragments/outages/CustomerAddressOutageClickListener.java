/*
 * Click handler holding a ReportOutageForCustomerAdress; each click passes it to the static
 * resetToStreet, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

final class CustomerAddressOutageClickListener implements View.OnClickListener
{
	final ReportOutageForCustomerAdress adress;

	CustomerAddressOutageClickListener(ReportOutageForCustomerAdress _adress)
	{
		adress = _adress;
	}

	@Override
	public void onClick(View view)
	{
		ReportOutageForCustomerAdress.resetToStreet(adress);
	}
}
