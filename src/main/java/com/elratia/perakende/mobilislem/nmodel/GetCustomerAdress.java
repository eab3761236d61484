/*
 * Holds one address record deserialized by Jackson as a series of code and name string pairs
 * (ilKodu/ilAdi through sokakKodu/sokakAdi), door numbers, tesisatNumarasi and a distance value.
 * Only the distance carries an annotation, so Jackson matches every other key through the public
 * getter and setter names; for example, key ilceKodu goes through setIlceKodu. Unknown keys are
 * ignored, and implementing Serializable lets the object travel with standard Java serialization.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCustomerAdress implements Serializable {
    /**
     * Without annotations, the accessor names below determine the JSON keys these fields bind to
     * under Jackson's default visibility rules.
     */
    String ilKodu;
    String ilAdi;
    String ilceKodu;
    String ilceAdi;
    String bucakKodu;
    String bucakAdi;
    String mahalleKodu;
    String mahalleAdi;
    String koyKodu;
    String koyAdi;
    String sokakKodu;
    String sokakAdi;
    String disKapiNo;
    String icKapiNo;
    String tesisatNumarasi;
    /**
     * The key includes a trailing space, so only an input key spelled "uzaklik_KM " with that
     * space binds here. The same name is repeated on the getter and setter, so all three resolve
     * to one property.
     */
    @JsonProperty("uzaklik_KM ")
    String uzaklikKm;


    public String getBucakAdi() {
        return bucakAdi;
    }

    public String getBucakKodu() {
        return bucakKodu;
    }

    public String getDisKapiNo() {
        return disKapiNo;
    }

    public String getIcKapiNo() {
        return icKapiNo;
    }

    public String getIlAdi() {
        return ilAdi;
    }

    public String getIlKodu() {
        return ilKodu;
    }

    public String getIlceAdi() {
        return ilceAdi;
    }

    public String getIlceKodu() {
        return ilceKodu;
    }

    public String getKoyAdi() {
        return koyAdi;
    }

    public String getKoyKodu() {
        return koyKodu;
    }

    public String getMahalleAdi() {
        return mahalleAdi;
    }

    public String getMahalleKodu() {
        return mahalleKodu;
    }

    public String getSokakAdi() {
        return sokakAdi;
    }

    public String getSokakKodu() {
        return sokakKodu;
    }

    public String getTesisatNumarasi() {
        return tesisatNumarasi;
    }

    @JsonProperty("uzaklik_KM ")
    public String getUzaklikKm() {
        return uzaklikKm;
    }

    public void setBucakAdi(String bucakAdi) {
        this.bucakAdi = bucakAdi;
    }

    public void setBucakKodu(String bucakKodu) {
        this.bucakKodu = bucakKodu;
    }

    public void setDisKapiNo(String disKapiNo) {
        this.disKapiNo = disKapiNo;
    }

    public void setIcKapiNo(String icKapiNo) {
        this.icKapiNo = icKapiNo;
    }

    public void setIlAdi(String ilAdi) {
        this.ilAdi = ilAdi;
    }

    public void setIlKodu(String ilKodu) {
        this.ilKodu = ilKodu;
    }

    public void setIlceAdi(String ilceAdi) {
        this.ilceAdi = ilceAdi;
    }

    public void setIlceKodu(String ilceKodu) {
        this.ilceKodu = ilceKodu;
    }

    public void setKoyAdi(String koyAdi) {
        this.koyAdi = koyAdi;
    }

    public void setKoyKodu(String koyKodu) {
        this.koyKodu = koyKodu;
    }

    public void setMahalleAdi(String mahalleAdi) {
        this.mahalleAdi = mahalleAdi;
    }

    public void setMahalleKodu(String mahalleKodu) {
        this.mahalleKodu = mahalleKodu;
    }

    public void setSokakAdi(String sokakAdi) {
        this.sokakAdi = sokakAdi;
    }

    public void setSokakKodu(String sokakKodu) {
        this.sokakKodu = sokakKodu;
    }

    public void setTesisatNumarasi(String tesisatNumarasi) {
        this.tesisatNumarasi = tesisatNumarasi;
    }

    @JsonProperty("uzaklik_KM ")
    public void setUzaklikKm(String uzaklikKm) {
        this.uzaklikKm = uzaklikKm;
    }
}
