/*
 * A mutable ObsalioEvent with code "n:ir", filled field by field through setters. The fid,
 * campaign id and referrer link can be read back, while the click and install times are
 * write-only.
 */
package com.obsalio;

import java.util.Date;

/**
 * An install that came through a campaign link: the click, the campaign, and when the link was
 * clicked and the install began.
 */
class NMInstallReferrerEvent extends ObsalioEvent {

    private static final String EVENT_CODE = "n:ir";

    private String fid;
    private String campaignId;
    private String referrerLink;
    /**
     * Times are java.util.Date objects, and the setters store the reference that is passed in.
     */
    private Date clickTime;
    private Date installTime;

    String getFid() {
        return fid;
    }

    void setFid(String fid) {
        this.fid = fid;
    }

    String getCampaignId() {
        return campaignId;
    }

    void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    String getReferrerLink() {
        return referrerLink;
    }

    void setReferrerLink(String referrerLink) {
        this.referrerLink = referrerLink;
    }

    void setClickTime(Date clickTime) {
        this.clickTime = clickTime;
    }

    void setInstallTime(Date installTime) {
        this.installTime = installTime;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
