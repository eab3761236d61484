/*
 * Reads and writes the SDK's persistent settings through StorageInterface, one key per value. The
 * defaults give a fresh install UI presentation allowed, every notification type on and app config
 * version 0. Popups and in-app messages are stored as Gson JSON. The installation id is made on
 * its first read and reused after that. Only the foreground flag lives in memory; the lifecycle
 * callbacks write it and other code reads it.
 */
package com.obsalio;

import android.content.Context;

import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.util.UUID;

/**
 * The SDK's state: push token and sender id, the installation id, the user, shown and stored
 * pushes, per-type notification switches, the app config version, install-referrer and
 * advertising-id data. Persistent values go to the storage; whether the app is in the foreground is
 * kept in memory.
 */
class ObsalioStateManager {

    /** The SDK backend. ServerConfig points it at another server. */
    static final String BASE_URL = "https://api.obsalio.example/obsalio/";

    /**
     * Storage keys; changing one orphans the value already stored under the old key.
     */
    private static final String KEY_SENDER_ID = "sender_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_INSTALLATION_ID = "installation_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LAST_SHOWN_PUSH_ID = "last_shown_push_id";
    private static final String KEY_LAST_PUSH_ID = "last_push_id";
    private static final String KEY_POPUP = "popup";
    private static final String KEY_IN_APP_MESSAGE = "in_app_message";
    private static final String KEY_ALLOW_UI_PRESENTATION = "allow_ui_presentation";
    private static final String KEY_APP_CONFIG_VERSION = "app_config_version";
    /**
     * A prefix with the notification type appended, so type 2 is kept under
     * "notification_state_2".
     */
    private static final String KEY_NOTIFICATION_STATE = "notification_state_";
    private static final String KEY_CLICK_TIMESTAMP = "referrer_click_timestamp";
    private static final String KEY_REFERRER_LINK = "referrer_link";
    private static final String KEY_ADVERTISING_ID = "advertising_id";

    private final StorageInterface storage;
    private final Gson gson = new Gson();

    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    private volatile boolean appOnForeground;
    private FirebaseApp firebaseApp;

    ObsalioStateManager(Context context, StorageInterface storage, ObsalioLogger logger) {
        this.storage = storage;
    }

    String getBaseUrl() {
        // The built-in address goes through ServerConfig.url, and its result is the one used.
        return ServerConfig.url(BASE_URL);
    }

    /** A random id made on first use that names this installation at the backend. */
    synchronized String getInstallationId() {
        // Synchronized with the write below, so two first calls cannot each create and store a
        // different id.
        String id = storage.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            storage.putString(KEY_INSTALLATION_ID, id);
        }
        return id;
    }

    String getGcmSenderId() {
        return storage.getString(KEY_SENDER_ID, null);
    }

    void putGcmSenderId(String senderId) {
        storage.putString(KEY_SENDER_ID, senderId);
    }

    String getGcmToken() {
        return storage.getString(KEY_TOKEN, null);
    }

    void putGcmToken(String token) {
        storage.putString(KEY_TOKEN, token);
    }

    /** A secondary FirebaseApp whose messaging gives the token; none unless one is set. */
    FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    String getUserId() {
        return storage.getString(KEY_USER_ID, null);
    }

    void putUserId(String userId) {
        storage.putString(KEY_USER_ID, userId);
    }

    String getLastShownPushId() {
        return storage.getString(KEY_LAST_SHOWN_PUSH_ID, null);
    }

    void putLastShownPushId(String pushId) {
        storage.putString(KEY_LAST_SHOWN_PUSH_ID, pushId);
    }

    /** Remembers the push the user last received or opened. */
    void updatePushId(String pushId) {
        storage.putString(KEY_LAST_PUSH_ID, pushId);
    }

    void putPopup(Popup popup) {
        // Overwrites any stored popup, so only one is kept at a time.
        storage.putString(KEY_POPUP, gson.toJson(popup));
    }

    void putInAppMessage(InAppMessage inAppMessage) {
        // Holds one in-app message at a time, like the popup; removeInAppMessage clears it.
        storage.putString(KEY_IN_APP_MESSAGE, gson.toJson(inAppMessage));
    }

    void removeInAppMessage() {
        storage.remove(KEY_IN_APP_MESSAGE);
    }

    boolean isAppOnForeground() {
        return appOnForeground;
    }

    void setAppOnForeground(boolean appOnForeground) {
        this.appOnForeground = appOnForeground;
    }

    boolean isAllowUIPresentation() {
        // UI presentation is allowed unless false was stored; this class has no setter for it.
        return storage.getBoolean(KEY_ALLOW_UI_PRESENTATION, true);
    }

    int getAppConfigVersion() {
        // 0 until a config answer stores a version.
        return storage.getInt(KEY_APP_CONFIG_VERSION, 0);
    }

    void putAppConfigVersion(int version) {
        storage.putInt(KEY_APP_CONFIG_VERSION, version);
    }

    /** Each notification type is on until it is switched off. */
    boolean getNotificationState(int notificationType) {
        return storage.getBoolean(KEY_NOTIFICATION_STATE + notificationType, true);
    }

    void putNotificationState(int notificationType, boolean state) {
        storage.putBoolean(KEY_NOTIFICATION_STATE + notificationType, state);
    }

    String getClickTimestamp() {
        return storage.getString(KEY_CLICK_TIMESTAMP, null);
    }

    void saveClickTimestamp(String clickTimestamp) {
        storage.putString(KEY_CLICK_TIMESTAMP, clickTimestamp);
    }

    String getReferrerLink() {
        return storage.getString(KEY_REFERRER_LINK, null);
    }

    void saveReferrerLink(String referrerLink) {
        storage.putString(KEY_REFERRER_LINK, referrerLink);
    }

    String getAdvertisingId() {
        return storage.getString(KEY_ADVERTISING_ID, null);
    }

    void setAdvertisingId(String advertisingId) {
        storage.putString(KEY_ADVERTISING_ID, advertisingId);
    }
}
