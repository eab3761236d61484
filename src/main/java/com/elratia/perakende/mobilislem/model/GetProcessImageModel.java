/*
 * Reads serialNumber and contentBase64 from JSON through Jackson, keeping contentBase64 as the
 * encoded text. No decoding happens here, so callers must decode it themselves before use.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetProcessImageModel {

	public String getContentBase64() {
		return contentBase64;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setContentBase64(String contentBase64) {
		this.contentBase64 = contentBase64;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	@JsonProperty("contentBase64")
	private String contentBase64;
	@JsonProperty("serialNumber")
	private String serialNumber;
}
