package com.obsalio;

import android.content.Context;

import com.android.volley.toolbox.Volley;

/**
 * Builds the NMApiInterface for the backend the state manager names.
 */
final class NMNetworkModule {

    private NMNetworkModule() {
    }

    static NMApiInterface getApiInterface(Context context, ObsalioStateManager stateManager) {
        return new NMApiInterface(Volley.newRequestQueue(context), stateManager.getBaseUrl());
    }
}
