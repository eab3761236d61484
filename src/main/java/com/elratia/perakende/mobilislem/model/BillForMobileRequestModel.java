/*
 * Holds one bill record exchanged as JSON. Jackson binds each field to the property of the same
 * name. Almost every member is a plain accessor. The only logic is in getAdatsoll, which uses the
 * two formatter fields at the end of the class to turn its year-month-day text into
 * day.month.year, and stores the result back in the field. Numeric values are primitive doubles,
 * so they read 0.0 when they are not set.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Properties in the incoming JSON that have no matching field are skipped, so extra keys do not
 * make deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BillForMobileRequestModel {
    @JsonProperty("atime")
    private String atime;

    @JsonProperty("zmobno")
    private String zmobno;

    @JsonProperty("mandt")
    private String mandt;

    @JsonProperty("zuptime")
    private String zuptime;

    @JsonProperty("zupnam")
    private String zupnam;

    @JsonProperty("zupdate")
    private String zupdate;

    @JsonProperty("statu")
    private String statu;

    /**
     * This and the other double fields below are primitives, so a property missing from the JSON
     * leaves 0.0 rather than null, and a missing value cannot be told apart from a real zero.
     */
    @JsonProperty("t3")
    private double t3;

    @JsonProperty("t0")
    private double t0;

    @JsonProperty("t2")
    private double t2;

    @JsonProperty("t1")
    private double t1;

    @JsonProperty("adatsoll")
    private String adatsoll;

    /**
     * Converts on read and writes the result back. The first call turns a yyyy-MM-dd value into
     * dd.MM.yyyy. On later calls the stored text has dots where the input pattern expects a
     * hyphen, so parsing throws and the text is returned unchanged.
     */
    public String getAdatsoll() {
        if(adatsoll != null) {
            try {
                Date d  = this.sdfSap.parse(this.adatsoll);
                adatsoll = sdfTR.format(d);
            } catch (Exception e) {
                // value is not in SAP date format; keep it as it is
            }
        }
        // Null stays null, and text that does not parse is returned exactly as it was set.
        return adatsoll;
    }

    @JsonProperty("rc")
    private double rc;

    @JsonProperty("ri")
    private double ri;

    @JsonProperty("opbel")
    private String opbel;

    @JsonProperty("p")
    private double p;

    @JsonProperty("anlage")
    private String anlage;

    @JsonProperty("ernam")
    private String ernam;

    @JsonProperty("pdocNo")
    private String pdocNo;

    public String getAtime() {
        return atime;
    }

    public String getZmobno() {
        return zmobno;
    }

    public String getMandt() {
        return mandt;
    }

    public String getZuptime() {
        return zuptime;
    }

    public String getZupnam() {
        return zupnam;
    }

    public String getZupdate() {
        return zupdate;
    }

    public String getStatu() {
        return statu;
    }

    public double getT3() {
        return t3;
    }

    public double getT0() {
        return t0;
    }

    public double getT2() {
        return t2;
    }

    public double getT1() {
        return t1;
    }

    public double getRc() {
        return rc;
    }

    public double getRi() {
        return ri;
    }

    public String getOpbel() {
        return opbel;
    }

    public double getP() {
        return p;
    }

    public String getAnlage() {
        return anlage;
    }

    public String getErnam() {
        return ernam;
    }

    public String getPdocNo() {
        return pdocNo;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public void setZmobno(String zmobno) {
        this.zmobno = zmobno;
    }

    public void setMandt(String mandt) {
        this.mandt = mandt;
    }

    public void setZuptime(String zuptime) {
        this.zuptime = zuptime;
    }

    public void setZupnam(String zupnam) {
        this.zupnam = zupnam;
    }

    public void setZupdate(String zupdate) {
        this.zupdate = zupdate;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setT3(double t3) {
        this.t3 = t3;
    }

    public void setT0(double t0) {
        this.t0 = t0;
    }

    public void setT2(double t2) {
        this.t2 = t2;
    }

    public void setT1(double t1) {
        this.t1 = t1;
    }

    public void setAdatsoll(String adatsoll) {
        this.adatsoll = adatsoll;
    }

    public void setRc(double rc) {
        this.rc = rc;
    }

    public void setRi(double ri) {
        this.ri = ri;
    }

    public void setOpbel(String opbel) {
        this.opbel = opbel;
    }

    public void setP(double p) {
        this.p = p;
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
    }

    public void setErnam(String ernam) {
        this.ernam = ernam;
    }

    public void setPdocNo(String pdocNo) {
        this.pdocNo = pdocNo;
    }

    /**
     * Both formatters are fields of this instance and serve every call of getAdatsoll: the first
     * gives the input pattern and the second the output pattern.
     */
    SimpleDateFormat sdfSap = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfTR= new SimpleDateFormat("dd.MM.yyyy");
}
