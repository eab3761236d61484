/*
 * Carries a customer's contact details, identifier and consent flags as read by Jackson, with the
 * flags stored as strings and exposed as booleans. For Android parcelling, all thirteen fields go
 * into one string array in a fixed order, and the Parcel constructor reads them back by index.
 * Both methods must therefore list the fields in the same order, and the array length must match.
 * The no-arg constructor serves Jackson, and the Parcel constructor serves CREATOR.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUpdateInfoResponseModel implements Parcelable {

    @JsonProperty("landLinePhone")
    private String landLinePhone;
    @JsonProperty("mobilePhone")
    private String mobilePhone;
    @JsonProperty("eMailAddress")
    private String eMailAddress;
    @JsonProperty("eArchivePermission")
    private String eArchivePermission;
    @JsonProperty("tcknVkn")
    private String tcknVkn;
    @JsonProperty("emailCampaignApproval")
    private String emailApproval;
    @JsonProperty("mobileCampaignApproval")
    private String mobileApproval;
    @JsonProperty("smsCampaignApproval")
    private String smsApproval;
    @JsonProperty("letterCampaignApproval")
    private String letterApproval;
    @JsonProperty("internalAnnounceApproval")
    private String internalAnnounceApproval;
    @JsonProperty("externalAnnounceApproval")
    private String externalAnnounceApproval;
    @JsonProperty("callApproval")
    private String callApproval;
    @JsonProperty("contractAccountNumber")
    private String contractAccountNumber;


    public String getLandLinePhone() {
        return landLinePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String geteMailAddress() {
        return eMailAddress;
    }

    /**
     * True only when the stored text is exactly "true", case-sensitive, so null, "TRUE" or "1" all
     * give false. It returns a primitive, unlike the Boolean flag getters below.
     */
    public boolean geteArchivePermission() {
        return eArchivePermission != null && eArchivePermission.contentEquals("true");
    }

    public String getTcknVkn() {
        return tcknVkn;
    }

    /**
     * Same rule as above but boxed: emailApproval "true" gives TRUE, and anything else, including
     * null, gives FALSE, so the result is never a null Boolean.
     */
    public Boolean getEmailApproval() {
        return emailApproval != null && emailApproval.contentEquals("true");
    }

    public Boolean getMobileApproval() {
        return mobileApproval != null && mobileApproval.contentEquals("true");
    }

    public Boolean getSmsApproval() {
        return smsApproval != null && smsApproval.contentEquals("true");
    }

    public Boolean getLetterApproval() {
        return letterApproval != null && letterApproval.contentEquals("true");
    }

    public Boolean getInternalAnnounceApproval() {
        return internalAnnounceApproval != null && internalAnnounceApproval.contentEquals("true");
    }

    public Boolean getExternalAnnounceApproval() {
        return externalAnnounceApproval != null && externalAnnounceApproval.contentEquals("true");
    }

    public Boolean getCallApproval() {
        return callApproval != null && callApproval.contentEquals("true");
    }

    public String getContractAccountNumber() {
        return contractAccountNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Position in this array is the only key on the reading side: index 0 is landLinePhone and
        // index 12 is contractAccountNumber. Null entries are written as nulls.
        String[] contada = {
                landLinePhone,
                mobilePhone,
                eMailAddress,
                eArchivePermission,
                tcknVkn,
                emailApproval,
                mobileApproval,
                smsApproval,
                letterApproval,
                internalAnnounceApproval,
                externalAnnounceApproval,
                callApproval,
                contractAccountNumber
        };

        dest.writeStringArray(contada);
    }

    public static final Parcelable.Creator<GetUpdateInfoResponseModel> CREATOR = new Parcelable.Creator<GetUpdateInfoResponseModel>() {
        public GetUpdateInfoResponseModel createFromParcel(Parcel in) {
            return new GetUpdateInfoResponseModel(in);
        }

        public GetUpdateInfoResponseModel[] newArray(int size) {
            return new GetUpdateInfoResponseModel[size];
        }
    };

    public GetUpdateInfoResponseModel(Parcel in) {

        // Length 13 must equal the written array length, because Android's readStringArray rejects
        // a mismatch. Adding a field means growing this array and both field lists together.
        String[] data = new String[13];

        in.readStringArray(data);
        // the order needs to be the same as in writeToParcel() method
        this.landLinePhone = data[0];
        this.mobilePhone = data[1];
        this.eMailAddress = data[2];
        this.eArchivePermission = data[3];
        this.tcknVkn = data[4];
        this.emailApproval = data[5];
        this.mobileApproval = data[6];
        this.smsApproval = data[7];
        this.letterApproval = data[8];
        this.internalAnnounceApproval = data[9];
        this.externalAnnounceApproval = data[10];
        this.callApproval = data[11];
        this.contractAccountNumber = data[12];
    }

    /**
     * Empty constructor for Jackson, which fills the annotated private fields directly since there
     * are no setters.
     */
    public GetUpdateInfoResponseModel() {
    }
}
