/*
 * Holds one guarantee record as a Serializable bean of strings: account, adress, companyName,
 * teminatTarihi, teminatTipi and teminatTutari, each with a plain getter and setter.
 */
package com.elratia.perakende.mobilislem.vo;

import java.io.Serializable;

public class GuarantyInfoListVo implements Serializable{

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
     * removing a field then makes previously serialized copies unreadable.
     */
    private String account;
    private String adress;
    private String companyName;
    private String teminatTarihi;
    private String teminatTipi;
    /**
     * teminatTutari is text, so sums or comparisons need parsing first, and the result depends on
     * the string's decimal format.
     */
    private String teminatTutari;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTeminatTarihi() {
        return teminatTarihi;
    }

    public void setTeminatTarihi(String teminatTarihi) {
        this.teminatTarihi = teminatTarihi;
    }

    public String getTeminatTipi() {
        return teminatTipi;
    }

    public void setTeminatTipi(String teminatTipi) {
        this.teminatTipi = teminatTipi;
    }

    public String getTeminatTutari() {
        return teminatTutari;
    }

    public void setTeminatTutari(String teminatTutari) {
        this.teminatTutari = teminatTutari;
    }
}
