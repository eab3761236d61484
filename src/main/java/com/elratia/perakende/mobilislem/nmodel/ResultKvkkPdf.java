/*
 * Carries an HTML text, a PDF URL and a region number read from a result object, with unknown keys
 * skipped.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultKvkkPdf {

    @JsonProperty("htmlText")
    private String htmlText;

    @JsonProperty("pdfUrl")
    private String pdfUrl;

    /**
     * This is a primitive int, so a reply without "regionId" leaves 0 rather than null, and
     * callers cannot tell an absent key from a real 0.
     */
    @JsonProperty("regionId")
    private int regionId;

    public ResultKvkkPdf() {
    }

    public String getHtmlText() {
        return htmlText;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
