/*
 * Registers network-ready listeners and calls the new listener back at once if network access is
 * allowed. Access is decided by the app's manifest metadata together with the runtime flag in
 * AccessNetworkSettings.
 */
package app.network2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.AGConnectInstance;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SafeAppNetworkNotifier extends NetworkNotifier {
    private final CopyOnWriteArrayList networkReadyListeners = new CopyOnWriteArrayList();
    /**
     * The context is taken once, when the singleton is built, from the AGConnect instance.
     */
    private Context context = AGConnectInstance.getInstance().getContext();

    public final void addListener(NetworkReadyListener networkReadyListener) {
        // The listener is added before the check, so it stays registered even when it is not
        // called now.
        this.networkReadyListeners.add(networkReadyListener);
        PackageManager packageManager = this.context.getPackageManager();
        String packageName = this.context.getPackageName();
        ApplicationInfo applicationInfo = null;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
            applicationInfo = packageManager.getApplicationInfo(packageName, 128);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("SafeAppInfo", "not found", e);
        } catch (RuntimeException e) {
            Logger.e("SafeAppInfo", "get ApplicationInfo Exception: " + packageName);
        }
        Bundle bundle = applicationInfo.metaData;
        boolean networkAllowed = false;
        // Network access is withheld only when the manifest disables it and it was not enabled at runtime
        if (bundle == null || !"false".equalsIgnoreCase(String.valueOf(bundle.get("com.huawei.agconnect.AccessNetwork"))) || AccessNetworkSettings.getInstance().isAccessNetworkEnabled()) {
            networkAllowed = true;
        }
        // Example: metadata value "FALSE" with the runtime flag off leaves this false, so the
        // listener is stored but not called. A missing key gives "null", which is not "false", so
        // access is allowed.
        if (networkAllowed) {
            networkReadyListener.onNetWorkReady();
        }
    }
}
