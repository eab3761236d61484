/*
 * Holds a region-tagged text block and a PDF link read by Jackson; regionId is a primitive, so a
 * missing key leaves 0.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Gpdr {

    @JsonProperty("htmlText")
    String htmltext;

    @JsonProperty("pdfUrl")
    String pdfUrl;

    @JsonProperty("regionId")
    int regionId;

    public String getHtmltext() {
        return htmltext;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setHtmltext(String htmltext) {
        this.htmltext = htmltext;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }


    /**
     * Produces the region on one line and the raw htmltext on the next, e.g. "RegionId: 3"
     * followed by a newline and the text.
     */
    @Override
    public String toString() {
        return "RegionId: "+regionId+"\n"+htmltext;
    }
}
