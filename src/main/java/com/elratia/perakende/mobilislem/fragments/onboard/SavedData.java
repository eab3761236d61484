/*
 * A serializable snapshot of the approval controls, with each radio button or checkbox held as its
 * own public boolean. The constructor sets the fields and callers read them back one by one.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import java.io.Serializable;

/**
 * The answers of CustomerApprovalsFragment, kept by OnboardCustomerData when the approvals screen
 * closes and handed back under "savedData" when it opens again, so the choices are restored.
 */
public class SavedData implements Serializable {
    public boolean stepOneYes;
    public boolean stepTwoYes;
    /**
     * Yes and no are separate flags, so a step can also be stored with neither chosen.
     */
    public boolean stepTwoNo;
    public boolean stepTwoSms;
    public boolean stepTwoEmail;
    public boolean stepThreeYes;
    public boolean stepThreeNo;
    /**
     * The third choice of step three, beside yes and no; it corresponds to the "S" answer of
     * ContractInfo.
     */
    public boolean stepThreeOnlySelected;
    public boolean stepThreeSms;
    public boolean stepThreeEmail;
    public boolean stepThreePhone;
    public boolean contractPdfOneChecked;
    public boolean contractPdfTwoChecked;
    public String email;
    public String savedText;
    public boolean savedFlag;
    public boolean savedFlagTwo;

    /**
     * Takes seventeen positional parameters, fifteen of them boolean. Callers must pass them in
     * exactly the field order, since a swapped pair still compiles.
     */
    public SavedData(boolean stepOneYes, boolean stepTwoYes, boolean stepTwoNo, boolean stepTwoSms, boolean stepTwoEmail,
                     boolean stepThreeYes, boolean stepThreeNo, boolean stepThreeOnlySelected, boolean stepThreeSms,
                     boolean stepThreeEmail, boolean stepThreePhone, boolean contractPdfOneChecked,
                     boolean contractPdfTwoChecked, String email, String savedText, boolean savedFlag, boolean savedFlagTwo) {
        this.stepOneYes = stepOneYes;
        this.stepTwoYes = stepTwoYes;
        this.stepTwoNo = stepTwoNo;
        this.stepTwoSms = stepTwoSms;
        this.stepTwoEmail = stepTwoEmail;
        this.stepThreeYes = stepThreeYes;
        this.stepThreeNo = stepThreeNo;
        this.stepThreeOnlySelected = stepThreeOnlySelected;
        this.stepThreeSms = stepThreeSms;
        this.stepThreeEmail = stepThreeEmail;
        this.stepThreePhone = stepThreePhone;
        this.contractPdfOneChecked = contractPdfOneChecked;
        this.contractPdfTwoChecked = contractPdfTwoChecked;
        this.email = email;
        this.savedText = savedText;
        this.savedFlag = savedFlag;
        this.savedFlagTwo = savedFlagTwo;
    }
}
