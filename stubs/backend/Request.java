/*
 * Part of the backend stand-in (see Backend.java): one request as a handler reads it.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

public final class Request {
    public final String method;
    /** Normalized path: lower case, no leading slash, no session segment, no query. */
    public final String path;
    public final String body;
    /** The token of "Authorization: Bearer <token>", or null. */
    public final String token;
    private final Map<String, String> query;
    private final Backend backend;
    private JsonNode json;

    Request(Backend backend, HttpExchange exchange) throws IOException {
        this.backend = backend;
        method = exchange.getRequestMethod();
        path = Backend.normalize(exchange.getRequestURI().getRawPath());
        query = Backend.parseQuery(exchange.getRequestURI().getRawQuery());
        body = Backend.read(exchange.getRequestBody());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
    }

    /** A query parameter by name in any letter case; "" when absent. */
    public String param(String name) {
        String value = query.get(name.toLowerCase(Locale.ROOT));
        return value == null ? "" : value;
    }

    /** The JSON body (an empty object when there is none). */
    public JsonNode json() throws IOException {
        if (json == null) {
            json = body.isEmpty() ? backend.mapper.createObjectNode() : backend.mapper.readTree(body);
        }
        return json;
    }

    /** A text field of the JSON body by name in any letter case; "" when absent or null. */
    public String field(String name) throws IOException {
        JsonNode body = json();
        for (java.util.Iterator<String> names = body.fieldNames(); names.hasNext(); ) {
            String field = names.next();
            if (field.equalsIgnoreCase(name)) {
                return body.get(field).isNull() ? "" : body.get(field).asText();
            }
        }
        return "";
    }

    /** The logged-in customer (from the session token), or null. */
    public ObjectNode customer() {
        return backend.customerOfToken(token);
    }
}
