/*
 * Read-only view of a push's SDK data. No code in the class sets its fields, so a value that was
 * never supplied reads as 0, false or null. For example, a push whose type was never filled reads
 * as type 0, which is one of the in-app message types.
 */
package com.obsalio;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The SDK part of a push, read from the JSON under the data key "_nm". The push type says what to
 * do with it: 1 and 2 notify (2 with interactive actions), 3 presents a popup, 6 is silent, 0, 7
 * and 10 carry an in-app message, 8 announces a new app config.
 */
class ObsalioPushObject {

    private String pushId;
    private String pushInstanceId;
    private int pushType;
    private boolean showOnce;
    private boolean deliveryRequested;
    private JsonObject pushAction;
    private JsonObject inAppMessageAction;
    private long popupExpirationTime;
    private int appConfigVersion;
    /**
     * Null, not an empty list, when the push supplies no actions at all.
     */
    private List<ObsalioInteractiveAction> interactiveActions;
    /**
     * ObsalioNotificationHelper reads the title, texts and small icon from here.
     */
    private ObsalioPushStyle pushStyle;

    String getPushId() {
        return pushId;
    }

    String getPushInstanceId() {
        return pushInstanceId;
    }

    int getPushType() {
        return pushType;
    }

    boolean isShowOnce() {
        return showOnce;
    }

    boolean isDeliveryRequested() {
        return deliveryRequested;
    }

    JsonObject getPushAction() {
        return pushAction;
    }

    JsonObject getInAppMessageAction() {
        return inAppMessageAction;
    }

    long getPopupExpirationTime() {
        return popupExpirationTime;
    }

    int getAppConfigVersion() {
        return appConfigVersion;
    }

    List<ObsalioInteractiveAction> getInteractiveActions() {
        return interactiveActions;
    }

    ObsalioPushStyle getPushStyle() {
        return pushStyle;
    }
}
