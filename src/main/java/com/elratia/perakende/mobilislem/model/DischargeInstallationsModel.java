/*
 * Holds one installation record that Jackson reads from JSON. The record has the string fields
 * anlage, contract, buag, kondigr, adres, ilce and email, the three doubles dept, secdep and
 * sozguc, the ibans list of strings, and the msg and success values sent with it. Jackson fills
 * the private fields through the @JsonProperty keys below, and the getters and setters give plain
 * access; no method checks or changes a value.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys in the JSON that match no field are skipped rather than failing the whole read, so extra
 * keys do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DischargeInstallationsModel {

    public String getAdres() {
        return adres;
    }

    public String getAnlage() {
        return anlage;
    }

    public String getBuag() {
        return buag;
    }

    public String getContract() {
        return contract;
    }

    /**
     * dept, secdep and sozguc are primitive doubles, so a key missing from the JSON leaves them at
     * 0.0, and absent cannot be told apart from zero.
     */
    public double getDept() {
        return dept;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this model; it
     * stays null when the JSON had no ibans key.
     */
    public List<String> getIbans() {
        return ibans;
    }

    public String getIlce() {
        return ilce;
    }

    public String getKondigr() {
        return kondigr;
    }

    public String getMsg() {
        return msg;
    }

    public double getSecdep() {
        return secdep;
    }

    public double getSozguc() {
        return sozguc;
    }

    /**
     * success is kept as the raw string from the JSON, not a boolean, so callers must compare text
     * to test it.
     */
    public String getSuccess() {
        return success;
    }

    public void setAdres(String adres) {
        this.adres = adres;
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
    }

    public void setBuag(String buag) {
        this.buag = buag;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setDept(double dept) {
        this.dept = dept;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIbans(List<String> ibans) {
        this.ibans = ibans;
    }

    public void setIlce(String ilce) {
        this.ilce = ilce;
    }

    public void setKondigr(String kondigr) {
        this.kondigr = kondigr;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSecdep(double secdep) {
        this.secdep = secdep;
    }

    public void setSozguc(double sozguc) {
        this.sozguc = sozguc;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
    @JsonProperty("msg")
    private String msg;
    @JsonProperty("secdep")
    private double secdep;
    @JsonProperty("sozguc")
    private double sozguc;
    @JsonProperty("anlage")
    private String anlage;
    @JsonProperty("contract")
    private String contract;
    @JsonProperty("dept")
    private double dept;
    @JsonProperty("ilce")
    private String ilce;
    @JsonProperty("success")
    private String success;
    @JsonProperty("buag")
    private String buag;
    @JsonProperty("ibans")
    private List<String> ibans;
    @JsonProperty("adres")
    private String adres;
    @JsonProperty("kondigr")
    private String kondigr;
    @JsonProperty("email")
    private String email;

    @Override
    public String toString() {
        // Wraps every value in single quotes, numbers and the ibans list included; a null field
        // prints as, for example, msg = 'null'.
        return "DischargeInstallationsModel{" +
                "msg = '" + msg + '\'' +
                ",secdep = '" + secdep + '\'' +
                ",sozguc = '" + sozguc + '\'' +
                ",anlage = '" + anlage + '\'' +
                ",contract = '" + contract + '\'' +
                ",dept = '" + dept + '\'' +
                ",ilce = '" + ilce + '\'' +
                ",success = '" + success + '\'' +
                ",buag = '" + buag + '\'' +
                ",ibans = '" + ibans + '\'' +
                ",adres = '" + adres + '\'' +
                ",kondigr = '" + kondigr + '\'' +
                ",email = '" + email + '\'' +
                "}";
    }
}
