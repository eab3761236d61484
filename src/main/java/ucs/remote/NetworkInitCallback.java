/*
 * NetworkKit callback with no overrides, passed to NetworkKit.init by RemoteRestClient.
 */
package ucs.remote;

import com.huawei.hms.network.NetworkKit;

public final class NetworkInitCallback extends NetworkKit.Callback {
    public NetworkInitCallback() {
        super();
    }
}
