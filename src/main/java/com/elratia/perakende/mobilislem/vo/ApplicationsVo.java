/*
 * Plain data holder for one application record: every value is a String stored by its setter and
 * read back unchanged, with no validation or conversion. RequestDetail, PartnerNo and ProcessType
 * have setters only, so callers can fill them but this class offers no way to read them back.
 */
package com.elratia.perakende.mobilislem.vo;

/**
 * One application of the logged-in customer as RecourseQuery lists it. Every field is kept as the
 * text the service sent; a list header carries only its status ("0", "1" or "2").
 */
public class ApplicationsVo {

    /**
     * The fields keep capitalised names, and each setter assigns directly, so a null argument is
     * stored as null and later returned as null.
     */
    private String RequestNumber;
    private String RequestDate;
    private String RequestSubject;
    private String RequestDetail;
    private String PartnerNo;
    private String CompanyName;
    private String Status;
    private String ProcessType;

    public String getRequestNumber() {
        return RequestNumber;
    }

    public void setRequestNumber(String requestNumber) {
        RequestNumber = requestNumber;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public void setRequestDate(String requestDate) {
        RequestDate = requestDate;
    }

    public String getRequestSubject() {
        return RequestSubject;
    }

    public void setRequestSubject(String requestSubject) {
        RequestSubject = requestSubject;
    }

    public void setRequestDetail(String requestDetail) {
        RequestDetail = requestDetail;
    }

    public void setPartnerNo(String partnerNo) {
        PartnerNo = partnerNo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setProcessType(String processType) {
        ProcessType = processType;
    }
}
