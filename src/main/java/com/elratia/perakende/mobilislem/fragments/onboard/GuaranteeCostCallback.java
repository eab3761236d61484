/*
 * Handles the guarantee-cost request for OnboardCustomerData. It shows the progress dialog when
 * the request starts and hides it on a result, an error result or finish. On status 200 it may
 * enable the DASK controls, then reads the security deposit from the response and shows it as "TL"
 * text. It also picks the installment description by customer type. On any other status it dims
 * and disables the DASK controls and shows the response's first property as an alert message.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.SubscriptionModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.RequestCallback;

final class GuaranteeCostCallback implements RequestCallback
{

	GuaranteeCostCallback(OnboardCustomerData data, String tag)
	{
		customerData = data;
		// The tag is the customer type code that decides the installment description below.
		customerType = tag;
	}

	@Override
	public final void onRequestStart()
	{
		OnboardCustomerData.getProgressDialog(customerData).show();
	}

	@RequiresApi(api= Build.VERSION_CODES.LOLLIPOP)
	@Override
	public final void onResult(Object object)
	{
		ResponseModel response = (ResponseModel)object;
		OnboardCustomerData.getProgressDialog(customerData).hide();
		if (response.getStatusCode() == 200)
		{
			// The DASK controls are re-enabled only if the user had already made a selection. The
			// DASK input is cleared and the view scrolls to the bottom.
			if (customerData.selectionMade)
			{
				customerData.daskFrame.setText("");
				customerData.scrollView.scrollTo(0, customerData.scrollView.getBottom());
				customerData.daskFrame.setEnabled(true);
				customerData.daskText.setAlpha(1.0F);
				customerData.dask1layout.setAlpha(1.0F);
				customerData.layoutbox1.setAlpha(1.0F);
				OnboardCustomerData.setDaskEnabled(customerData, true);
			}
			try
			{
				Map result = null;
				result = new HashMap<>();
				// The extra properties are round-tripped through Gson into a JSONObject so the
				// nested path can be read.
				result = ((SubscriptionModel)response.getResult()).getAdditionalProperties();
				String jsonString = (new Gson()).toJson(result);
				JSONObject jsonObject = new JSONObject(jsonString);
				// This reads data.etmiDetail[0].securityDeposit. If any part is missing,
				// JSONException is thrown and caught below, and the cost text stays unchanged.
				String value = String.valueOf(jsonObject.getJSONObject("data").getJSONArray("etmiDetail").getJSONObject(0).getDouble("securityDeposit"));
				// The decimal point becomes a comma. For example, 150.5 shows as "150,5 TL", and a
				// whole value of 150 shows as "150,0 TL" because it is formatted as a double.
				customerData.guaranteeCostTv.setText(value.replace(".", ",") + " TL");
				customerData.guaranteeCostText = value.replace(".", ",") + " TL";
				customerData.radioGuaranteeCash.setText(R.string.guarantee_cost_cash_description);
				// Only type "0003" gets the alternative installment text. Every other tag gets the
				// default one.
				if (customerType.equals("0003")) {
					customerData.radioGuaranteeInstallment.setText(R.string.guarantee_cost_installment_description_ticarethane);
				} else {
					customerData.radioGuaranteeInstallment.setText(R.string.guarantee_cost_installment_description_mesken);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// Alpha 0.45 dims the DASK views to match their disabled state. selectionMade is
			// reset, so a later success will not re-enable them until a new selection is made.
			customerData.daskFrame.setText("");
			customerData.daskFrame.setEnabled(false);
			customerData.daskText.setAlpha(0.45F);
			customerData.dask1layout.setAlpha(0.45F);
			customerData.layoutbox1.setAlpha(0.45F);
			OnboardCustomerData.setDaskEnabled(customerData, false);
			customerData.daskFrame.setText("");
			customerData.selectionMade = false;
			Map result = null;
			result = new HashMap<>();
			result = ((SubscriptionModel)response.getResult()).getAdditionalProperties();
			Iterator<String> iterator = result.keySet().iterator();
			// Only the first property holds the message to show
			if (iterator.hasNext())
			{
				String key = (String)iterator.next();
				String value = (String)result.get(key);
				customerData.label = (String)result.get(key);
			}
			String buttonText = customerData.getString(R.string.appointment_calculate_okey_button);
			// The "#odeme#" placeholder in the server text is replaced with a fixed phrase before
			// the alert is shown.
			String alertText = customerData.label.replace("#odeme#", "yetkili ödeme noktalarından");
			OnboardCustomerData.showAlertDialog(customerData, alertText, buttonText);
		}
	}

	@Override
	public final void onError(Throwable throwable)
	{
		throwable.getMessage();

	}

	@Override
	public final void onErrorResult(Object object)
	{
		ResponseModel response = (ResponseModel)object;
		OnboardCustomerData.getProgressDialog(customerData).hide();
	}

	@Override
	public final void onRequestFinish()
	{
		OnboardCustomerData.getProgressDialog(customerData).hide();
	}

	@Override
	public final boolean isActive()
	{
		// Reports whether the OnboardCustomerData fragment is still added to its activity.
		return customerData.isAdded();
	}

	private final OnboardCustomerData customerData;
	private final String customerType;
}
