/*
 * Maps one customer JSON object onto a CustomerVo by copying each key with optString or
 * optBoolean. A missing key becomes an empty string or false instead of an error.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.CustomerVo;

import org.json.JSONObject;

public class CustomerModel {
	/**
	 * A new CustomerVo is created before the object is read. A null argument therefore throws at
	 * the first optString and is caught, and the caller still gets an empty CustomerVo rather than
	 * null.
	 */
	public CustomerVo GetData(JSONObject obj) {
		CustomerVo tempVo = null;
		try {
			tempVo = new CustomerVo();
			tempVo.setId(obj.optString("id"));
			tempVo.setCustomerNumber(obj.optString("customerNumber"));
			tempVo.setCustomerName(obj.optString("customerName"));
			tempVo.setCitizenNumber(obj.optString("citizenNumber"));
			tempVo.setTaxName(obj.optString("taxName"));
			tempVo.setTaxNumber(obj.optString("taxNumber"));
			tempVo.setMobilePhoneNumber(obj.optString("mobilePhoneNumber"));
			tempVo.setMail(obj.optString("mail"));
			tempVo.setCompanyCode(obj.optString("companyCode"));
			tempVo.setLastLoginDate(obj.optString("lastLoginDate"));
			tempVo.setCustomerMark(obj.optString("customerMark"));
			tempVo.setRegisterDate(obj.optString("registerDate"));
			tempVo.setDateOfBirth(obj.optString("dateOfBirth"));
			tempVo.setActive(obj.optBoolean("active"));
			tempVo.setJoinCustomer(obj.optBoolean("joinCustomer"));
			tempVo.setPhoneNumber(obj.optString("phoneNumber"));
			tempVo.setWorkType(obj.optString("workType"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempVo;
	}
}
