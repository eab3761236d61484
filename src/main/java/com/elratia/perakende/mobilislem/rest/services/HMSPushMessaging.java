package com.elratia.perakende.mobilislem.rest.services;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.obsalio.Obsalio;

/**
 * Lets the HMS base handling run first, then passes each push message and each new token on to
 * Obsalio.
 */
public class HMSPushMessaging extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Obsalio.onObsalioPushMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Obsalio.onObsalioNewToken(s);
    }
}
