/*
 * Holds four identifying strings and renders them as an encoded JSON payload for a credential JWS,
 * alongside fixed algorithm and version numbers. toString is the only place that output is
 * produced.
 */
package ucs.remote;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import codec.EncodeUtil;
import log.LogUtil;

public final class CredentialJwsPayload {
    public String packageName;

    public String appId;

    public String appPkgName;

    public String appCertFP;

    public CredentialJwsPayload(String packageName, String appId, String appPkgName, String appCertFP) {
        this.packageName = packageName;
        this.appId = appId;
        this.appPkgName = appPkgName;
        this.appCertFP = appCertFP;
    }

    @Override
    public final String toString() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("alg", 2);
            payload.put("kekAlg", 1);
            // org.json's put drops the key when the value is null, so a null field is left out of
            // the JSON rather than written as null.
            payload.put("packageName", this.packageName);
            payload.put("appId", this.appId);
            payload.put("akskVersion", 1);
            payload.put("appPkgName", this.appPkgName);
            payload.put("appCertFP", this.appCertFP);
            return EncodeUtil.encode(10, payload.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | UcsException e) {
            LogUtil.error("CredentialJws", "generate payload exception: {0}",
                    e.getMessage());
            // A JSON or encoding failure is logged and yields an empty string instead of an
            // exception.
            return "";
        }
    }
}
