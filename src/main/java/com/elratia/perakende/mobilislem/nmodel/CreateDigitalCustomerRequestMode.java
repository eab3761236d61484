/*
 * Serializable request bean whose seven string fields are written under capitalised JSON keys such
 * as "Ad" and "Tckn". Setters assign without validation, so the receiving side sees whatever text,
 * null or empty value the caller provides.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateDigitalCustomerRequestMode implements Serializable {

    /**
     * Field names start with a capital letter to mirror their keys, while the accessors still
     * follow getAd/setAd naming.
     */
    @JsonProperty("Ad")
    private String Ad;
    @JsonProperty("DogumTarih")
    private String DogumTarih;
    @JsonProperty("Email")
    private String Email;
    @JsonProperty("Gsmno")
    private String Gsmno;
    @JsonProperty("Meslek")
    private String Meslek;
    @JsonProperty("Soyad")
    private String Soyad;
    @JsonProperty("Tckn")
    private String Tckn;

    public String getAd() {
        return Ad;
    }

    public String getDogumTarih() {
        return DogumTarih;
    }

    public String getEmail() {
        return Email;
    }

    public String getGsmno() {
        return Gsmno;
    }

    public String getMeslek() {
        return Meslek;
    }

    public String getSoyad() {
        return Soyad;
    }

    public String getTckn() {
        return Tckn;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * without needing this.
     */
    public void setAd(String ad) {
        Ad = ad;
    }

    public void setDogumTarih(String dogumTarih) {
        DogumTarih = dogumTarih;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGsmno(String gsmno) {
        Gsmno = gsmno;
    }

    public void setMeslek(String meslek) {
        Meslek = meslek;
    }

    public void setSoyad(String soyad) {
        Soyad = soyad;
    }

    public void setTckn(String tckn) {
        Tckn = tckn;
    }
}
