// Stand-in for Huawei HMS install referrer (not served): the HMS app store is not on this device, so the
// connection reports the service as unavailable.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

import java.io.IOException;

public class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The listener runs within this call; the real client answers after binding a store service.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() throws IOException {
        throw new IOException("Install referrer service not connected");
    }

    public void endConnection() {
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
