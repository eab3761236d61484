/*
 * Reads a list of FreeConsumerApplication items and their totalCount through Jackson. Without
 * ignoreUnknown, how extra keys are handled is left to the mapper's settings.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FreeConsumerRequestListModel {
	public List<FreeConsumerApplication> getItems() {
		return items;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setItems(List<FreeConsumerApplication> items) {
		this.items = items;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@JsonProperty("items")
	List<FreeConsumerApplication> items;
	@JsonProperty("totalCount")
	int totalCount;
}
