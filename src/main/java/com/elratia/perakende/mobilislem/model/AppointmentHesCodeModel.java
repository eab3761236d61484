/*
 * Carries an HES code and an identity number for an appointment check, read from or written to
 * JSON with unknown keys ignored.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * <h1>Randevu için HES Kodu Kontrol Modeli</h1>
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppointmentHesCodeModel implements Serializable {
  /**
   * HES Kodu
   */
  @JsonProperty("hesCode")
  public String hesCode;

  /**
   * TCKN Numarası
   */
  @JsonProperty("identityNumber")
  public String tc;

  public String getHesCode() {
    return hesCode;
  }

  /**
   * The field tc is bound to the JSON key identityNumber, so the name used in Java differs from
   * the name on the wire.
   */
  public String getTc() {
    return tc;
  }

  public void setHesCode(String hesCode) {
    this.hesCode = hesCode;
  }

  public void setTc(String tc) {
    this.tc = tc;
  }
}
