/*
 * Turns a login response into stored customer data. LoginWithData reads the user object under
 * result.resultObject and copies its fields into a CustomerInfoVo. It then writes them to an
 * AppDataStore built from the constructor's Context, followed by the access token, the current
 * date and the terminal token. A failure at any step is caught and printed, so saves already done
 * stay and the rest are skipped.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import com.elratia.perakende.mobilislem.vo.CustomerInfoVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

import app.prefs.AppDataStore;

public class CustomerInfoModel {
	private AppDataStore mySharedpreference;

	public CustomerInfoModel(Context context) {
		this.context = context;
		mySharedpreference = new AppDataStore(context);
	}

	private Context context;

	public void LoginWithData(String jsonUserString) {
		try {
			if (jsonUserString != null && jsonUserString.length() > 0) {
				CustomerInfoVo tempCustomerInfoVo = null;

				JSONObject jsonObject = new JSONObject(jsonUserString);
				JSONObject jsonUser = jsonObject.getJSONObject("result").getJSONObject("resultObject");

				tempCustomerInfoVo = new CustomerInfoVo();
				tempCustomerInfoVo.setName(jsonUser.optString("customerName"));
				tempCustomerInfoVo.setCustomerId(jsonUser.optString("id"));
				tempCustomerInfoVo.setSurname(jsonUser.optString("customerSurname"));
				tempCustomerInfoVo.setCustomerType(jsonUser.optString("customerType"));
				tempCustomerInfoVo.setCustomerNo(jsonUser.optString("customerNumber"));
				tempCustomerInfoVo.setPhone(jsonUser.optString("mobilePhoneNumber"));
				tempCustomerInfoVo.setAccountValidated(jsonUser.optBoolean("isAccountValidated"));
				tempCustomerInfoVo.setMustChangePassword(jsonUser.optBoolean("mustChangePassword"));
				tempCustomerInfoVo.setMail(jsonUser.optString("mail"));
				// The id must parse as an int. A missing id gives optString's empty string,
				// parseInt throws, and nothing at all is saved because this is the first write.
				mySharedpreference.saveCustomerInfo(Integer.parseInt(tempCustomerInfoVo.getCustomerId()), tempCustomerInfoVo.getCustomerNo(), tempCustomerInfoVo.getName(), tempCustomerInfoVo.getSurname(), "", "", "", tempCustomerInfoVo.getPhone(), tempCustomerInfoVo.getMail(), "", "", "", "", "", "", "", "",tempCustomerInfoVo.getCustomerType());

				mySharedpreference.saveWsToken(jsonUser.optString("accessToken"));
				// The date is written as two-digit day, two-digit month and four-digit year
				// separated by slashes, in the device's default time zone.
				DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				Calendar cal = Calendar.getInstance();
				mySharedpreference.saveLoginControlDate(dateFormat.format(cal.getTime()));
				mySharedpreference.saveTerminalToken(jsonUser.optString("terminalTokenMobile"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
