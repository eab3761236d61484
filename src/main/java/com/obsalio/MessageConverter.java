/*
 * Two public overloads produce the same Bundle shape. Firebase data arrives as a map and is copied
 * entry by entry, while HMS data arrives as a JSON string and is parsed first.
 */
package com.obsalio;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Puts the data of a Firebase or HMS push into a Bundle, one string entry per data key.
 */
final class MessageConverter {

    private MessageConverter() {
    }

    static Bundle toBundle(com.google.firebase.messaging.RemoteMessage message) {
        return toBundle(message.getData());
    }

    /** HMS gives the data as one JSON object. */
    static Bundle toBundle(com.huawei.hms.push.RemoteMessage message) {
        Bundle bundle = new Bundle();
        try {
            // getString converts numbers and nested objects to their string form. If the text is
            // not a JSON object, the constructor throws and the bundle comes back empty.
            JSONObject data = new JSONObject(message.getData());
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bundle.putString(key, data.getString(key));
            }
        } catch (JSONException e) {
            Obsalio.logger().e("HMS push data is no JSON object: " + e.getMessage());
        }
        return bundle;
    }

    /**
     * Every value goes in with putString, so receivers read all push fields as strings.
     */
    private static Bundle toBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
