/*
 * Stamps each RequestSpec with the stored base URL and enqueues it as a VolleyRequest whose
 * listener reports to the given callback.
 */
package com.obsalio;

import com.android.volley.RequestQueue;

/**
 * Sends requests to the SDK backend at one base URL through a Volley queue.
 */
class NMApiInterface {

    private final RequestQueue requestQueue;
    private final String baseUrl;

    NMApiInterface(RequestQueue requestQueue, String baseUrl) {
        this.requestQueue = requestQueue;
        this.baseUrl = baseUrl;
    }

    void send(RequestSpec requestSpec, NetworkCallback callback) {
        // The base URL is set on the spec object itself, so send changes the spec it receives.
        requestSpec.setBaseUrl(baseUrl);
        requestQueue.add(new VolleyRequest(requestSpec, new VolleyListener(callback)));
    }
}
