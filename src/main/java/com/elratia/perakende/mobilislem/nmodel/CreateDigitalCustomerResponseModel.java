/*
 * Serializable response bean filled from JSON with lowercase keys, carrying the customer fields
 * sent in the request plus a success flag, a message and several status strings. One field,
 * maskedPhoneNumber, has no @JsonProperty and is bound by its accessor name. Unlike the request
 * type it does not declare ignoreUnknown, so with default Jackson settings an extra key in the
 * payload makes deserialization fail.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CreateDigitalCustomerResponseModel implements Serializable {

    @JsonProperty("ad")
    private String ad;
    @JsonProperty("aktivite")
    private String aktivite;
    @JsonProperty("dogumtarih")
    private String dogumtarih;
    @JsonProperty("email")
    private String email;
    @JsonProperty("gsmno")
    private String gsmno;
    /**
     * Without an annotation the JSON name is "maskedPhoneNumber", derived from
     * getMaskedPhoneNumber and setMaskedPhoneNumber.
     */
    private String maskedPhoneNumber;
    @JsonProperty("meslek")
    private String meslek;
    @JsonProperty("message")
    private String message;
    @JsonProperty("musteri")
    private String musteri;
    @JsonProperty("soyad")
    private String soyad;
    /**
     * Boxed Boolean: null when the key is absent, so unboxing it directly, as in an if condition,
     * throws NullPointerException; comparing with Boolean.TRUE avoids that.
     */
    @JsonProperty("success")
    private Boolean success;
    @JsonProperty("tckn")
    private String tckn;
    @JsonProperty("uyelikdurum")
    private String uyelikdurum;

    public String getAd() {
        return ad;
    }

    public String getAktivite() {
        return aktivite;
    }

    public String getDogumtarih() {
        return dogumtarih;
    }

    public String getEmail() {
        return email;
    }

    public String getGsmno() {
        return gsmno;
    }

    public String getMaskedPhoneNumber() {
        return maskedPhoneNumber;
    }

    public String getMeslek() {
        return meslek;
    }

    public String getMessage() {
        return message;
    }

    public String getMusteri() {
        return musteri;
    }

    public String getSoyad() {
        return soyad;
    }

    /**
     * Returns the boxed value as is; null means the response carried no success key.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getTckn() {
        return tckn;
    }

    public String getUyelikdurum() {
        return uyelikdurum;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setAktivite(String aktivite) {
        this.aktivite = aktivite;
    }

    public void setDogumtarih(String dogumtarih) {
        this.dogumtarih = dogumtarih;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGsmno(String gsmno) {
        this.gsmno = gsmno;
    }

    /**
     * Plain assignment; nothing in this class derives it from gsmno.
     */
    public void setMaskedPhoneNumber(String maskedPhoneNumber) {
        this.maskedPhoneNumber = maskedPhoneNumber;
    }

    public void setMeslek(String meslek) {
        this.meslek = meslek;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMusteri(String musteri) {
        this.musteri = musteri;
    }

    public void setSoyad(String soyad) {
        this.soyad = soyad;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setUyelikdurum(String uyelikdurum) {
        this.uyelikdurum = uyelikdurum;
    }
}
