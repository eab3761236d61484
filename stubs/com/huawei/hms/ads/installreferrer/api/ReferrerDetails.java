// Stand-in for Huawei HMS install referrer (not served): the referrer of the install.
package com.huawei.hms.ads.installreferrer.api;

/**
 * Holds an install's referrer, its click time in seconds and its install-begin time in
 * milliseconds.
 */
public class ReferrerDetails {
    private final String installReferrer;
    private final long referrerClickTimestampSeconds;
    private final long installBeginTimestampMillisecond;

    ReferrerDetails(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampMillisecond) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampMillisecond = installBeginTimestampMillisecond;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public long getInstallBeginTimestampMillisecond() {
        return installBeginTimestampMillisecond;
    }
}
