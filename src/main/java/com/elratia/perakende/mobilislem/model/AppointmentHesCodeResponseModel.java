/*
 * Reads the three flags returned by an HES code check and skips any other key in the reply.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppointmentHesCodeResponseModel {
  /**
   * Primitive flags default to false, so a reply missing a key reads as found, not risky or not
   * matching.
   */
  @JsonProperty("isNotFound")
  public boolean isNotFound;

  @JsonProperty("isRisky")
  public boolean isRisky;

  /**
   * Bound to the key isIdentityNumberMatch, but kept under the name isTcknMatch in Java.
   */
  @JsonProperty("isIdentityNumberMatch")
  public boolean isTcknMatch;

  public boolean isNotFound() {
    return isNotFound;
  }

  public boolean isRisky() {
    return isRisky;
  }

  public boolean isTcknMatch() {
    return isTcknMatch;
  }

  public void setNotFound(boolean notFound) {
    isNotFound = notFound;
  }

  public void setRisky(boolean risky) {
    isRisky = risky;
  }

  public void setTcknMatch(boolean tcknMatch) {
    isTcknMatch = tcknMatch;
  }
}
