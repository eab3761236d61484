package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Body of the distance-notification check; the caller does not read it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseDTO {
}
