/*
 * A read-only result filled by Jackson. The address arrives in four separate parts (il, ilce,
 * mahalle, sokak), and every getter returns null when the answer lacks that key.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Date;

/**
 * One outage report or application as the inquiry endpoints return it.
 */
public class InquiryDetailViewModel {

    @JsonProperty("il")
    private String il;
    @JsonProperty("ilce")
    private String ilce;
    @JsonProperty("mahalle")
    private String mahalle;
    @JsonProperty("sokak")
    private String sokak;
    /**
     * Parsed as java.util.Date, so the JSON value must be a timestamp or a date string the
     * mapper's format accepts, otherwise deserialisation fails.
     */
    @JsonProperty("requestDate")
    private Date requestDate;
    /**
     * A string, so leading zeros of the number survive.
     */
    @JsonProperty("requestNumber")
    private String requestNumber;
    @JsonProperty("requestDetail")
    private String requestDetail;
    @JsonProperty("requestSubject")
    private String requestSubject;
    @JsonProperty("companyName")
    private String companyName;

    public String getIl() {
        return il;
    }

    public String getIlce() {
        return ilce;
    }

    public String getMahalle() {
        return mahalle;
    }

    public String getSokak() {
        return sokak;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public String getRequestNumber() {
        return requestNumber;
    }

    public String getRequestDetail() {
        return requestDetail;
    }

    public String getRequestSubject() {
        return requestSubject;
    }

    public String getCompanyName() {
        return companyName;
    }
}
