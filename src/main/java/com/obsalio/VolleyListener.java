package com.obsalio;

import com.obsalio.external.volley.NoConnectionError;
import com.obsalio.external.volley.Response;
import com.obsalio.external.volley.VolleyError;

/**
 * Funnels both Volley callbacks into one NetworkCallback: the error is null on success and the
 * response null on failure.
 */
class VolleyListener implements Response.ErrorListener, Response.Listener<String> {

    private NetworkCallback callback;

    VolleyListener(NetworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onResponse(response, null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The specific error types are checked before networkResponse, so a parse error maps to
        // the invalid-response error even if it carries a response.
        ObsalioError e;
        if (error == null) {
            e = ObsalioError.generalInstance();
        } else if (error instanceof VolleyCancelError) {
            e = ObsalioError.cancelInstance();
        } else if (error instanceof NoConnectionError) {
            e = ObsalioError.noConnectionInstance();
        } else if (error instanceof VolleyParseError) {
            e = ObsalioError.invalidResponseInstance();
        } else if (error.networkResponse != null) {
            e = ObsalioError.serverErrorInstance(error.getMessage(), error.networkResponse.statusCode, error.networkResponse.data);
        } else {
            e = ObsalioError.generalInstance(error.getMessage());
        }

        callback.onResponse(null, e);
    }
}
