/*
 * Single-method callback that receives a response string and an ObsalioError for each request.
 */
package com.obsalio;

/**
 * The outcome of one request: the response body, or the error (the other one is null).
 */
interface NetworkCallback {

    void onResponse(String response, ObsalioError error);
}
