/*
 * Checks each hostname by handing the call to HttpsURLConnection's default verifier, which is
 * looked up again on every call.
 */
package com.elratia.perakende.mobilislem.dagger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
