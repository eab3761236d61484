/*
 * Jackson model for a billing response whose keys are short codes (T0 to T3, RC, P, RI), each
 * paired with an Id field, plus an Anlage value, with unknown keys ignored. Every getter except
 * getAnlage turns a null field into an empty string, so callers can concatenate or compare results
 * without null checks. The setters store null unchanged, so the fallback happens only on read.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReadyFlyBilling {
    /**
     * Most Id fields use the code key with an "Id" suffix, but the counterpart of "RI" is read
     * from "RId".
     */
    @JsonProperty("T0")
    private String t0;
    @JsonProperty("T0Id")
    private String t0Id;
    @JsonProperty("T1")
    private String t1;
    @JsonProperty("T1Id")
    private String t1Id;
    @JsonProperty("T2")
    private String t2;
    @JsonProperty("T2Id")
    private String t2Id;
    @JsonProperty("T3")
    private String t3;
    @JsonProperty("T3Id")
    private String t3Id;
    @JsonProperty("RC")
    private String rc;
    @JsonProperty("RCId")
    private String rCId;
    @JsonProperty("P")
    private String p;
    @JsonProperty("PId")
    private String pId;
    @JsonProperty("RI")
    private String ri;
    @JsonProperty("RId")
    private String rId;
    /**
     * The only field whose getter has no null-to-empty fallback.
     */
    @JsonProperty("Anlage")
    private String anlage;

    /**
     * Returns the raw value, which is null when the response had no "Anlage" key.
     */
    public String getAnlage() {
        return anlage;
    }

    /**
     * As with every code getter below, a missing or null value yields "" rather than null.
     */
    public String getP() { return p != null ? p : ""; }

    public String getRc() {
        return rc != null ? rc : "";
    }

    public String getRi() {
        return ri != null ? ri : "";
    }

    public String getT0() {
        return t0 != null ? t0 : "";
    }

    public String getT0Id() {
        return t0Id != null ? t0Id : "";
    }

    public String getT1() {
        return t1 != null ? t1 : "";
    }

    public String getT1Id() {
        return t1Id != null ? t1Id : "";
    }

    public String getT2() { return t2 != null ? t2 : ""; }

    public String getT2Id() { return t2Id != null ? t2Id : ""; }

    public String getT3() { return t3 != null ? t3 : ""; }

    public String getT3Id() {
        return t3Id != null ? t3Id : "";
    }

    public String getpId() { return pId != null ? pId : ""; }

    public String getrCId() {
        return rCId != null ? rCId : "";
    }

    public String getrId() {
        return rId != null ? rId : "";
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setRi(String ri) {
        this.ri = ri;
    }

    public void setT0(String t0) {
        this.t0 = t0;
    }

    public void setT0Id(String t0Id) {
        this.t0Id = t0Id;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public void setT1Id(String t1Id) {
        this.t1Id = t1Id;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public void setT2Id(String t2Id) {
        this.t2Id = t2Id;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public void setT3Id(String t3Id) {
        this.t3Id = t3Id;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setrCId(String rCId) {
        this.rCId = rCId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }
}
