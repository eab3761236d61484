/*
 * Part of the backend stand-in (see Backend.java): a handler's answer, written as the app's
 * response envelope {statusCode, result, errorCode, errorMessage, isMaintenance, sid}, or as a
 * raw body for the calls that are not wrapped (third-party APIs, pages).
 */
package backend;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;

public final class Reply {
    final String contentType;
    private final int statusCode;
    private final Object result;
    private final String errorMessage;
    private final byte[] raw;

    private Reply(int statusCode, Object result, String errorMessage, String contentType, byte[] raw) {
        this.statusCode = statusCode;
        this.result = result;
        this.errorMessage = errorMessage;
        this.contentType = contentType;
        this.raw = raw;
    }

    public static Reply ok(Object result) {
        return new Reply(200, result, null, "application/json; charset=utf-8", null);
    }

    public static Reply error(int statusCode, String errorMessage) {
        return error(statusCode, null, errorMessage);
    }

    /** An error that also carries a result (the login errors carry {errorCode, message}). */
    public static Reply error(int statusCode, Object result, String errorMessage) {
        return new Reply(statusCode, result, errorMessage, "application/json; charset=utf-8", null);
    }

    /** The reply of a call the app reads without the envelope. */
    public static Reply raw(String contentType, String body) {
        return raw(contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply raw(String contentType, byte[] body) {
        return new Reply(200, null, null, contentType, body);
    }

    byte[] body(Backend backend) throws JsonProcessingException {
        if (raw != null) {
            return raw;
        }
        ObjectNode envelope = backend.mapper.createObjectNode();
        envelope.put("statusCode", statusCode);
        envelope.set("result", backend.mapper.valueToTree(result));
        envelope.put("errorCode", statusCode == 200 ? null : String.valueOf(statusCode));
        envelope.put("errorMessage", errorMessage);
        envelope.put("isMaintenance", backend.data.path("maintenance").asBoolean());
        envelope.put("sid", "");
        return backend.mapper.writeValueAsBytes(envelope);
    }
}
