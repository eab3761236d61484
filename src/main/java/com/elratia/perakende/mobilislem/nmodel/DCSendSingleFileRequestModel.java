/*
 * Request bean carrying one file payload with its activity number and name, built through a
 * three-argument constructor that is the only one declared, so every instance starts with all
 * three values supplied, possibly null.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DCSendSingleFileRequestModel implements Serializable {

    /**
     * Public constants exposed to callers; the constructor and setFileName store any string and
     * never compare it with them.
     */
    public static final String FILE_TYPE_IDENTITY = "kimlik";
    public static final String FILE_TYPE_PETITION = "dilekce";

    @JsonProperty("ActivityNumber")
    private String activityNumber;
    @JsonProperty("File")
    private String file;
    @JsonProperty("FileName")
    private String fileName;

    public DCSendSingleFileRequestModel(String activityNumber, String file, String fileName) {
        this.activityNumber = activityNumber;
        this.file = file;
        this.fileName = fileName;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public String getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
