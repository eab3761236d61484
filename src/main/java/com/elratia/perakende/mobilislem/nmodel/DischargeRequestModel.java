/*
 * Holds the string values of a request exchanged as JSON, with each field bound by @JsonProperty
 * to a capitalised key identical to its name, such as "Iban" or "SmsCode". Nothing here checks
 * format or presence, so empty or null values pass through as given. Unknown keys are skipped when
 * reading.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The class is Serializable with no declared serialVersionUID, so the JVM derives one from the
 * class shape, and adding or removing a field stops older serialized instances from reading back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DischargeRequestModel implements Serializable {

    @JsonProperty("Anlage")
    private String Anlage;

    @JsonProperty("Buag")
    private String Buag;

    @JsonProperty("Email")
    private String Email;

    @JsonProperty("Iban")
    private String Iban;

    @JsonProperty("IbanName")
    private String IbanName;

    /**
     * The code is stored as text, so any leading zeros in it are kept as sent.
     */
    @JsonProperty("SmsCode")
    private String SmsCode;

    @JsonProperty("Sozlesme")
    private String Sozlesme;

    @JsonProperty("TahliyeTarihi")
    private String TahliyeTarihi;

    public String getAnlage() {
        return Anlage;
    }

    public String getBuag() {
        return Buag;
    }

    public String getEmail() {
        return Email;
    }

    public String getIban() {
        return Iban;
    }

    public String getIbanName() {
        return IbanName;
    }

    public String getSmsCode() {
        return SmsCode;
    }

    public String getSozlesme() {
        return Sozlesme;
    }

    public String getTahliyeTarihi() {
        return TahliyeTarihi;
    }

    public void setAnlage(String anlage) {
        Anlage = anlage;
    }

    public void setBuag(String buag) {
        Buag = buag;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setIban(String iban) {
        Iban = iban;
    }

    public void setIbanName(String ibanName) {
        IbanName = ibanName;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }

    public void setSozlesme(String sozlesme) {
        Sozlesme = sozlesme;
    }

    public void setTahliyeTarihi(String tahliyeTarihi) {
        TahliyeTarihi = tahliyeTarihi;
    }
}
