/*
 * Holds one application record that Jackson reads: status, date, installationNumber and
 * referenceNumber, each kept as the raw JSON string with no parsing or checks. Unknown keys are
 * skipped, and a missing key leaves its field null.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeConsumerApplication {
	@JsonProperty("status")
	private String status;
	/**
	 * date is text, so whatever date format the JSON uses passes through unchanged, and comparing
	 * dates needs parsing by the caller.
	 */
	@JsonProperty("date")
	private String date;
	@JsonProperty("installationNumber")
	private String installationNumber;
	@JsonProperty("referenceNumber")
	private String referenceNumber;



	public String getDate() {
		return date;
	}

	public String getInstallationNumber() {
		return installationNumber;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setInstallationNumber(String installationNumber) {
		this.installationNumber = installationNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
