/*
 * Holds one installation that Jackson reads, with address, contract, installationNumber and
 * installationType as strings, plus a selected flag kept alongside them.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeConsumerInstallation {
	@JsonProperty("address")
	private String address;
	@JsonProperty("contract")
	private String contract;
	@JsonProperty("installationNumber")
	private String installationNumber;
	@JsonProperty("installationType")
	private String installationType;

	private boolean selected;


	public String getAddress() {
		return address;
	}

	public String getContract() {
		return contract;
	}

	public String getInstallationNumber() {
		return installationNumber;
	}

	public String getInstallationType() {
		return installationType;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public void setInstallationNumber(String installationNumber) {
		this.installationNumber = installationNumber;
	}

	public void setInstallationType(String installationType) {
		this.installationType = installationType;
	}
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
