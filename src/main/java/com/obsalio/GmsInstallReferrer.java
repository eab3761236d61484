/*
 * Overrides the referrer tracking with a method that only logs an info line. As a result, none of
 * the base class's parsing, sending or broadcasting runs for this tracker.
 */
package com.obsalio;

import android.content.Context;

/**
 * The install referrer on devices with Google Play. Its referrer service (the Play Install
 * Referrer library) is not in the build, so there is no referrer to read and nothing is reported.
 */
class GmsInstallReferrer extends NMInstallReferrer {

    GmsInstallReferrer(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                       ObsalioLogger logger) {
        super(context, stateManager, requestSender, logger);
    }

    @Override
    public void trackInstallReferrerEvent() {
        logger.i("InstallReferrer :: no Play install referrer service");
    }
}
