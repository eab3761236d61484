/*
 * Unannotated holder for three strings, adatsoll, anlage and statu, exposed only through getters
 * and setters; statu is declared last but behaves like the others.
 */
package com.elratia.perakende.mobilislem.model;

public class BillForMobileRequest {
    private String adatsoll;
    private String anlage;

    public String getAdatsoll() {
        return adatsoll;
    }

    public String getAnlage() {
        return anlage;
    }

    public String getStatu() {
        return statu;
    }

    public void setAdatsoll(String adatsoll) {
        this.adatsoll = adatsoll;
    }

    public void setAnlage(String anlage) {
        this.anlage = anlage;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    private String statu;
}
