/*
 * Serializable request bean that sends an activity number and two file payloads, each as a single
 * String under a capitalised JSON key; unknown keys are ignored when reading.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DCSendFileRequestModel implements Serializable {

    @JsonProperty("ActivityNumber")
    private String ActivityNumber;
    /**
     * Both file fields hold their content as text; the class applies no encoding, size check or
     * null check.
     */
    @JsonProperty("IdentityFile")
    private String IdentityFile;
    @JsonProperty("SignedPetitionFile")
    private String SignedPetitionFile;

    public String getActivityNumber() {
        return ActivityNumber;
    }

    public String getIdentityFile() {
        return IdentityFile;
    }

    public String getSignedPetitionFile() {
        return SignedPetitionFile;
    }

    public void setActivityNumber(String activityNumber) {
        ActivityNumber = activityNumber;
    }

    public void setIdentityFile(String identityFile) {
        IdentityFile = identityFile;
    }

    public void setSignedPetitionFile(String signedPetitionFile) {
        SignedPetitionFile = signedPetitionFile;
    }
}
