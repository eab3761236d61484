// Stand-in for Huawei HMS Map Kit (not served): the stand-in map needs neither a key nor set-up.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
    }

    public static void initialize(Context context) {
    }
}
