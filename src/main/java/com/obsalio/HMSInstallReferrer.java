/*
 * Reads the app's install referrer from the HMS referrer service and turns it into an
 * install-referrer event. Once the service reports a successful connection, the listener fetches
 * the referrer details and stops if shouldSkipInstallReferrer rejects this link and click
 * timestamp. It also stops unless the parsed parameters contain both nm_fid and nm_campid.
 * Otherwise it builds the event, stores the click timestamp and link in the state manager, sends
 * the event and broadcasts the derived referrer parameters.
 */
package com.obsalio;

import android.content.Context;
import android.util.Base64;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import java.util.Date;
import java.util.Map;

public class HMSInstallReferrer extends NMInstallReferrer {

    HMSInstallReferrer(Context context, ObsalioStateManager stateManager,
                              ObsalioRequestSender requestSender, ObsalioLogger logger) {
        super(context, stateManager, requestSender, logger);
    }

    @Override
    public void trackInstallReferrerEvent() {
        try {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            // startConnection returns at once, and all the referrer work happens later inside this
            // listener's callback.
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // 0 means the referrer service connected successfully
                    if (responseCode == 0) {
                        try {
                            ReferrerDetails response = client.getInstallReferrer();
                            if (response == null) {
                                return;
                            }

                            final String referrerLink = response.getInstallReferrer();
                            // The click timestamp is turned into a string the same way as the
                            // value later saved through saveClickTimestamp.
                            final String clickTimestamp = String.valueOf(response.getReferrerClickTimestampSeconds());
                            if (shouldSkipInstallReferrer(referrerLink, clickTimestamp)) {
                                return;
                            }

                            Map<String, String> params = retrieveReferrerParams(response.getInstallReferrer());

                            // A null map or a missing nm_fid or nm_campid ends processing, so
                            // nothing is stored, sent or broadcast.
                            if (params == null || !params.containsKey("nm_fid") || !params.containsKey("nm_campid")) {
                                logger.i("InstallReferrer :: KEY_FID or KEY_CAMPAIGN_ID not found");
                                return;
                            }

                            NMInstallReferrerEvent referrerEvent = new NMInstallReferrerEvent();
                            referrerEvent.setInstallTime(new Date(response.getInstallBeginTimestampMillisecond()));
                            // The referrer gives the click time in seconds, but Date needs
                            // milliseconds, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms.
                            referrerEvent.setClickTime(new Date(response.getReferrerClickTimestampSeconds() * 1000L));
                            referrerEvent.setReferrerLink(response.getInstallReferrer());

                            // This runs before the referrer params are generated from the event.
                            completeEvent(params, referrerEvent);

                            ObsalioReferrerParams obsalioReferrerParams = genereateObsalioReferrerParams(referrerEvent);
                            if (params.containsKey("nm_deeplink")) {
                                // The nm_deeplink value is Base64 text, and the decoded bytes
                                // become the deeplink string using the platform default charset.
                                byte[] valueDecoded = Base64.decode(params.get("nm_deeplink"), Base64.DEFAULT);
                                obsalioReferrerParams.setDeeplink_url(new String(valueDecoded));
                            }
                            // State is stored only after every check has passed, and before the
                            // event is sent.
                            stateManager.saveClickTimestamp(String.valueOf(response.getReferrerClickTimestampSeconds()));
                            stateManager.saveReferrerLink(referrerEvent.getReferrerLink());

                            sendInstallReferrerEvent(referrerEvent);

                            broadcastReferrer(context, obsalioReferrerParams);
                        } catch (Exception e) {

                        } finally {
                            // The connection is ended on every path once setup succeeded,
                            // including the early returns.
                            client.endConnection();
                        }
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        } catch (Exception e) {

        }
    }
}
