/*
 * Maps a unit price payload whose keys start with capitals, such as Btv and Price, and pins each
 * key to its field with @JsonProperty. Any other key is ignored. Five values are primitive
 * doubles, so a missing key leaves 0.0. Kdv and Sekonder stay text, and getKdvDouble turns Kdv
 * into a number.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnitPriceResponseModel {

    @JsonProperty("Btv")
    private double Btv;
    @JsonProperty("Dgt")
    private double Dgt;
    @JsonProperty("Fon")
    private double Fon;
    @JsonProperty("Kdv")
    private String Kdv ;
    @JsonProperty("Price")
    private double Price;
    @JsonProperty("Sekonder")
    private String Sekonder;
    @JsonProperty("Trt")
    private double Trt;

    public double getBtv() {
        return Btv;
    }

    public double getDgt() {
        return Dgt;
    }

    public double getFon() {
        return Fon;
    }

    public String getKdv() {
        return Kdv;
    }

    /**
     * Parses the text as written first. If that throws, as it does for "18,5" or null, it swaps
     * each comma for a dot, so "18,5" becomes 18.5 and null becomes 0.0. Text that still can't be
     * parsed throws from the fallback.
     */
    public double getKdvDouble(){
        try {
           return Double.valueOf(Kdv);
        }catch (Exception e){
            return Double.valueOf(Kdv != null ? Kdv.replace(',', '.') : "0");
        }
    }
    public double getPrice() {
        return Price;
    }

    public String getSekonder() {
        return Sekonder;
    }

    public double getTrt() {
        return Trt;
    }

    public void setBtv(double btv) {
        Btv = btv;
    }

    public void setDgt(double dgt) {
        Dgt = dgt;
    }

    public void setFon(double fon) {
        Fon = fon;
    }

    public void setKdv(String kdv) {
        Kdv = kdv;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setSekonder(String sekonder) {
        Sekonder = sekonder;
    }

    public void setTrt(double trt) {
        Trt = trt;
    }
}
