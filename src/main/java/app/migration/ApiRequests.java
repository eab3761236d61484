/*
 * Builds request pieces for the server API: a URL that carries the stored session ID, and JSON
 * bodies for a customer lookup and a tariff request. Each builder returns a string. A
 * JSONException is printed rather than thrown, so callers still receive whatever had been added
 * before the failure.
 */
package app.migration;

import android.content.Context;

import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.elratia.perakende.mobilislem.nmodel.TariffItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppDataStore;

public final class ApiRequests {

	public static String buildApiUrl(Context context, String path) {

		var params = new JSONObject();

		var mem = new AppDataStore(context);
		// ServerConfig.url receives the template first; the first %s of its result takes the
		// session ID from AppDataStore and the second takes the path.
		return String.format(ServerConfig.url("https://api2.provider.example/(S(%s))/api/%s"), mem.getSessionId(), path);
	}


	public static String buildCustomerJson(String subNumber, String phoneNumber) {
		var result = new JSONObject();
		try {
			result.put("Number", subNumber);
			result.put("Phone", phoneNumber);
			// CustomerType is sent as the fixed number 1, whatever the inputs.
			result.put("CustomerType", 1);

		} catch (JSONException e) {
			// The partly filled object is still serialized below, so a failed put yields a body
			// that is missing fields.
			e.printStackTrace();
		}
		return result.toString();
	}

	public static String buildTariffJson(TariffItem ts) {
		JSONObject reqParam = new JSONObject();
		var tariffItem = new JSONObject();
		var singleTimeTariff = new JSONObject();
		try {
			tariffItem.put("ContractType", ts.getContractType());
			tariffItem.put("Term", ts.getTerm());
			tariffItem.put("TimeType", ts.getTimeType());
			tariffItem.put("Type", ts.getType());
			tariffItem.put("CustomerNumber", ts.getCustomerNumber());
			tariffItem.put("Installation", ts.getInstallation());
			tariffItem.put("ContractNumber", ts.getContractNumber());
			tariffItem.put("Kodigr", ts.getKodigr());
			tariffItem.put("TermKod", ts.getTermKod());
			tariffItem.put("ContractAccountNumber", ts.getContractAccountNumber());
			tariffItem.put("Adress", ts.getAdress());
			tariffItem.put("Stagruver", ts.getStagruver());
			tariffItem.put("MobilePhoneNumber", ts.getMobilePhoneNumber());
			tariffItem.put("CustomerMail", ts.getCustomerMail());
			tariffItem.put("ActiveKod", ts.getActiveKod());
			// All four single-time price fields are sent as empty strings, not taken from the
			// TariffItem.
			singleTimeTariff.put("AllDayPriceFirst", "");
			singleTimeTariff.put("AllDayPriceSecond", "");
			singleTimeTariff.put("AllDayPriceThird", "");
			singleTimeTariff.put("AllDayPriceForSingleTimeSection", "");
			// The body nests the two objects under the keys TariffItem and SingleTimeTariff; the
			// TariffItem values are copied straight from the getters.
			reqParam.put("TariffItem", tariffItem);
			reqParam.put("SingleTimeTariff", singleTimeTariff);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reqParam.toString();
	}
}
