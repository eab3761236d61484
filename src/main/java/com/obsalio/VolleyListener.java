/*
 * Adapts Volley's success and error callbacks into one NetworkCallback call. A success passes the
 * response body with a null error, and a failure passes a null body with an ObsalioError chosen by
 * the kind of Volley error.
 */
package com.obsalio;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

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
        // Checks run from the most specific case down. Cancellation, no connection and parse
        // failures map to fixed kinds, so a ParseError is never reported as a server error even if
        // it carries a response. Any other error carrying an HTTP response becomes a server error
        // with its status code and body. The rest become general errors that keep the message.
        ObsalioError e;
        if (error == null) {
            e = ObsalioError.generalInstance();
        } else if (error instanceof VolleyCancelError) {
            e = ObsalioError.cancelInstance();
        } else if (error instanceof NoConnectionError) {
            e = ObsalioError.noConnectionInstance();
        } else if (error instanceof ParseError) {
            e = ObsalioError.invalidResponseInstance();
        } else if (error.networkResponse != null) {
            e = ObsalioError.serverErrorInstance(error.getMessage(), error.networkResponse.statusCode, error.networkResponse.data);
        } else {
            e = ObsalioError.generalInstance(error.getMessage());
        }

        callback.onResponse(null, e);
    }
}
