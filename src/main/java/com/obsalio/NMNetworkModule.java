/*
 * Creates and starts a fresh Volley queue on each call and wraps it together with the state
 * manager's base URL.
 */
package com.obsalio;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Builds the NMApiInterface for the backend the state manager names, on a Volley queue of its own.
 */
final class NMNetworkModule {

    private NMNetworkModule() {
    }

    static NMApiInterface getApiInterface(Context context, ObsalioStateManager stateManager) {
        // NoCache means responses are never cached, and HurlStack sends through HttpURLConnection.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // start must run before requests are processed, and each call starts new dispatcher
        // threads.
        requestQueue.start();
        return new NMApiInterface(requestQueue, stateManager.getBaseUrl());
    }
}
