/*
 * Obtains the HMS push token for the stored sender id and registers it through PushManager.
 */
package com.obsalio;

import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;

/**
 * Registers the HMS push token. Runs on a worker thread, so it waits for the token.
 */
class HmsTokenRegistrar extends NMTokenRegistrar {

    HmsTokenRegistrar(ObsalioStateManager stateManager, PushManager pushManager, ObsalioRequestSender requestSender,
                      ObsalioLogger logger) {
        super(stateManager, pushManager, requestSender, logger);
    }

    @Override
    void registerToken(Context context) {
        try {
            // The sender id is passed as the HMS app id and "HCM" as the token scope. The call
            // blocks, so it must not run on the main thread.
            String token = HmsInstanceId.getInstance(context).getToken(stateManager.getGcmSenderId(), "HCM");
            pushManager.registerToken(context, stateManager.getGcmSenderId(), token);
        } catch (Exception e) {
            logger.e("HMS token could not be fetched: " + e);
        }
    }
}
