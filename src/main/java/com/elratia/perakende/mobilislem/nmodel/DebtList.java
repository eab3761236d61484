/*
 * Wraps a JSON response of debt records: an "items" array bound to DeptItem objects and the two
 * totals that come with it, each mapped by @JsonProperty to an m-prefixed field. Unknown keys are
 * skipped. An absent key leaves its field null, so callers must check getItems before iterating.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DebtList {
   @JsonProperty("items")
   private List<DeptItem> mItems;
   @JsonProperty("totalExpiredAmount")
   private Double mTotalExpiredAmount;
   @JsonProperty("totalUnpaidAamount")
   private Double mTotalUnpaidAamount;

    public List<DeptItem> getItems() {
        return mItems;
    }

    public Double getTotalExpiredAmount() {
        return mTotalExpiredAmount;
    }

    public Double getTotalUnpaidAamount() {
        return mTotalUnpaidAamount;
    }

    public void setItems(List<DeptItem> mItems) {
        this.mItems = mItems;
    }

    public void setTotalExpiredAmount(Double mTotalExpiredAmount) {
        this.mTotalExpiredAmount = mTotalExpiredAmount;
    }

    public void setTotalUnpaidAamount(Double mTotalUnpaidAamount) {
        this.mTotalUnpaidAamount = mTotalUnpaidAamount;
    }
}
