/*
 * Holds an InstallmentList string array and a PhoneNumber string under capitalized JSON keys,
 * which Jackson uses for both reading and writing.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FreeConsumerRequestModel {
	@JsonProperty("InstallmentList")
	private String[] InstallmentList;

	@JsonProperty("PhoneNumber")
	private String PhoneNumber;

	/**
	 * Returns the array itself, so edits by the caller change this model.
	 */
	public String[] getInstallmentList() {
		return InstallmentList;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setInstallmentList(String[] installmentList) {
		InstallmentList = installmentList;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}
}
