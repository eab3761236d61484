/*
 * Mutable bean that carries twenty-four String fields and nothing else: every getter returns its
 * field and every setter overwrites it, with no validation, trimming or conversion. The type has
 * no Jackson annotations, so a bean-based mapper takes property names from the accessor names as
 * written. Unknown properties are not declared as ignored, as they are in sibling models.
 */
package com.elratia.perakende.mobilislem.nmodel;

public class ComplaintRequest {

    /**
     * No field is required by the class itself; a new instance has every field null.
     */
    private String adSoyadUnvan;
    private String donusKanali;
    /**
     * endeksDegeri is text, not a number; nothing here parses it, so callers must check its format
     * themselves.
     */
    private String endeksDegeri;
    private String eposta;
    /**
     * faturaDonemi, faturaNo and faturaTutari are independent raw strings; the class neither
     * parses them nor keeps them consistent with each other.
     */
    private String faturaDonemi;
    private String faturaNo;
    private String faturaTutari;
    /**
     * fileBase64 and fileBytes are both Strings and are set independently; setting one never
     * changes the other, so a caller that fills only one leaves the other null.
     */
    private String fileBase64;
    private String fileBytes;
    /**
     * fileContentType and fileName are stored as given; nothing here ties them to the file content
     * fields.
     */
    private String fileContentType;
    private String fileName;
    private String kategori;
    private String mesaj;
    private String p;
    private String rc;
    private String ri;
    private String sozlesmeHesapNo;
    private String t0;
    private String t1;
    private String t2;
    private String t3;
    private String tcknVkn;
    private String telefon;
    private String tesisatNo;

    /**
     * Getters return the stored reference unchanged; a field never set reads as null.
     */
    public String getAdSoyadUnvan() {
        return adSoyadUnvan;
    }

    public String getDonusKanali() {
        return donusKanali;
    }

    public String getEndeksDegeri() {
        return endeksDegeri;
    }

    public String getEposta() {
        return eposta;
    }

    public String getFaturaDonemi() {
        return faturaDonemi;
    }

    public String getFaturaNo() {
        return faturaNo;
    }

    public String getFaturaTutari() {
        return faturaTutari;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public String getFileBytes() {
        return fileBytes;
    }

    public String getFileContentType() {
        return fileContentType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getKategori() {
        return kategori;
    }

    public String getMesaj() {
        return mesaj;
    }

    public String getP() {
        return p;
    }

    public String getRc() {
        return rc;
    }

    public String getRi() {
        return ri;
    }

    public String getSozlesmeHesapNo() {
        return sozlesmeHesapNo;
    }

    public String getT0() {
        return t0;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public String getT3() {
        return t3;
    }

    public String getTcknVkn() {
        return tcknVkn;
    }

    public String getTelefon() {
        return telefon;
    }

    public String getTesisatNo() {
        return tesisatNo;
    }

    /**
     * Setters only assign: null and empty strings pass through, and the last call wins when a
     * field is set twice.
     */
    public void setAdSoyadUnvan(String adSoyadUnvan) {
        this.adSoyadUnvan = adSoyadUnvan;
    }

    public void setDonusKanali(String donusKanali) {
        this.donusKanali = donusKanali;
    }

    public void setEndeksDegeri(String endeksDegeri) {
        this.endeksDegeri = endeksDegeri;
    }

    public void setEposta(String eposta) {
        this.eposta = eposta;
    }

    public void setFaturaDonemi(String faturaDonemi) {
        this.faturaDonemi = faturaDonemi;
    }

    public void setFaturaNo(String faturaNo) {
        this.faturaNo = faturaNo;
    }

    public void setFaturaTutari(String faturaTutari) {
        this.faturaTutari = faturaTutari;
    }

    public void setFileBase64(String fileBase64) {
        this.fileBase64 = fileBase64;
    }

    public void setFileBytes(String fileBytes) {
        this.fileBytes = fileBytes;
    }

    public void setFileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setMesaj(String mesaj) {
        this.mesaj = mesaj;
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

    public void setSozlesmeHesapNo(String sozlesmeHesapNo) {
        this.sozlesmeHesapNo = sozlesmeHesapNo;
    }

    public void setT0(String t0) {
        this.t0 = t0;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public void setTcknVkn(String tcknVkn) {
        this.tcknVkn = tcknVkn;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public void setTesisatNo(String tesisatNo) {
        this.tesisatNo = tesisatNo;
    }
}
