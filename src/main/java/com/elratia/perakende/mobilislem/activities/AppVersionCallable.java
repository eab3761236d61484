/*
 * Wraps the static ForceUpdateClient.fetchAppVersion call in a Callable so it can run off the
 * calling thread, as the splash screen does.
 */
package com.elratia.perakende.mobilislem.activities;

import com.elratia.perakende.mobilislem.utils.AppVersion;
import com.elratia.perakende.mobilislem.utils.ForceUpdateClient;

import java.util.concurrent.Callable;

final class AppVersionCallable implements Callable<AppVersion> {
    @Override
    public final AppVersion call() throws Exception {
        return ForceUpdateClient.fetchAppVersion();
    }
}
