// Stand-in for Huawei HMS push token (not served): no HMS push service runs here, so no token can be had.
package com.huawei.hms.aaid;

import android.content.Context;

import java.io.IOException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws IOException {
        throw new IOException("HMS push service not available");
    }
}
