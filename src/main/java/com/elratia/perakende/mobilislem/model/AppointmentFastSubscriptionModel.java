/*
 * Holds one parameter entry, made of an id, its SAP value, display text, type name and upperId,
 * mapped key for key to JSON. The annotations on the field, getter and setter all name the same
 * key, so Jackson sees one property per key.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * There is no ignore-unknown setting, so with Jackson's default settings a key not listed here
 * makes deserialization fail.
 */
public class AppointmentFastSubscriptionModel {
  @JsonProperty("id")
  private Integer id;
  @JsonProperty("paramSAPValue")
  private String paramSAPValue;
  @JsonProperty("paramText")
  private String paramText;
  @JsonProperty("paramTypeName")
  private String paramTypeName;
  /**
   * Integer wrappers let a missing id or upperId stay null rather than becoming 0.
   */
  @JsonProperty("upperId")
  private Integer upperId;

  @JsonProperty("id")
  public Integer getId() {
    return id;
  }

  @JsonProperty("paramSAPValue")
  public String getParamSAPValue() {
    return paramSAPValue;
  }

  @JsonProperty("paramText")
  public String getParamText() {
    return paramText;
  }

  @JsonProperty("paramTypeName")
  public String getParamTypeName() {
    return paramTypeName;
  }

  @JsonProperty("upperId")
  public Integer getUpperId() {
    return upperId;
  }

  @JsonProperty("id")
  public void setId(Integer id) {
    this.id = id;
  }

  @JsonProperty("paramSAPValue")
  public void setParamSAPValue(String paramSAPValue) {
    this.paramSAPValue = paramSAPValue;
  }

  @JsonProperty("paramText")
  public void setParamText(String paramText) {
    this.paramText = paramText;
  }

  @JsonProperty("paramTypeName")
  public void setParamTypeName(String paramTypeName) {
    this.paramTypeName = paramTypeName;
  }

  @JsonProperty("upperId")
  public void setUpperId(Integer upperId) {
    this.upperId = upperId;
  }
}
