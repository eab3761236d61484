/*
 * Static helpers that query the Android environment: granted permissions, an in-app receiver for
 * the web-content action, the Play Services location classes, the device location setting and
 * whether notifications are allowed. Others resolve drawable and raw resources by name with
 * fallbacks, find the launcher activity, and derive the default notification channel id and name.
 * No state is kept, so each method works only from the Context and arguments it receives.
 */
package com.obsalio;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

final class ObsalioUtils {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ObsalioUtils() {
        // NO OP
    }

    static boolean doesHaveVibratePermission(Context context) {
        // 0 is the value of PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, "android.permission.VIBRATE") == 0;
    }

    static boolean doesHaveLocationPermission(Context context) {
        int locationFinePermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        int locationCoarsePermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");

        // Either the fine or the coarse grant is enough to count as having location permission.
        return locationFinePermission == PackageManager.PERMISSION_GRANTED ||
                locationCoarsePermission == PackageManager.PERMISSION_GRANTED;
    }

    static boolean doesHaveWebContentReceiver(Context context) {
        Intent intent = new Intent("com.obsalio.web.content.SHOW");
        // Setting the package limits the query to receivers inside this app, and a null or empty
        // result means none is registered.
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryBroadcastReceivers(intent, 32);
        return resolveInfoList != null && !resolveInfoList.isEmpty();
    }

    static boolean isLocationLibraryAvailable() {
        boolean av = false;
        try {
            // Any Exception thrown while loading the class, such as ClassNotFoundException, leaves
            // the result false.
            Class.forName("com.google.android.gms.location.LocationServices");
            av = true;
        } catch (Exception e) {
            // ignore
        }
        return av;
    }

    static boolean isLocationSettingOn(Context context) {
        // API 19 and above read LOCATION_MODE, while older versions read the allowed-providers
        // string; on both paths a failed read counts as off.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Exception e) {
                return false;
            }
        } else {
            try {
                String locationProviders = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                // A null or empty providers string means no location provider is enabled.
                return !TextUtils.isEmpty(locationProviders);
            } catch (Exception e) {
                return false;
            }
        }
    }

    static int getSmallIconId(Context context, String iconName) {
        // An empty name, or a name with no matching drawable, falls back to the app's own icon.
        if (TextUtils.isEmpty(iconName)) {
            return context.getApplicationInfo().icon;
        }

        int resId = getDrawableResId(context, iconName);
        if (resId == 0) {
            resId = context.getApplicationInfo().icon;
        }

        return resId;
    }

    static int getActionIconId(Context context, String iconName) {
        if (TextUtils.isEmpty(iconName)) {
            // An empty or unknown name falls back to the library's transparent action icon.
            return R.drawable.obsalio_ic_action_transparent;
        }

        int resId = getDrawableResId(context, iconName);
        if (resId == 0) {
            resId = R.drawable.obsalio_ic_action_transparent;
        }

        return resId;
    }

    static int getDrawableResId(Context context, String icon) {
        // getIdentifier returns 0 when the app package has no drawable of that name, and callers
        // treat 0 as "not found".
        return context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
    }

    static CharSequence getApplicationTitle(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }

    static Uri getSoundUri(Context context, String soundName) {
        Uri uri = null;
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(soundName, "raw", packageName);
        if (resId != 0) {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/raw/" + soundName);
        }

        return uri;
    }

    static Intent getLauncherActivityIntent(Context context) {
        // Returns null if the app has no launch intent or its class can't be loaded; the new
        // intent carries only the component, not the launch intent's action or categories.
        Intent resultIntent = null;

        Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcherIntent != null) {
            ComponentName componentName = launcherIntent.getComponent();
            String className = componentName.getClassName();
            Class<?> clazz = null;
            try {
                clazz = Class.forName(className);
                resultIntent = new Intent(context, clazz);
            } catch (ClassNotFoundException e) {
                // ignore
            }
        }

        return resultIntent;
    }

    static boolean isNotificationEnabled(Context context) {
        // Defaults to true, so below API 19, or on any reflection failure, notifications count as
        // enabled.
        boolean result = true;

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection on
                // AppOpsManager.
                Method checkOpNoThrowMethod = AppOpsManager.class.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotification = AppOpsManager.class.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotification.get(Integer.class);
                result = ((int) checkOpNoThrowMethod.invoke(appOps, value, android.os.Process.myUid(), context.getPackageName())
                        == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                // ignore
            }

        }

        return result;
    }

    static boolean isApplicationInstalled(Context context, String packageName) {
        boolean isInstalled = false;
        try {
            // Flags 0 request no extra info; NameNotFoundException is what signals that the
            // package is absent.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }

        return isInstalled;
    }

    static boolean isVersionOreo() {
        // API 26 is Android Oreo, the level where notification channels begin.
        return Build.VERSION.SDK_INT >= 26;
    }

    static String getChannelId(Context context) {
        // For a package "com.example.app" this gives "com.example.app.default".
        return context.getPackageName() + ".default";
    }

    static String getChannelName() {
        return "default";
    }
}
