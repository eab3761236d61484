// Stand-in for androidx ads-identifier (not served): this device has no advertising-id provider app.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public class AdvertisingIdClient {

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        // Always false, unlike androidx, which looks for installed provider apps.
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IOException("No advertising ID provider available"));
    }
}
