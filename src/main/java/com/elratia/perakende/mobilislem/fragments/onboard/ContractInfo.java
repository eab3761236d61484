/*
 * A plain serializable holder: the constructor fills every public field once, and callers then
 * read the fields directly, with nothing validated or derived along the way.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import java.io.Serializable;

/**
 * The contract settings that the subscription lookup returns for an installation, carried from
 * screen to screen in the onboarding bundles under "contractInfo". They preselect the three
 * approval questions: step one is the KVKK answer ("X" for yes), step two the invoice channels,
 * step three the campaign answer ("E" all channels, "S" only the selected ones).
 */
public class ContractInfo implements Serializable {
    /**
     * Kept as the raw lookup string rather than a boolean, so null and any code other than "X"
     * pass through unchanged.
     */
    public String stepOneApproval;
    public String stepThreeApproval;
    public boolean stepThreeEmail;
    public boolean stepThreeSms;
    public boolean stepThreePhone;
    public boolean stepTwoSms;
    public boolean stepTwoEmail;
    /**
     * The grid id of the installation, sent with the satisfaction survey.
     */
    public String installationDistrict;

    /**
     * The parameter order differs from the field order: the two invoice flags come after the three
     * campaign channel flags. Callers must keep this order, because swapping two booleans still
     * compiles.
     */
    public ContractInfo(String kvkkCheck, String campaignCheck, boolean campaignEmail, boolean campaignSms,
                        boolean campaignPhone, boolean invoiceSmsApprove, boolean invoiceEmailApprove,
                        String installationDistrict) {
        this.stepOneApproval = kvkkCheck;
        this.stepThreeApproval = campaignCheck;
        this.stepThreeEmail = campaignEmail;
        this.stepThreeSms = campaignSms;
        this.stepThreePhone = campaignPhone;
        this.stepTwoSms = invoiceSmsApprove;
        this.stepTwoEmail = invoiceEmailApprove;
        this.installationDistrict = installationDistrict;
    }
}
