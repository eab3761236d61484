/*
 * Joins three string parts of an app-authentication JWS with dots. It throws UcsException 2001
 * when a needed part is null or empty.
 */
package ucs.remote;

import android.text.TextUtils;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

public final class AppAuthJws {

    public String header;

    public String payload;

    public String signature;

    public final String getJws() throws UcsException {
        if (TextUtils.isEmpty(header) || TextUtils.isEmpty(payload) || TextUtils.isEmpty(signature)) {
            throw new UcsException(2001L, "get  AppAuthtication JWS is empty...");
        }
        // For header "h", payload "p" and signature "s" this returns "h.p.s"; getSigningInput
        // supplies "h.p", so only the signature needs its own check here.
        return getSigningInput() +
                "." +
                signature;
    }

    public final String getSigningInput() throws UcsException {
        if (TextUtils.isEmpty(header) || TextUtils.isEmpty(payload)) {
            throw new UcsException(2001L, "Get AppAuthtication signStr error");
        }
        return header +
                "." +
                payload;
    }
}
