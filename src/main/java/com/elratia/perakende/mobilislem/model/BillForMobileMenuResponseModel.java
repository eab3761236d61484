package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of api/ReadyFly/get as read by DischargeApi; no field of it is read.
 */
public class BillForMobileMenuResponseModel {

}
