/*
 * Carries campaign install details to the app. The fid, campaign id and referrer link are fixed at
 * construction. The deeplink is set afterwards and stays null until then.
 */
package com.obsalio;

/**
 * What the app is told about a campaign install.
 */
class ObsalioReferrerParams {

    private final String fid;
    private final String campaignId;
    private final String referrerLink;
    private String deeplink_url;

    ObsalioReferrerParams(String fid, String campaignId, String referrerLink) {
        this.fid = fid;
        this.campaignId = campaignId;
        this.referrerLink = referrerLink;
    }

    String getFid() {
        return fid;
    }

    String getCampaignId() {
        return campaignId;
    }

    String getReferrerLink() {
        return referrerLink;
    }

    String getDeeplink_url() {
        return deeplink_url;
    }

    void setDeeplink_url(String deeplink_url) {
        this.deeplink_url = deeplink_url;
    }
}
