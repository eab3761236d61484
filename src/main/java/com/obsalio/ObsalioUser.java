/*
 * Public value object that the app fills with its user id; ObsalioRequestSender.sendUser stores
 * that id.
 */
package com.obsalio;

/**
 * The app's user as the SDK knows it: the id the app's server gives for push targeting.
 */
public class ObsalioUser {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
