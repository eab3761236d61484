/*
 * Stores the SDK's pending backend requests by handing the app context and a new Gson to
 * SQLitePersistenceAdapter, whose methods do the saving, fetching and removing.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

/**
 * The queue of requests not yet taken by the backend, kept in the SDK's SQLite table so that
 * they survive a restart.
 */
class ObsalioApiRepository extends SQLitePersistenceAdapter {

    ObsalioApiRepository(ObsalioStateManager stateManager, Context context, ObsalioLogger logger) {
        super(context, new Gson());
    }
}
