/*
 * Part of the backend stand-in (see Backend.java): the backend of the push SDK (com.obsalio),
 * which the SDK reaches under "obsalio/". Each app installation (by its "installationId") gets its
 * push token, the app's user id, the advertising id and its notification switches; events are
 * kept in arrival order. The SDK reads plain JSON, not the app's envelope.
 */
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

public final class PushApi implements Area {
    @Override
    public void register(Backend backend) {
        ObjectNode push = backend.data.with("obsalio");
        backend.on("POST", "obsalio/token", request -> {
            installation(push, request).put("token", request.field("token"));
            return accepted();
        });
        backend.on("POST", "obsalio/user", request -> {
            installation(push, request).put("userId", request.field("userId"));
            return accepted();
        });
        backend.on("POST", "obsalio/adid", request -> {
            installation(push, request).put("advertisingId", request.field("advertisingId"));
            return accepted();
        });
        backend.on("POST", "obsalio/permission", request -> {
            installation(push, request).with("permissions").put(request.field("type"), request.json().path("enabled").asBoolean());
            return accepted();
        });
        backend.on("POST", "obsalio/events", request -> {
            push.withArray("events").add(request.json());
            return accepted();
        });
        backend.on("GET", "obsalio/config", request ->
                Reply.raw("application/json; charset=utf-8", "{\"version\":" + push.path("configVersion").asInt(1) + "}"));
    }

    /** The installation's record, made on its first request. */
    private static ObjectNode installation(ObjectNode push, Request request) throws java.io.IOException {
        String id = request.field("installationId");
        if (id.isEmpty()) {
            throw new IllegalArgumentException("installationId missing");
        }
        return push.with("installations").with(id);
    }

    private static Reply accepted() {
        return Reply.raw("application/json; charset=utf-8", "{}");
    }
}
