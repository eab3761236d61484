/*
 * Holds an inquiry number and a phone number, both plain strings.
 */
package com.elratia.perakende.mobilislem.nmodel;

public class RecourseQueryViewModel {

    /**
     * The fields are capitalized, so the setter assignments need no this qualifier.
     */
    private String InquiryNumber;
    private String PhoneNumber;

    public String getInquiryNumber() {
        return InquiryNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }


    public void setInquiryNumber(String inquiryNumber) {
        InquiryNumber = inquiryNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }


}
