/*
 * Reports whether Huawei Mobile Services can be used; a null context gives false without calling
 * the library, and otherwise the check must return 0.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;

public final class HuaweiServicesUtils {
    public static boolean isHuaweiServicesAvailable(Context context) {
        return context != null && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }
}
