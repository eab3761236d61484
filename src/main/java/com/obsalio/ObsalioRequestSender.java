/*
 * Turns SDK actions into backend requests. Each method builds a JSON body that starts with the
 * installation id and the stored user id, then hands it to ObsalioServiceHost, which stores it
 * before sending. Only the app-config request reads the answer. The user id is read when each body
 * is built, so sendUser must store the new id before it posts.
 */
package com.obsalio;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Builds the SDK's requests to the backend. Every body names the installation and, once known,
 * the user.
 */
class ObsalioRequestSender {

    private final ObsalioServiceHost serviceHost;
    private final ObsalioStateManager stateManager;
    private final ObsalioLogger logger;
    private final Gson gson = new Gson();

    ObsalioRequestSender(ObsalioServiceHost serviceHost, ObsalioStateManager stateManager, ObsalioLogger logger) {
        this.serviceHost = serviceHost;
        this.stateManager = stateManager;
        this.logger = logger;
    }

    /** Posts an event with its code under "events". */
    void send(ObsalioEvent event) {
        JsonObject body = newBody();
        body.addProperty("code", event.eventCode());
        // Gson serializes the fields of the runtime subclass and drops null ones, so
        // ObsalioLogEvent("ui", null) sends the data {"tag":"ui"}.
        body.add("data", gson.toJsonTree(event));
        post("events", body);
    }

    void sendRequestEvent(ObsalioEvent event) {
        send(event);
    }

    void sendRequestPushRegister(String token) {
        JsonObject body = newBody();
        body.addProperty("token", token);
        post("token", body);
    }

    void sendRequestPushEnable(int notificationType) {
        sendPushPermission(notificationType, true);
    }

    void sendRequestPushDisable(int notificationType) {
        sendPushPermission(notificationType, false);
    }

    /** Asks for the app config and keeps its version. */
    void sendRequestAppConfig() {
        // The installation id goes in the query, and there is no body. This request is stored too,
        // but a copy resent later by flush goes without this callback, so only this first answer
        // can update the version.
        serviceHost.send(new RequestSpec(Request.Method.GET, "config?installationId=" + stateManager.getInstallationId(), null),
                new NetworkCallback() {
                    @Override
                    public void onResponse(String response, ObsalioError error) {
                        if (error == null) {
                            JsonObject config = gson.fromJson(response, JsonObject.class);
                            // Stored only on success; on any error the previous version stays.
                            stateManager.putAppConfigVersion(config.get("version").getAsInt());
                        }
                    }
                });
    }

    void sendAdvertisingId(String advertisingId) {
        JsonObject body = newBody();
        body.addProperty("advertisingId", advertisingId);
        post("adid", body);
    }

    /** Binds this installation to the app's user. */
    void sendUser(ObsalioUser user) {
        // Stored before newBody runs, so the posted body already carries the new id: a user with
        // id "u1" gives a body whose userId is "u1".
        stateManager.putUserId(user.getUserId());
        post("user", newBody());
        logger.d("User updated.");
    }

    /**
     * Both switches use one endpoint, and the enabled flag tells them apart.
     */
    private void sendPushPermission(int notificationType, boolean enabled) {
        JsonObject body = newBody();
        body.addProperty("type", notificationType);
        body.addProperty("enabled", enabled);
        post("permission", body);
    }

    private JsonObject newBody() {
        JsonObject body = new JsonObject();
        body.addProperty("installationId", stateManager.getInstallationId());
        // With no user yet, the property is still added, as a JSON null.
        body.addProperty("userId", stateManager.getUserId());
        return body;
    }

    private void post(String path, JsonObject body) {
        // The body is turned into a string at call time, so a later change to the user id does not
        // alter requests already stored.
        serviceHost.send(new RequestSpec(Request.Method.POST, path, body.toString()));
    }
}
