// Stand-in for androidx ads-identifier's AdvertisingIdInfo: the id and the limit-tracking flag a provider reports.
package androidx.ads.identifier;

/**
 * Lacks the library's getProviderPackageName.
 */
public class AdvertisingIdInfo {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    AdvertisingIdInfo(String id, boolean limitAdTrackingEnabled) {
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
