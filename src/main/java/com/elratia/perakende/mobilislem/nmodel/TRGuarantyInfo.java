/*
 * Read-only record filled by Jackson. The address key is spelled adress, and the annotation must
 * keep that spelling to match the response.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One security deposit of the account result.
 */
public class TRGuarantyInfo {

    @JsonProperty("account")
    private String account;
    @JsonProperty("adress")
    private String adress;
    @JsonProperty("companyName")
    private String companyName;
    @JsonProperty("teminatTipi")
    private String teminatTipi;
    @JsonProperty("teminatTarihi")
    private String teminatTarihi;
    /**
     * teminatTarihi and teminatTutari arrive as strings, so any parsing or formatting of the date
     * or amount falls to the caller.
     */
    @JsonProperty("teminatTutari")
    private String teminatTutari;

    public String getAccount() {
        return account;
    }

    public String getAdress() {
        return adress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTeminatTipi() {
        return teminatTipi;
    }

    public String getTeminatTarihi() {
        return teminatTarihi;
    }

    public String getTeminatTutari() {
        return teminatTutari;
    }
}
