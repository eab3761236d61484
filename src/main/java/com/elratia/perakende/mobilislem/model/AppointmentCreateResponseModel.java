/*
 * Holds an appointment record read from JSON, with one public field per key, each bound by
 * @JsonProperty to the key of the same name. The getters and setters read and write those same
 * fields, so callers may use either the fields or the accessors. Because of the class annotation,
 * keys the payload adds beyond those listed are skipped instead of failing the parse. Dates and
 * identifiers stay as plain strings, with no parsing or checks here.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Ignoring unknown properties lets Jackson drop any key not declared below instead of throwing;
 * without it, any new key in the reply would make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppointmentCreateResponseModel {
  /**
   * Kept as raw text; nothing here parses or validates it, so any format check falls to the
   * caller.
   */
  @JsonProperty("appointmentDataStr")
  public String appointmentDataStr;
  @JsonProperty("appointmentDate")
  public String appointmentDate;
  /**
   * Int fields such as this one default to 0 when the key is absent, so a missing status cannot be
   * told apart from a status whose id is 0.
   */
  @JsonProperty("appointmentStatusId")
  public int appointmentStatusId;
  @JsonProperty("appointmentStatusName")
  public String appointmentStatusName;
  @JsonProperty("appointmentTypeId")
  public int appointmentTypeId;
  @JsonProperty("appointmentTypeName")
  public String appointmentTypeName;
  @JsonProperty("branchId")
  public int branchId;
  @JsonProperty("branchName")
  public String branchName;
  /**
   * The key string must match the JSON exactly, including this spelling; if the key is missing the
   * flag stays false, so the appointment reads as not cancellable.
   */
  @JsonProperty("canbeCancelled")
  public boolean canbeCancelled;
  @JsonProperty("canbeUpdated")
  public boolean canbeUpdated;
  @JsonProperty("channelId")
  public int channelId;
  @JsonProperty("channelName")
  public String channelName;
  /**
   * Held as a String rather than a number, so the value is kept exactly as sent, with no numeric
   * conversion or overflow.
   */
  @JsonProperty("citizenNumber")
  public String citizenNumber;
  /**
   * Parsed into an int; a reply without this key leaves 0 here.
   */
  @JsonProperty("cityPlateCode")
  public int cityPlateCode;
  @JsonProperty("createdByAgent")
  public String createdByAgent;
  @JsonProperty("customerTypeId")
  public int customerTypeId;
  @JsonProperty("customerTypeName")
  public String customerTypeName;
  @JsonProperty("email")
  public String email;
  @JsonProperty("firstName")
  public String firstName;
  /**
   * A primitive int, so a reply without an id yields 0 rather than null, and 0 is the only sign
   * that the id was absent.
   */
  @JsonProperty("id")
  public int id;
  /**
   * The key is all lower case, unlike firstName; the string must stay exactly as the reply spells
   * it for the value to bind.
   */
  @JsonProperty("lastname")
  public String lastname;
  /**
   * Also defaults to 0 when absent, which reads the same as a count of zero.
   */
  @JsonProperty("operationCount")
  public int operationCount;
  @JsonProperty("operationName")
  public String operationName;
  @JsonProperty("phoneNumber")
  public String phoneNumber;
  @JsonProperty("taxNumber")
  public String taxNumber;

  /**
   * The getter's name gives the same property name as the field's annotation, so Jackson merges
   * the field and the accessor into one property and writes it once when serializing.
   */
  public String getAppointmentDataStr() {
    return appointmentDataStr;
  }

  public String getAppointmentDate() {
    return appointmentDate;
  }

  public int getAppointmentStatusId() {
    return appointmentStatusId;
  }

  public String getAppointmentStatusName() {
    return appointmentStatusName;
  }

  public int getAppointmentTypeId() {
    return appointmentTypeId;
  }

  public String getAppointmentTypeName() {
    return appointmentTypeName;
  }

  public int getBranchId() {
    return branchId;
  }

  public String getBranchName() {
    return branchName;
  }

  public int getChannelId() {
    return channelId;
  }

  public String getChannelName() {
    return channelName;
  }

  public String getCitizenNumber() {
    return citizenNumber;
  }

  public int getCityPlateCode() {
    return cityPlateCode;
  }

  public String getCreatedByAgent() {
    return createdByAgent;
  }

  public int getCustomerTypeId() {
    return customerTypeId;
  }

  public String getCustomerTypeName() {
    return customerTypeName;
  }

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  public int getId() {
    return id;
  }

  public String getLastname() {
    return lastname;
  }

  public int getOperationCount() {
    return operationCount;
  }

  public String getOperationName() {
    return operationName;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getTaxNumber() {
    return taxNumber;
  }

  /**
   * Boolean accessors use the is prefix, which Jackson reads as the property canbeCancelled, the
   * same name as the field's key.
   */
  public boolean isCanbeCancelled() {
    return canbeCancelled;
  }

  public boolean isCanbeUpdated() {
    return canbeUpdated;
  }

  /**
   * Setters overwrite the public fields directly with no checks, so null or empty strings pass
   * through unchanged.
   */
  public void setAppointmentDataStr(String appointmentDataStr) {
    this.appointmentDataStr = appointmentDataStr;
  }

  public void setAppointmentDate(String appointmentDate) {
    this.appointmentDate = appointmentDate;
  }

  public void setAppointmentStatusId(int appointmentStatusId) {
    this.appointmentStatusId = appointmentStatusId;
  }

  public void setAppointmentStatusName(String appointmentStatusName) {
    this.appointmentStatusName = appointmentStatusName;
  }

  public void setAppointmentTypeId(int appointmentTypeId) {
    this.appointmentTypeId = appointmentTypeId;
  }

  public void setAppointmentTypeName(String appointmentTypeName) {
    this.appointmentTypeName = appointmentTypeName;
  }

  public void setBranchId(int branchId) {
    this.branchId = branchId;
  }

  public void setBranchName(String branchName) {
    this.branchName = branchName;
  }

  public void setCanbeCancelled(boolean canbeCancelled) {
    this.canbeCancelled = canbeCancelled;
  }

  public void setCanbeUpdated(boolean canbeUpdated) {
    this.canbeUpdated = canbeUpdated;
  }

  public void setChannelId(int channelId) {
    this.channelId = channelId;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setCitizenNumber(String citizenNumber) {
    this.citizenNumber = citizenNumber;
  }

  public void setCityPlateCode(int cityPlateCode) {
    this.cityPlateCode = cityPlateCode;
  }

  public void setCreatedByAgent(String createdByAgent) {
    this.createdByAgent = createdByAgent;
  }

  public void setCustomerTypeId(int customerTypeId) {
    this.customerTypeId = customerTypeId;
  }

  public void setCustomerTypeName(String customerTypeName) {
    this.customerTypeName = customerTypeName;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

  public void setOperationCount(int operationCount) {
    this.operationCount = operationCount;
  }

  public void setOperationName(String operationName) {
    this.operationName = operationName;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  /**
   * Like every other setter here, it only overwrites the field; code that fills the model by hand
   * carries any validation itself.
   */
  public void setTaxNumber(String taxNumber) {
    this.taxNumber = taxNumber;
  }
}
