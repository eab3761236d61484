/*
 * Reads a list of items and a total from the "items" and "total" keys; both stay null when
 * missing.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatementList {

    @JsonProperty("items")
    private List<DeptItem> mItems;

    /**
     * Double wrapper, so callers must handle null before unboxing, or unboxing throws
     * NullPointerException.
     */
    @JsonProperty("total")
    private Double mTotal;

    public StatementList() {
    }

    public List<DeptItem> getItems() {
        return mItems;
    }

    public Double getTotal() {
        return mTotal;
    }

    public void setItems(List<DeptItem> items) {
        mItems = items;
    }

    public void setTotal(Double total) {
        mTotal = total;
    }
}
