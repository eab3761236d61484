/*
 * Singleton flag that says whether network access was switched on at runtime. It is reloaded from
 * shared preferences on each read.
 */
package app.network2;

import com.huawei.agconnect.datastore.annotation.SharedPreference;

public final class AccessNetworkSettings {
    private static AccessNetworkSettings instance = new AccessNetworkSettings();
    @SharedPreference(fileName = "AGConnectAccessNetwork", key = "enableAccessNetwork")
    boolean enableAccessNetwork = false;

    private AccessNetworkSettings() {
    }

    public static AccessNetworkSettings getInstance() {
        return instance;
    }

    public final boolean isAccessNetworkEnabled() {
        // Loads into the shared instance, which is the same object as this because the constructor
        // is private.
        SharedPrefLoader.getInstance().load(instance);
        return this.enableAccessNetwork;
    }
}
