/*
 * Request body with two string identifiers that Jackson writes under the keys "Tckn" and "Vkn",
 * capitalised unlike the field names; either may be null.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppointmentIsElratiaCustomerRequestModel
{
    @JsonProperty("Tckn")
    public String tckn;
    @JsonProperty("Vkn")
    public String vkn;

    public String getTckn()
    {
        return tckn;
    }

    public String getVkn()
    {
        return vkn;
    }

    public void setTckn(String tckn)
    {
        this.tckn = tckn;
    }

    public void setVkn(String vkn)
    {
        this.vkn = vkn;
    }
}
