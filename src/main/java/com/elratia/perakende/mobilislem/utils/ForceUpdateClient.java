/*
 * Fetches the server's version record for the Android app and maps it to AppVersion. It returns
 * null when the request, the status or the JSON parsing fails.
 */
package com.elratia.perakende.mobilislem.utils;

import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForceUpdateClient {

    private static OkHttpClient httpClient = new OkHttpClient();

    private static ObjectMapper objectMapper = new ObjectMapper();

    public static AppVersion fetchAppVersion() {
        try {
            Request request = new Request.Builder().url(ServerConfig.url("https://api.energy-retail.example/api/ForceUpdate/Android")).build();
            // execute() blocks until the response arrives, so this must run off the main thread,
            // where Android rejects network calls.
            Response response = httpClient.newCall(request).execute();
            // Any status other than 200 is treated as no answer.
            final String payload = response.code() == 200 ? response.body().string() : null;

            if (payload != null) {
                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    // The record sits under result.resultObject; a missing key throws
                    // JSONException, and the method then returns null.
                    jsonObject = jsonObject.getJSONObject("result").getJSONObject("resultObject");
                    return objectMapper.readValue(jsonObject.toString(), AppVersion.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            // Also catches Jackson mapping failures, since they are IOExceptions.
            e.printStackTrace();
        }

        return null;
    }

}
