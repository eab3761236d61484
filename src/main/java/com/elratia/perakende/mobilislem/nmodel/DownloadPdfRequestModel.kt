/*
 * Request body carrying a contract account and installation number, serialized by Jackson under
 * capitalized keys.
 */
package com.elratia.perakende.mobilislem.nmodel

import com.fasterxml.jackson.annotation.JsonProperty

data class DownloadPdfRequestModel(
        @JsonProperty("ContractAccountNumber")
        val contractAccountNumber: String,
        @JsonProperty("InstallationNumber")
        val installationNumber: String
)
