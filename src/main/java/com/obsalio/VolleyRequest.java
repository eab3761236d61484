/*
 * Turns a RequestSpec into a Volley request whose response is kept as a raw string. The spec
 * supplies method, URL, body, timeout, headers and priority. The same VolleyListener receives both
 * the decoded body and any error and forwards either to its NetworkCallback.
 */
package com.obsalio;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class VolleyRequest extends JsonRequest<String> {
    private RequestSpec requestSpec;

    /**
     * Creates new VolleyRequest from a {@link RequestSpec} and {@link VolleyListener}
     *
     * @param requestSpec {@link RequestSpec}
     * @param listener    {@link VolleyListener} receiving both responses and errors
     */
    VolleyRequest(RequestSpec requestSpec, VolleyListener listener) {
        // The URL is the base URL and path joined as they are, with no separator added between
        // them.
        super(requestSpec.getHttpMethod(),
                requestSpec.getBaseUrl() + requestSpec.getPath(),
                requestSpec.getBody(),
                listener,
                listener);

        // The spec's timeout is the initial timeout in milliseconds, with one retry allowed. The
        // backoff multiplier of 0 keeps the retry at that same timeout.
        setRetryPolicy(new DefaultRetryPolicy(requestSpec.getTimeout(), 1, 0f));
        this.requestSpec = requestSpec;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return requestSpec.getHeaders();
    }

    /**
     * Returns priority information to Volley Request Queue.
     *
     * @return Volley request priority matching the request spec's priority
     */
    @Override
    public Priority getPriority() {
        // Maps the spec's integer priority 0 to 3 onto LOW, NORMAL, HIGH and IMMEDIATE. Any other
        // value, such as -1 or 5, falls back to NORMAL.
        int priority = requestSpec.getPriority();
        Priority volleyPriority;

        switch (priority) {
            case 0:
                volleyPriority = Priority.LOW;
                break;
            case 1:
                volleyPriority = Priority.NORMAL;
                break;
            case 2:
                volleyPriority = Priority.HIGH;
                break;
            case 3:
                volleyPriority = Priority.IMMEDIATE;
                break;
            default:
                volleyPriority = Priority.NORMAL;
        }

        return volleyPriority;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> parsedResponse;
        try {
            // Decodes the body with the charset named in the Content-Type header, or utf-8 when
            // none is given. It then attaches cache headers parsed from the response.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            parsedResponse = Response.success(jsonString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name becomes a ParseError, which VolleyListener reports as an
            // invalid response.
            parsedResponse = Response.error(new ParseError(response));
        }

        return parsedResponse;
    }
}
