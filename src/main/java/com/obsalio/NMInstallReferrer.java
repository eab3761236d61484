/*
 * Base for store-specific referrer trackers. A subclass implements trackInstallReferrerEvent and
 * uses the helpers here in turn: the skip check against the stored link and click time, parameter
 * parsing, filling and sending the event, and building the params object and broadcasting it to
 * the app's own package.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the store's install referrer once and reports a campaign install: the referrer link
 * carries the campaign ("nm_campid"), the click ("nm_fid") and an optional deep link.
 */
abstract class NMInstallReferrer {

    protected final Context context;
    protected final ObsalioStateManager stateManager;
    protected final ObsalioRequestSender requestSender;
    protected final ObsalioLogger logger;

    NMInstallReferrer(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                      ObsalioLogger logger) {
        this.context = context;
        this.stateManager = stateManager;
        this.requestSender = requestSender;
        this.logger = logger;
    }

    public abstract void trackInstallReferrerEvent();

    /** A referrer already reported (same link and click time) is not reported again. */
    boolean shouldSkipInstallReferrer(String referrerLink, String clickTimestamp) {
        // TextUtils.equals treats two nulls as equal, so when nothing is stored, a null link with
        // a null timestamp counts as already reported.
        return TextUtils.equals(referrerLink, stateManager.getReferrerLink())
                && TextUtils.equals(clickTimestamp, stateManager.getClickTimestamp());
    }

    /** Splits "a=1&b=2" into its decoded parameters; null for an empty referrer. */
    Map<String, String> retrieveReferrerParams(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        // Example: "nm_campid=42&nm_fid=a%20b&x" yields nm_campid 42 and nm_fid "a b". The pair
        // "x" has no '=', and a pair starting with '=' has separator 0, so both are dropped. A
        // later duplicate key overwrites an earlier one.
        for (String pair : referrer.split("&")) {
            int separator = pair.indexOf('=');
            if (separator > 0) {
                params.put(Uri.decode(pair.substring(0, separator)), Uri.decode(pair.substring(separator + 1)));
            }
        }
        return params;
    }

    void completeEvent(Map<String, String> params, NMInstallReferrerEvent event) {
        // Missing keys leave the fields null. params must not be null, and retrieveReferrerParams
        // returns null for an empty referrer.
        event.setFid(params.get("nm_fid"));
        event.setCampaignId(params.get("nm_campid"));
    }

    ObsalioReferrerParams genereateObsalioReferrerParams(NMInstallReferrerEvent event) {
        return new ObsalioReferrerParams(event.getFid(), event.getCampaignId(), event.getReferrerLink());
    }

    void sendInstallReferrerEvent(NMInstallReferrerEvent event) {
        requestSender.send(event);
    }

    /** Tells the app's own receivers about the campaign install. */
    void broadcastReferrer(Context context, ObsalioReferrerParams params) {
        Intent intent = new Intent("com.obsalio.referrer.intent.RECEIVE");
        intent.putExtra("fid", params.getFid());
        intent.putExtra("campaignId", params.getCampaignId());
        intent.putExtra("referrerLink", params.getReferrerLink());
        intent.putExtra("deeplinkUrl", params.getDeeplink_url());
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
