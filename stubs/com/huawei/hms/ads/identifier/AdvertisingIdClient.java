// Stand-in for Huawei HMS ads identifier (not served): no HMS ads service runs here.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * getAdvertisingIdInfo always throws IOException here, so callers only ever see the failure path.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS ads service not available");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
