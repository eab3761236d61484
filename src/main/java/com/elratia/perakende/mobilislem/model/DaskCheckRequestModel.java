/*
 * Wraps one daskNo string, bound by Jackson to the key daskNo and settable directly or through the
 * setter.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DaskCheckRequestModel {
    /**
     * Dask Numbers
     */

    @JsonProperty("daskNo")
    public String daskNo;

    public String getDaskNo() {
        return daskNo;
    }

    public void setDaskNo(String daskNo) {
        this.daskNo = daskNo;
    }
}
