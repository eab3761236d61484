/*
 * Carries a backend request as three stored fields plus a transient base URL that is filled in
 * just before sending. Timeout, priority and headers are fixed per class and come from the
 * overridable getters below.
 */
package com.obsalio;

import java.util.Collections;
import java.util.Map;

/**
 * One request to the SDK backend: HTTP method, path under the base URL and JSON body. It is stored
 * until the backend has taken it; the base URL is set when it is sent, so a stored request goes to
 * the backend in use then.
 */
class RequestSpec extends StorageObject {

    private int httpMethod;
    private String path;
    private String body;
    /**
     * Being transient, it is left out of the stored row, so it is null after a stored request is
     * read back until setBaseUrl runs again.
     */
    private transient String baseUrl;

    RequestSpec(int httpMethod, String path, String body) {
        this.httpMethod = httpMethod;
        this.path = path;
        this.body = body;
    }

    int getHttpMethod() {
        return httpMethod;
    }

    String getPath() {
        return path;
    }

    String getBody() {
        return body;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Adds no extra headers; a subclass can override this to add its own.
     */
    Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** Milliseconds. */
    int getTimeout() {
        // A fixed 15000 ms, that is 15 seconds, for every request of this class.
        return 15000;
    }

    /** 0 low, 1 normal, 2 high, 3 immediate. */
    int getPriority() {
        // Every plain request gets normal priority.
        return 1;
    }
}
