/*
 * Builds two service URLs, the JWS file on the CDN and the credentials endpoint, from base
 * addresses that GRS resolves for the com.huawei.tsms service. The client is either a new
 * GrsClient for a given country or a supplied GrsCapability, and each getter branches on which one
 * it holds.
 */
package ucs.remote;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;

public final class GrsUrlProvider implements UrlProvider {
    // Either a GrsClient or a GrsCapability, depending on the constructor used.
    public Object client;

    public GrsUrlProvider(Context context, String country) {
        GrsBaseInfo baseInfo = new GrsBaseInfo();
        baseInfo.setSerCountry(country);
        this.client = new GrsClient(context, baseInfo);
    }

    public GrsUrlProvider(GrsCapability grs) {
        this.client = grs;
    }

    public String getJwsUrl() {
        // Anything that is not a GrsClient goes to the else branch and is cast to GrsCapability.
        // With a CDN base "B" the result is "Btsms/ucscomponent/ucscomponent.jws"; no separator is
        // added before "tsms/".
        if (client instanceof GrsClient) {
            GrsClient grsClient = (GrsClient)this.client;
            return grsClient.synGetGrsUrl("com.huawei.tsms", "CDN")
                    + "tsms/"
                    + "ucscomponent"
                    + "/"
                    + "ucscomponent"
                    + ".jws";
        } else {
            GrsCapability grsCapability = (GrsCapability)client;
            return grsCapability.synGetGrsUrl("com.huawei.tsms", "CDN")
                    + "tsms/"
                    + "ucscomponent"
                    + "/"
                    + "ucscomponent"
                    + ".jws";
        }
    }

    public String getCredentialsUrl() {
        if (client instanceof GrsClient) {
            GrsClient grsClient = (GrsClient)this.client;
            return grsClient.synGetGrsUrl("com.huawei.tsms", "ROOT") + "/tsms/v2/credentials";
        } else {
            GrsCapability grsCapability = (GrsCapability)this.client;
            return grsCapability.synGetGrsUrl("com.huawei.tsms", "ROOT") + "/tsms/v2/credentials";
        }
    }
}
