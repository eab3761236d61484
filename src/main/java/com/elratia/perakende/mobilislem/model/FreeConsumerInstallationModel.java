/*
 * Reads a list of FreeConsumerInstallation entries and an int totalCount through Jackson;
 * totalCount is 0 when its key is absent.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeConsumerInstallationModel {
	public List<FreeConsumerInstallation> getInstallations() {
		return installations;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setInstallations(List<FreeConsumerInstallation> installations) {
		this.installations = installations;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	/**
	 * The fields are package-private, so other classes in this package can read them directly,
	 * without the getters.
	 */
	@JsonProperty("installations")
	List<FreeConsumerInstallation> installations;
	@JsonProperty("totalCount")
	int totalCount;
}
