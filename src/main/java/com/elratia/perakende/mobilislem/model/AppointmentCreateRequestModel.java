/*
 * Request body for creating an appointment: sixteen text fields set one by one and serialized by
 * Jackson. Equality, hashing and toString all cover the same sixteen fields, so two requests built
 * with the same values compare equal and hash alike. The canEqual hook keeps equals symmetric if a
 * subclass narrows what it may equal.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppointmentCreateRequestModel {


    @JsonProperty
    String OperationCount;
    @JsonProperty
    String branchId;
    @JsonProperty
    String companyName;
    @JsonProperty
    String dateTime;
    @JsonProperty
    String hour;
    @JsonProperty
    String mail;
    @JsonProperty
    String mhm;
    @JsonProperty
    String mhmAddress;
    @JsonProperty
    String name;
    @JsonProperty
    String reason;
    @JsonProperty
    String reasonId;
    @JsonProperty
    String surname;
    @JsonProperty
    String taxOrCountryId;
    @JsonProperty
    String telephone;
    @JsonProperty
    String userType;
    /**
     * Follows the same capitalized naming as OperationCount, while its getter and setter use the
     * usual getPasaportNumber form.
     */
    @JsonProperty
    String PasaportNumber;

    /**
     * Lets callers create an empty request and fill it through the setters.
     */
    public AppointmentCreateRequestModel() {

    }

    /**
     * A subclass that adds its own state should override this to accept only its own type, so that
     * mixing it with a plain instance fails equals in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AppointmentCreateRequestModel;
    }

    /**
     * Compares fields through their getters, in declaration order, and returns false at the first
     * mismatch. Two nulls count as equal, but a null against a value does not.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AppointmentCreateRequestModel)) return false;
        final AppointmentCreateRequestModel other = (AppointmentCreateRequestModel) o;
        // Asks the other object as well, so a.equals(b) and b.equals(a) agree when one of them is
        // a subclass.
        if (!other.canEqual(this)) return false;
        // Getters are read rather than fields, so a subclass that overrides a getter changes what
        // is compared here and what hashCode folds in.
        final Object this$OperationCount = this.getOperationCount();
        final Object other$OperationCount = other.getOperationCount();
        if (this$OperationCount == null ? other$OperationCount != null : !this$OperationCount.equals(other$OperationCount))
            return false;
        final Object this$branchId = this.getBranchId();
        final Object other$branchId = other.getBranchId();
        if (this$branchId == null ? other$branchId != null : !this$branchId.equals(other$branchId)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$dateTime = this.getDateTime();
        final Object other$dateTime = other.getDateTime();
        if (this$dateTime == null ? other$dateTime != null : !this$dateTime.equals(other$dateTime)) return false;
        final Object this$hour = this.getHour();
        final Object other$hour = other.getHour();
        if (this$hour == null ? other$hour != null : !this$hour.equals(other$hour)) return false;
        final Object this$mail = this.getMail();
        final Object other$mail = other.getMail();
        if (this$mail == null ? other$mail != null : !this$mail.equals(other$mail)) return false;
        final Object this$mhm = this.getMhm();
        final Object other$mhm = other.getMhm();
        if (this$mhm == null ? other$mhm != null : !this$mhm.equals(other$mhm)) return false;
        final Object this$mhmAddress = this.getMhmAddress();
        final Object other$mhmAddress = other.getMhmAddress();
        if (this$mhmAddress == null ? other$mhmAddress != null : !this$mhmAddress.equals(other$mhmAddress))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$reason = this.getReason();
        final Object other$reason = other.getReason();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) return false;
        final Object this$reasonId = this.getReasonId();
        final Object other$reasonId = other.getReasonId();
        if (this$reasonId == null ? other$reasonId != null : !this$reasonId.equals(other$reasonId)) return false;
        final Object this$surname = this.getSurname();
        final Object other$surname = other.getSurname();
        if (this$surname == null ? other$surname != null : !this$surname.equals(other$surname)) return false;
        final Object this$taxOrCountryId = this.getTaxOrCountryId();
        final Object other$taxOrCountryId = other.getTaxOrCountryId();
        if (this$taxOrCountryId == null ? other$taxOrCountryId != null : !this$taxOrCountryId.equals(other$taxOrCountryId))
            return false;
        final Object this$telephone = this.getTelephone();
        final Object other$telephone = other.getTelephone();
        if (this$telephone == null ? other$telephone != null : !this$telephone.equals(other$telephone)) return false;
        final Object this$userType = this.getUserType();
        final Object other$userType = other.getUserType();
        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType)) return false;
        final Object this$PasaportNumber = this.getPasaportNumber();
        final Object other$PasaportNumber = other.getPasaportNumber();
        if (this$PasaportNumber == null ? other$PasaportNumber != null : !this$PasaportNumber.equals(other$PasaportNumber))
            return false;
        // Reached only when all sixteen pairs matched.
        return true;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getHour() {
        return hour;
    }

    public String getMail() {
        return mail;
    }

    public String getMhm() {
        return mhm;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public String getName() {
        return name;
    }

    public String getOperationCount() {
        return OperationCount;
    }

    public String getPasaportNumber() {
        return PasaportNumber;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getSurname() {
        return surname;
    }

    public String getTaxOrCountryId() {
        return taxOrCountryId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Folds each field into the result as result times 59 plus the field's hash, or 43 for a null,
     * in the same order as equals, so equal objects always get the same hash. With the first two
     * fields null, 1*59+43 = 102, then 102*59+43 = 6061. Totals past the int range wrap around
     * silently.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $OperationCount = this.getOperationCount();
        result = result * PRIME + ($OperationCount == null ? 43 : $OperationCount.hashCode());
        final Object $branchId = this.getBranchId();
        result = result * PRIME + ($branchId == null ? 43 : $branchId.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $dateTime = this.getDateTime();
        result = result * PRIME + ($dateTime == null ? 43 : $dateTime.hashCode());
        final Object $hour = this.getHour();
        result = result * PRIME + ($hour == null ? 43 : $hour.hashCode());
        final Object $mail = this.getMail();
        result = result * PRIME + ($mail == null ? 43 : $mail.hashCode());
        final Object $mhm = this.getMhm();
        result = result * PRIME + ($mhm == null ? 43 : $mhm.hashCode());
        final Object $mhmAddress = this.getMhmAddress();
        result = result * PRIME + ($mhmAddress == null ? 43 : $mhmAddress.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $reason = this.getReason();
        result = result * PRIME + ($reason == null ? 43 : $reason.hashCode());
        final Object $reasonId = this.getReasonId();
        result = result * PRIME + ($reasonId == null ? 43 : $reasonId.hashCode());
        final Object $surname = this.getSurname();
        result = result * PRIME + ($surname == null ? 43 : $surname.hashCode());
        final Object $taxOrCountryId = this.getTaxOrCountryId();
        result = result * PRIME + ($taxOrCountryId == null ? 43 : $taxOrCountryId.hashCode());
        final Object $telephone = this.getTelephone();
        result = result * PRIME + ($telephone == null ? 43 : $telephone.hashCode());
        final Object $userType = this.getUserType();
        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
        final Object $PasaportNumber = this.getPasaportNumber();
        result = result * PRIME + ($PasaportNumber == null ? 43 : $PasaportNumber.hashCode());
        return result;
    }

    /**
     * Every setter changes the hash. Do not mutate an instance while it is a HashSet element or a
     * HashMap key, or later lookups will miss it.
     */
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMhm(String mhm) {
        this.mhm = mhm;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameter and the field differ only by the capital letter, so the assignment needs no
     * this; the same holds in setPasaportNumber.
     */
    public void setOperationCount(String operationCount) {
        OperationCount = operationCount;
    }

    public void setPasaportNumber(String pasaportNumber) {
        PasaportNumber = pasaportNumber;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTaxOrCountryId(String taxOrCountryId) {
        this.taxOrCountryId = taxOrCountryId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Only dateTime, hour, mail, mhm, mhmAddress, name, reason and surname are wrapped in single
     * quotes. The other fields print bare, and any null field prints as null.
     */
    public String toString() {
        return "AppointmentCreateRequestModel{" +
                "OperationCount=" + OperationCount +
                ", branchId=" + branchId +
                ", companyName=" + companyName +
                ", dateTime='" + dateTime + '\'' +
                ", hour='" + hour + '\'' +
                ", mail='" + mail + '\'' +
                ", mhm='" + mhm + '\'' +
                ", mhmAddress='" + mhmAddress + '\'' +
                ", name='" + name + '\'' +
                ", reason='" + reason + '\'' +
                ", reasonId=" + reasonId +
                ", surname='" + surname + '\'' +
                ", taxOrCountryId=" + taxOrCountryId +
                ", telephone=" + telephone +
                ", userType=" + userType +
                ", PasaportNumber=" + PasaportNumber +
                '}';
    }
}
